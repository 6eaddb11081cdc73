/*
 * Response whose data is one bank card record implementing Parcelable, so it can pass between
 * Android components in a Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR lets the platform rebuild instances from that stream.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.commonlib.httplib.bean.BaseResponseBean;

public class BankCardList extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * DataBean is Parcelable rather than Serializable, so moving it between components goes
     * through writeToParcel and CREATOR.
     */
    public static class DataBean implements Parcelable {

        private String account_name;
        private String bank_account;
        private String bank_account_info;
        private String bank_code;
        private String bank_name;
        private int id;
        private int is_check;
        private String logo;
        private int type;

        public String getAccount_name() {
            return account_name;
        }

        /**
         * Only some fields have setters; bank_account, is_check, logo and type can be set only by
         * parsing or from a Parcel.
         */
        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public String getBank_account() {
            return bank_account;
        }

        public String getBank_account_info() {
            return bank_account_info;
        }

        public void setBank_account_info(String bank_account_info) {
            this.bank_account_info = bank_account_info;
        }

        public String getBank_code() {
            return bank_code;
        }

        public void setBank_code(String bank_code) {
            this.bank_code = bank_code;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_check() {
            return is_check;
        }

        public String getLogo() {
            return logo;
        }

        public int getType() {
            return type;
        }

        /**
         * Builds an empty record: strings null, ints 0.
         */
        public DataBean() {
        }

        /**
         * Reads five strings, two ints, a string and an int, matching writeToParcel step by step;
         * reordering one side without the other shifts every later value, so reading logo before
         * is_check would misread the stream.
         */
        protected DataBean(Parcel in) {
            account_name = in.readString();
            bank_account = in.readString();
            bank_account_info = in.readString();
            bank_code = in.readString();
            bank_name = in.readString();
            id = in.readInt();
            is_check = in.readInt();
            logo = in.readString();
            type = in.readInt();
        }

        /**
         * Android locates this through the public static final field named CREATOR; renaming or
         * removing it breaks unparcelling.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the requested size filled with nulls.
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel's writeString and readString accept null, so null strings survive the round
            // trip; flags is not consulted.
            dest.writeString(account_name);
            dest.writeString(bank_account);
            dest.writeString(bank_account_info);
            dest.writeString(bank_code);
            dest.writeString(bank_name);
            dest.writeInt(id);
            dest.writeInt(is_check);
            dest.writeString(logo);
            dest.writeInt(type);
        }
    }
}
