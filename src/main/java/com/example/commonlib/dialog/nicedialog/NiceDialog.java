/*
 * Builds a dialog without subclassing: the layout id and a ViewConvertListener are set on the
 * instance and fed to the base class's intLayoutId and convertView hooks. The listener is written
 * to the saved Bundle as a Parcelable and read back in onCreate. It is dropped in onDestroyView.
 */
package com.example.commonlib.dialog.nicedialog;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

/**
 * @description: 直接用布局 id 和 ViewConvertListener 搭出的通用弹窗，
 * 例：NiceDialog.init().setLayoutId(R.layout.xxx).setConvertListener(...).setDimAmount(0.5f).show(fm)
 */
public class NiceDialog extends BaseNiceDialog {
    private static final String LISTENER = "listener";
    private ViewConvertListener convertListener;

    /**
     * Returns a new instance on every call; nothing is shared between dialogs.
     */
    public static NiceDialog init() {
        return new NiceDialog();
    }

    @Override
    public int intLayoutId() {
        // Still 0 unless setLayoutId ran or a saved layoutId was restored.
        return layoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // With no listener, the layout is shown unbound.
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    public NiceDialog setLayoutId(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // putParcelable accepts only Parcelable values, so ViewConvertListener must be
            // Parcelable for this round trip.
            convertListener = savedInstanceState.getParcelable(LISTENER);
        }
    }

    /**
     * 保存接口
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(LISTENER, convertListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, a view rebuilt for the same fragment skips binding, because convertView
        // finds no listener.
        convertListener = null;
    }
}
