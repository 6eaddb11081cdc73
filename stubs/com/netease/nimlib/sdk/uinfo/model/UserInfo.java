package com.netease.nimlib.sdk.uinfo.model;

/** Stand-in for the NetEase NIM SDK (vendor AAR, not on Maven Central): a user's profile (only the type is used). */
public interface UserInfo {
}
