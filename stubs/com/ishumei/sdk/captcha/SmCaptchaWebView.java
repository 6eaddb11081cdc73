package com.ishumei.sdk.captcha;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Shumei captcha SDK (vendor AAR, not on any registry; shows no captcha): a real
 * WebView, built in code, that has no captcha service to load from. initWithOption checks the option
 * as the SDK does (an organization is required) and then reports, on the main thread, that the
 * captcha could not be loaded: onErrorWithContent with code NETWORK_ERROR. Nobody can pass it.
 */
public class SmCaptchaWebView extends WebView {
    public static final int SMCAPTCHA_SUCCESS = 0;
    /** this stand-in's own codes: the option lacks an organization; the captcha page can't be had */
    private static final int OPTION_NO_ORGANIZATION = 1, NETWORK_ERROR = 2;

    private final Handler main = new Handler(Looper.getMainLooper());

    public SmCaptchaWebView(Context context) {
        super(context);
    }

    public int initWithOption(SmOption option, final SimpleResultListener listener) {
        if (option == null || TextUtils.isEmpty(option.organization)) return OPTION_NO_ORGANIZATION;
        final String captchaUuid = UUID.randomUUID().toString();
        main.post(new Runnable() {
            @Override
            public void run() {
                JSONObject content = new JSONObject();
                try {
                    content.put("captchaUuid", captchaUuid);
                    content.put("code", NETWORK_ERROR);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                if (listener != null) listener.onErrorWithContent(content);
            }
        });
        return SMCAPTCHA_SUCCESS;
    }

    public void enableCaptcha() {
        setEnabled(true);
    }

    public void disableCaptcha() {
        setEnabled(false);
    }

    @Override
    public void destroy() {
        main.removeCallbacksAndMessages(null);
        super.destroy();
    }

    /** Who asks for the captcha (organization, app id) and the look of it (extOption). */
    public static class SmOption {
        private String organization;
        private String appId;
        private Map<String, Object> extOption;

        public void setOrganization(String organization) { this.organization = organization; }

        public void setAppId(String appId) { this.appId = appId; }

        public void setExtOption(Map<String, Object> extOption) { this.extOption = extOption; }
    }
}
