package com.ishumei.sdk.captcha;

import org.json.JSONObject;

/**
 * Stand-in for the Shumei captcha SDK (vendor AAR, not on any registry): the captcha's callbacks.
 * SmCaptchaWebView calls the *WithContent ones; by default each passes on to its plain form.
 */
public class SimpleResultListener {

    public void onInitWithContent(JSONObject content) {
    }

    public void onReady() {
    }

    public void onReadyWithContent(JSONObject content) {
        onReady();
    }

    public void onSuccess(CharSequence rid, boolean pass) {
    }

    public void onSuccessWithContent(JSONObject content) {
        onSuccess(content.optString("rid"), content.optBoolean("pass"));
    }

    public void onError(int code) {
    }

    public void onErrorWithContent(JSONObject content) {
        onError(content.optInt("code"));
    }

    public void onClose() {
    }

    public void onCloseWithContent(JSONObject content) {
        onClose();
    }
}
