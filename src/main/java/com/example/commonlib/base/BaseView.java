/*
 * Callbacks a page implements to receive request results: an error message, a success message, or
 * an expired login.
 */
package com.example.commonlib.base;

/**
 * 接口请求结果回调给页面：失败提示、成功数据、登录失效。
 */
public interface BaseView {

    void showError(String message);

    void showSuccess(String message);

    void tokenFailed();
}
