package com.netease.nimlib.sdk.auth;

/** Stand-in for the NetEase NIM SDK (vendor AAR, not on Maven Central): login credentials (the app passes none). */
public class LoginInfo {
}
