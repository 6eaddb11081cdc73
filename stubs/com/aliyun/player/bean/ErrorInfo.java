package com.aliyun.player.bean;

/** Stand-in for the Aliyun player SDK (vendor AAR, not on Maven Central): an error reported to OnErrorListener (code and message). */
public class ErrorInfo {
    private final ErrorCode code;
    private final String msg;

    public ErrorInfo(ErrorCode code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public ErrorCode getCode() { return code; }

    public String getMsg() { return msg; }
}
