package com.aliyun.player.bean;

/** Stand-in for the Aliyun player SDK (vendor AAR, not on Maven Central): an event passed to OnInfoListener. The stand-in player plays nothing, so it sends none. */
public class InfoBean {
    private String extraMsg;

    public String getExtraMsg() { return extraMsg; }
}
