/*
 * Single-method click callback that carries one string value back to its caller.
 */
package com.example.commonlib.listener;

/**
 * 回传一个字符串（如搜索关键字）的点击回调
 */
public interface StrClickListener {

    void cllBack(String str);
}
