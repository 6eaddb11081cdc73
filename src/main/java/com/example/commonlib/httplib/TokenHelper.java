/*
 * Keeps a singleton that returns the signing key, preferring the token bean held in memory and
 * otherwise falling back to the persisted value.
 */
package com.example.commonlib.httplib;

import android.content.Context;
import android.text.TextUtils;

import com.example.commonlib.httplib.bean.TokenBean;
import com.example.commonlib.httplib.utils.SPUtils;

/**
 * 保存 /api/init 下发的 token 和签名密钥 sk
 */
public class TokenHelper {

    private static TokenHelper tokenHelper;
    private final Context context;
    private TokenBean tokenBean;

    private TokenHelper(Context context) {
        // The application context is stored where available, so the singleton does not hold an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static TokenHelper getInstance(Context context) {
        if (tokenHelper == null) {
            synchronized (TokenHelper.class) {
                if (tokenHelper == null) {
                    tokenHelper = new TokenHelper(context);
                }
            }
        }
        return tokenHelper;
    }

    /**
     * Memory only; nothing is persisted here, and the bean is gone when the process ends.
     */
    public void putTokenBean(TokenBean tokenBean) {
        this.tokenBean = tokenBean;
    }

    /**
     * 参与签名的密钥 sk：先取内存里的，没有时取本地保存的
     */
    public String getHeaders() {
        // A bean whose sk is null or empty also falls through to storage.
        if (tokenBean != null && !TextUtils.isEmpty(tokenBean.getSk())) {
            return tokenBean.getSk();
        }
        // SPUtils is passed an empty string as the default, and the result is cast to String.
        return (String) SPUtils.getParam("token", context, "sk", "");
    }
}
