/*
 * Serializable message carrying one upload event to the UI. messageType selects progress, success
 * or error as in the constants, and the byte counts, MD5, URL, error text and tag are its payload.
 */
package com.example.commonlib.aliyunoss.ossImpl;

import java.io.Serializable;

public class UiHandlerBean implements Serializable {
    public static final String KEYMESSAGE = "keyMessage";
    public static final int ONPROGRESS = 1;
    public static final int ONSUCCESS = 2;
    public static final int ONERROR = 3;
    public int messageType;//1,onProgress;2,onSuccess;3,onError
    public long currentSize;
    public long totalSize;
    public String contentMD5;
    public String resultUrl;
    public String errorMessage;
    public String tag;
}
