/*
 * Holds the content of a shareable medal card: user id, name and avatar, medal image, name and
 * time, background, type and an Android Uri. The medalItemList field holds more
 * ShareCardMedalContentBean instances, so one card can contain a list of medal entries of the same
 * class, nested to any depth. Fields are package-private with getters and setters, there is no
 * base class, and the class does not implement Serializable.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import android.net.Uri;

import java.util.List;

public class ShareCardMedalContentBean {

    String id;
    String name;
    String headUrl;
    int headImgType; //头像类型
    /**
     * Int counterpart of medal_img_url. Nothing here chooses between them, so the caller decides
     * which one is set.
     */
    int medal_img_rid;
    String medal_img_url;
    String medal_name;
    String medal_time;
    /**
     * Elements have this same type, so each entry has its own list field, which is normally left
     * null. Null until set, so check before iterating.
     */
    List<ShareCardMedalContentBean> medalItemList;
    /**
     * Android Uri held by reference; nothing here creates it or checks it.
     */
    Uri uri;
    int cardBg_rid;
    /**
     * Plain int with no default other than 0. Nothing here maps its values.
     */
    int type;

    public int getCardBg_rid() {
        return cardBg_rid;
    }

    public void setCardBg_rid(int cardBg_rid) {
        this.cardBg_rid = cardBg_rid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getHeadImgType() {
        return headImgType;
    }

    public void setHeadImgType(int headImgType) {
        this.headImgType = headImgType;
    }

    public int getMedal_img_rid() {
        return medal_img_rid;
    }

    public void setMedal_img_rid(int medal_img_rid) {
        this.medal_img_rid = medal_img_rid;
    }

    public String getMedal_img_url() {
        return medal_img_url;
    }

    public void setMedal_img_url(String medal_img_url) {
        this.medal_img_url = medal_img_url;
    }

    public String getMedal_name() {
        return medal_name;
    }

    public void setMedal_name(String medal_name) {
        this.medal_name = medal_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ShareCardMedalContentBean> getMedalItemList() {
        return medalItemList;
    }

    public void setMedalItemList(List<ShareCardMedalContentBean> medalItemList) {
        this.medalItemList = medalItemList;
    }

    public String getMedal_time() {
        return medal_time;
    }

    public void setMedal_time(String medal_time) {
        this.medal_time = medal_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
