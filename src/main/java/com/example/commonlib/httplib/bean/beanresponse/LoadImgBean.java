/*
 * Pairs an image URL with an upload id and lets Android pass the pair between components as a
 * Parcelable.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import android.os.Parcel;
import android.os.Parcelable;

public class LoadImgBean implements Parcelable {
    private String imgUrl;
    private String uploadId;


    public LoadImgBean(String imgUrl, String uploadId) {
        this.imgUrl = imgUrl;
        this.uploadId = uploadId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    /**
     * Reads in the same order writeToParcel writes, imgUrl then uploadId; reordering either side
     * swaps the two values silently.
     */
    protected LoadImgBean(Parcel in) {
        imgUrl = in.readString();
        uploadId = in.readString();
    }

    /**
     * Android needs this public static CREATOR field to rebuild instances from a Parcel and to
     * allocate arrays of them.
     */
    public static final Creator<LoadImgBean> CREATOR = new Creator<LoadImgBean>() {
        @Override
        public LoadImgBean createFromParcel(Parcel in) {
            return new LoadImgBean(in);
        }

        @Override
        public LoadImgBean[] newArray(int size) {
            return new LoadImgBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(uploadId);
    }
}
