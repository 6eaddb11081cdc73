/*
 * A NewCaptchaView that adds only setEditLeft, which aligns the text of the view's EditText to the
 * start and centres it vertically.
 */
package com.example.commonlib.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.business.zhi20.v2.login.activity.newVersion.NewCaptchaView;

/**
 * 图形验证码：同 NewCaptchaView（输入框 + /api/captcha 的验证码图片，点图片刷新）
 */
public class CaptchaView extends NewCaptchaView {

    public CaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 输入框文字靠左
     */
    public void setEditLeft() {
        getEditText().setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }
}
