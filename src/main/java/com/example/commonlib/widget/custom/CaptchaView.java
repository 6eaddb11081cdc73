package com.example.commonlib.widget.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.commonlib.R;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.CaptchaBean;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

/**
 * 图形验证码：输入框 + 验证码图片（/api/captcha），点图片刷新；key、passphrase 为最近一次取到的图片的值
 * （布局同 NewCaptchaView 的 view_new_captcha_layout）
 */
public class CaptchaView extends FrameLayout implements View.OnClickListener {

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

    public CaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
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
                ivCaptchaClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                //输入框有文字 说明用户又再次输入
                if (s.length() > 0 && ivCaptchaOk.getVisibility() == View.VISIBLE) {
                    ivCaptchaOk.setVisibility(GONE);
                }
            }
        });
    }

    /**
     * 获取图形验证码的图片
     */
    @SuppressLint("CheckResult")
    public void getCaptchaImg() {
        tvCaptchaError.setVisibility(GONE);
        ivCaptchaOk.setVisibility(GONE);
        RetrofitManager.build(getContext())
                .getCaptcha()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<CaptchaBean>() {
                    @Override
                    public void accept(CaptchaBean captchaBean) throws Exception {
                        if (captchaBean.isStatus() && captchaBean.getData() != null && !captchaBean.getData().isEmpty()) {
                            ivCaptchaCode.setVisibility(VISIBLE);
                            lineRefreshCaptcha.setVisibility(GONE);
                            CaptchaBean.DataBean.UrlBean url = captchaBean.getData().get(0).getUrl();
                            key = url.getKey();
                            passphrase = url.getPassphrase();
                            BitmapUtil.setGlideImage2(ivCaptchaCode, url.getImg(), R.drawable.default_goods);
                        } else {
                            Util.showTextBToast(getContext(), captchaBean.getError_msg(), false);
                            ivCaptchaCode.setVisibility(GONE);
                            lineRefreshCaptcha.setVisibility(VISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ivCaptchaCode.setVisibility(GONE);
                        lineRefreshCaptcha.setVisibility(VISIBLE);
                        Util.showTextBToast(getContext(), getContext().getString(R.string.captcha_verify_shibai), false);
                    }
                });
    }

    /**
     * 输入的验证码（去掉首尾空格）
     */
    public String getEditCaptchaText() {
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

    /**
     * 输入框文字靠左
     */
    public void setEditLeft() {
        editCaptcha.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_captcha_code || id == R.id.line_refresh_captcha) {
            getCaptchaImg();
        } else if (id == R.id.iv_captcha_clear) {
            editCaptcha.setText("");
        }
    }

    /**
     * 设置验证状态：成功显示对勾；失败换一张验证码
     */
    public void setVerifyCodeStatus(boolean isSuccess) {
        if (isSuccess) {
            ivCaptchaOk.setVisibility(VISIBLE);
            tvCaptchaError.setVisibility(GONE);
            ivCaptchaClear.setVisibility(GONE);
        } else {
            ivCaptchaOk.setVisibility(GONE);
            tvCaptchaError.setVisibility(GONE);
            getCaptchaImg();
        }
    }
}
