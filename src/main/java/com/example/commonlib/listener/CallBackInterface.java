/*
 * Single-method callback that passes one string result back to its caller.
 */
package com.example.commonlib.listener;

/**
 * 通用回调，带一个字符串结果
 */
public interface CallBackInterface {

    void callbackAny(String value);
}
