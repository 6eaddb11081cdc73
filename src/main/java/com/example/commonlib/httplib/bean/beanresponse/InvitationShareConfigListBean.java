/*
 * Bundles a share card's title texts, image URLs, a QR bitmap and user labels, and lets the card
 * pass between Android components as a Parcelable. writeToParcel writes the eight fields in a
 * fixed order. The Parcel constructor, reached through CREATOR, reads them back in the same order,
 * so the two methods must always change together. The no-arg constructor and the setters build an
 * instance by hand.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 邀请分享配置
 */
public class InvitationShareConfigListBean implements Parcelable {
    private String title;
    private String subTitle;
    private String bg_url;
    private String code_url;
    private Bitmap code_bitmap;
    private String idStr;
    private String userName;
    private String headImg_url;

    /**
     * A Parcel carries no field names, so values are read by position. If a field is added between
     * title and subTitle here but not in writeToParcel, every later read picks up the wrong value.
     */
    public InvitationShareConfigListBean(Parcel in) {
        title = in.readString();
        subTitle = in.readString();
        bg_url = in.readString();
        code_url = in.readString();
        // The Bitmap class loader is passed so the nested Parcelable can be rebuilt. A null bitmap
        // written by writeParcelable comes back here as null.
        code_bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        idStr = in.readString();
        userName = in.readString();
        headImg_url = in.readString();
    }

    /**
     * The Parcelable framework looks up this static field by name to rebuild instances. newArray
     * only allocates an array of the given size filled with nulls.
     */
    public static final Creator<InvitationShareConfigListBean> CREATOR = new Creator<InvitationShareConfigListBean>() {
        @Override
        public InvitationShareConfigListBean createFromParcel(Parcel in) {
            return new InvitationShareConfigListBean(in);
        }

        @Override
        public InvitationShareConfigListBean[] newArray(int size) {
            return new InvitationShareConfigListBean[size];
        }
    };

    public InvitationShareConfigListBean() {
    }

    public String getBg_url() {
        return bg_url;
    }

    public Bitmap getCode_bitmap() {
        return code_bitmap;
    }

    public String getCode_url() {
        return code_url;
    }

    public String getHeadImg_url() {
        return headImg_url;
    }

    public String getIdStr() {
        return idStr;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }

    public void setCode_bitmap(Bitmap code_bitmap) {
        this.code_bitmap = code_bitmap;
    }

    public void setCode_url(String code_url) {
        this.code_url = code_url;
    }

    public void setHeadImg_url(String headImg_url) {
        this.headImg_url = headImg_url;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is title, subTitle, bg_url, code_url, bitmap, idStr, userName,
        // headImg_url. It must match the Parcel constructor step for step.
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(bg_url);
        dest.writeString(code_url);
        dest.writeParcelable(code_bitmap, flags);
        dest.writeString(idStr);
        dest.writeString(userName);
        dest.writeString(headImg_url);
    }

}
