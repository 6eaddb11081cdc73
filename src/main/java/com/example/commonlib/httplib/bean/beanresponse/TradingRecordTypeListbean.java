/*
 * Response wrapper whose data is a list of key/value DataBean rows. The rows implement Android
 * Parcelable, so they can be sent in a Parcel, written by writeToParcel and read back by the
 * Parcel constructor.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class TradingRecordTypeListbean extends BaseResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {

        private int key;
        private String val;

        public int getKey() {
            return key;
        }

        public String getVal() {
            return val;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public DataBean() {
        }

        /**
         * This constructor reads key and then val, the same order writeToParcel writes them;
         * changing one order without the other corrupts the values.
         */
        protected DataBean(Parcel in) {
            key = in.readInt();
            val = in.readString();
        }

        /**
         * Android needs this public static CREATOR field to rebuild Parcelable objects; newArray
         * only allocates an array of nulls.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returning 0 means the parcel holds no special objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(key);
            dest.writeString(val);
        }
    }
}
