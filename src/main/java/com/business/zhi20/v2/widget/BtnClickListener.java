package com.business.zhi20.v2.widget;

/**
 * 弹窗两个按钮的回调: 同意 / 拒绝
 */
public interface BtnClickListener {

    void agree();

    void refuse();
}
