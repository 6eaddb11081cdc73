/*
 * Reports an upload's outcome per tag: the result URL and content, or an error type.
 */
package com.example.commonlib.aliyunoss.ossImpl;

public interface HuaweiObsListener {
    void onSuccess(String tag, String picturesUrl, String content);

    void onError(String tag, String errorType);
}
