package com.netease.nimlib.sdk;

/** Stand-in for the NetEase NIM SDK (vendor AAR, not on Maven Central): how message notifications would light, blink and sound. */
public class StatusBarNotificationConfig {
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
    public String notificationSound;
}
