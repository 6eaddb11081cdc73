/*
 * Holds either a head image URL or a success flag. Each constructor sets one of them and leaves
 * the other null or false.
 */
package com.example.commonlib.eventbus;

public class MemberRemarkEventBean {
    public String headImgUrl;
    public boolean isSuccess;

    public MemberRemarkEventBean(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public MemberRemarkEventBean(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
