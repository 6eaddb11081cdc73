/*
 * Carries a success flag, a type and two string lists, and implements Parcelable so it can pass
 * through a Parcel. writeToParcel writes the fields as byte, int, list, list; the Parcel
 * constructor reads them back in that same order, and CREATOR calls that constructor. Changing one
 * order without the other misreads every field after the change.
 */
package com.example.commonlib.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UploadPicEventBean implements Parcelable{
    public boolean isSuccess;
    public int type;
    public ArrayList<String> fileIdList;
    public ArrayList<String> fileUrllist;

    protected UploadPicEventBean(Parcel in) {
        // The boolean travels as one byte; any nonzero byte reads back as true.
        isSuccess = in.readByte() != 0;
        type = in.readInt();
        // createStringArrayList yields null where writeStringList was given null, so a null list
        // stays null after the round trip.
        fileIdList = in.createStringArrayList();
        fileUrllist = in.createStringArrayList();
    }

    public static final Creator<UploadPicEventBean> CREATOR = new Creator<UploadPicEventBean>() {
        @Override
        public UploadPicEventBean createFromParcel(Parcel in) {
            return new UploadPicEventBean(in);
        }

        @Override
        public UploadPicEventBean[] newArray(int size) {
            return new UploadPicEventBean[size];
        }
    };

    public UploadPicEventBean(boolean isSuccess, int type, ArrayList<String> fileIdList, ArrayList<String> fileUrllist) {
        this.isSuccess = isSuccess;
        this.type = type;
        this.fileIdList = fileIdList;
        this.fileUrllist = fileUrllist;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSuccess ? 1 : 0));
        dest.writeInt(type);
        dest.writeStringList(fileIdList);
        dest.writeStringList(fileUrllist);
    }
}
