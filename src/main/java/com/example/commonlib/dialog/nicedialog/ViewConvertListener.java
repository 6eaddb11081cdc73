/*
 * Abstract callback through which a caller fills in and wires the dialog's views. It is made
 * Parcelable but holds no state. Nothing is written to the parcel, so an instance rebuilt by
 * CREATOR is an anonymous subclass whose convertView does nothing.
 */
package com.example.commonlib.dialog.nicedialog;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ViewConvertListener implements Parcelable {

    /**
     * 自定义view接口，考虑到BaseNiceDialog是要在FragmentManager存活状态恢复的时候需要重新实例化
     * 又不能用Serializable序列化DialogFragment，所以需要把这个接口实例化
     * 专用于dialog的onViewCreated在一些特殊情况下要进行控件相关操作的实现
     */
    public ViewConvertListener() {
    }

    protected ViewConvertListener(Parcel in) {
    }

    /**
     * 实例中回调接口中对dialog中的view进行数据赋值和事件绑定
     *
     * @param holder     ViewHolder
     * @param baseNiceDialog baseNiceDialog
     */
    protected abstract void convertView(ViewHolder holder, BaseNiceDialog baseNiceDialog);


    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ViewConvertListener> CREATOR = new Creator<ViewConvertListener>() {
        @Override
        public ViewConvertListener createFromParcel(Parcel in) {
            // The restored object keeps none of the caller's logic, so view setup from the
            // original listener is not rerun after state restore.
            return new ViewConvertListener(in) {
                @Override
                protected void convertView(ViewHolder holder, BaseNiceDialog baseNiceDialog) {

                }
            };
        }

        @Override
        public ViewConvertListener[] newArray(int size) {
            return new ViewConvertListener[size];
        }
    };

}
