package com.netease.nimlib.sdk.msg.constant;

/** Stand-in for the NetEase NIM SDK (vendor AAR, not on Maven Central): the kind of conversation (one to one, team). */
public enum SessionTypeEnum {
    P2P, Team
}
