/*
 * No-argument callback, fired once the password input is full.
 */
package com.example.commonlib.listener;

/**
 * 支付密码输入满位数时回调
 */
public interface OnPasswordInputFinish {

    void inputFinish();
}
