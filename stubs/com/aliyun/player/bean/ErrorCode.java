package com.aliyun.player.bean;

/** Stand-in for the Aliyun player SDK (vendor AAR, not on Maven Central): the error code of an ErrorInfo. */
public enum ErrorCode {
    ERROR_UNKNOWN
}
