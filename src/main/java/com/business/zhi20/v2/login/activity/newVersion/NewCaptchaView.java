/*
 * Shows a graphic captcha made of an input box, a server-fetched image, a refresh area shown when
 * fetching fails, a clear button, and ok and error markers. getCaptchaImg requests a new captcha,
 * stores its key and passphrase, and loads the image. Callers read the typed text, key and
 * passphrase through the getters, then report the server's verdict through setVerifyCodeStatus. A
 * failed verdict fetches a fresh captcha, so the key and passphrase are replaced. Nothing is
 * fetched during construction; the first image appears only after a getCaptchaImg call or a tap.
 */
package com.business.zhi20.v2.login.activity.newVersion;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.CaptchaBean;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

/**
 * 图形验证码逻辑
 */
public class NewCaptchaView extends FrameLayout implements View.OnClickListener {
    private EditText editCaptcha;
    private ImageView ivCaptchaOk;
    private TextView tvCaptchaError;
    private ImageView ivCaptchaCode;
    private LinearLayout lineRefreshCaptcha;
    private ImageView ivCaptchaClear;
    /**
     * 图形验证码 key
     */
    private String key = "";
    /**
     * 图形验证码 passphrase
     */
    private String passphrase = "";

    /**
     * Two-argument constructor, the form used when the view is inflated from a layout.
     */
    public NewCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {
        // Attaching to this FrameLayout makes the layout its child; the returned root is this
        // view, so the lookups below search its children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_new_captcha_layout, this, true);
        editCaptcha = inflate.findViewById(R.id.edit_captcha);
        ivCaptchaOk = inflate.findViewById(R.id.iv_captcha_ok);
        tvCaptchaError = inflate.findViewById(R.id.tv_captcha_error);
        ivCaptchaCode = inflate.findViewById(R.id.iv_captcha_code);
        lineRefreshCaptcha = inflate.findViewById(R.id.line_refresh_captcha);
        ivCaptchaClear = inflate.findViewById(R.id.iv_captcha_clear);


        ivCaptchaCode.setOnClickListener(this);
        lineRefreshCaptcha.setOnClickListener(this);
        ivCaptchaClear.setOnClickListener(this);
        editCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the box holds text.
                ivCaptchaClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);

                // Only the ok mark is hidden here; the error text stays until getCaptchaImg or a
                // successful verdict hides it.
                if (s.length() > 0) {//输入框有文字 说明用户又再次输入
                    //隐藏提示信息
                    if (ivCaptchaOk.getVisibility() == View.VISIBLE) {
                        ivCaptchaOk.setVisibility(GONE);
                    }
                }
            }
        });
    }

    /**
     * 获取图形验证码的图片
     */
    @SuppressLint("CheckResult")
    public void getCaptchaImg() {
        // Both markers are hidden before the request, so a stale verdict never shows beside a new
        // image.
        tvCaptchaError.setVisibility(GONE);
        ivCaptchaOk.setVisibility(GONE);
        RetrofitManager.build(getContext())
                .getCaptcha()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<CaptchaBean>() {
                    @Override
                    public void accept(CaptchaBean captchaBean) throws Exception {
                        // On success, only the first entry of the data list is used, and the image
                        // replaces the refresh area.
                        if (captchaBean.isStatus()) {
                            ivCaptchaCode.setVisibility(VISIBLE);
                            lineRefreshCaptcha.setVisibility(GONE);
                            CaptchaBean.DataBean.UrlBean url = captchaBean.getData().get(0).getUrl();
                            key = url.getKey();
                            passphrase = url.getPassphrase();
                            BitmapUtil.setGlideImage2(ivCaptchaCode, url.getImg(), R.drawable.default_goods);
                        } else {
                            // On a rejected request, the server's message is shown and the refresh
                            // area replaces the image; key and passphrase keep their old values.
                            Util.showTextBToast(getContext(), captchaBean.getError_msg(), false);
                            ivCaptchaCode.setVisibility(GONE);
                            lineRefreshCaptcha.setVisibility(VISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same swap for network errors, shown with a fixed message instead of a
                        // server one.
                        ivCaptchaCode.setVisibility(GONE);
                        lineRefreshCaptcha.setVisibility(VISIBLE);
                        Util.showTextBToast(getContext(), getContext().getString(R.string.captcha_verify_shibai), false);
                    }
                });


    }


    public String getEditCaptchaText() {
        // Trimmed, so surrounding spaces are not sent as part of the answer.
        return editCaptcha.getText().toString().trim();
    }

    public EditText getEditText() {
        return editCaptcha;
    }

    public String getKey() {
        return key;
    }

    public String getPassphrase() {
        return passphrase;
    }

    @Override
    public void onClick(View v) {
        // Tapping either the image or the refresh area fetches a new captcha.
        switch (v.getId()) {
            case R.id.iv_captcha_code:
            case R.id.line_refresh_captcha:
                getCaptchaImg();
                break;
            case R.id.iv_captcha_clear:
                // Emptying the box triggers afterTextChanged, which hides the clear button again.
                editCaptcha.setText("");
                break;
        }
    }

    /**
     * 设置验证状态
     */
    public void setVerifyCodeStatus(boolean isSuccess) {
        if (isSuccess) {
            // On success, the ok mark shows and the error text and clear button are hidden.
            ivCaptchaOk.setVisibility(VISIBLE);
            tvCaptchaError.setVisibility(GONE);
            ivCaptchaClear.setVisibility(GONE);
        } else {
            ivCaptchaOk.setVisibility(GONE);
            // The fetch comes first because getCaptchaImg hides the error text; showing the error
            // before it would cancel the error straight away.
            getCaptchaImg();
            tvCaptchaError.setVisibility(VISIBLE);
        }
    }
}
