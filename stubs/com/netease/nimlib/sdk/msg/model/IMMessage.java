package com.netease.nimlib.sdk.msg.model;

/** Stand-in for the NetEase NIM SDK (vendor AAR, not on Maven Central): a chat message (only the type is used). */
public interface IMMessage {
}
