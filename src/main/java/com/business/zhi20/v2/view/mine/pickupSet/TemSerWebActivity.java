/*
 * Shows the temporary-supply notice and records the user's consent to it. initView2 loads the
 * notice with getTemGonghuoContent. A non-empty consent time means consent was already given: the
 * expiry and consent times are shown, the submit button is hidden and the consent box is shown
 * ticked. Otherwise the user ticks the box and presses submit, which calls agreeNet; on success a
 * toast appears and the screen closes. Both request subscriptions are disposed in onDestroy.
 */
package com.business.zhi20.v2.view.mine.pickupSet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.AgreementContentBean;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.custom.ImageWebView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * @Description 临时供货申请
 **/
public class TemSerWebActivity extends BaseActivity {
    @BindView(R.id.img_web)
    ImageWebView webPrivacyContent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_is_agreeText)
    TextView tv_is_agreeText;
    @BindView(R.id.iv_is_agree)
    ImageView iv_is_agree;
    @BindView(R.id.tv_next)
    Button btnNext;
    @BindView(R.id.web_title)
    TextView webTitle;
    @BindView(R.id.web_autTime)
    TextView web_autTime;
    @BindView(R.id.web_agreeTime)
    TextView web_agreeTime;

    /**
     * Becomes true either by the user ticking the row or by the server reporting an earlier
     * consent.
     */
    private boolean isAgree = false;
    private Disposable disposable;
    /**
     * Subscription for the consent request, set only once agreeNet runs.
     */
    private Disposable agreeDisposable;


    /**
     * Starts with no extras; the notice and any consent state come from the server.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, TemSerWebActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initLayout() {

        setContentView(R.layout.activity_temser_web);
    }


    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("临时供货申请");
        tv_is_agreeText.setText("我已阅读并同意");
        // Half opacity matches the initial isAgree of false.
        btnNext.setAlpha(0.5F);
        // Labels start without values and are completed only if the server reports a consent time.
        web_autTime.setText("到期时间：");
        web_agreeTime.setText("同意时间：");

        showLoading();
        disposable = RetrofitManager.build(this)
                .getTemGonghuoContent()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<AgreementContentBean>() {
                    @Override
                    public void accept(AgreementContentBean consentTemContentBean) throws Exception {
                        hideLoading();
                        if (consentTemContentBean.isStatus()) {
                            webPrivacyContent.setOriginalContent(consentTemContentBean.getData().getContent());
                            // Earlier consent is detected only through a non-empty consent time;
                            // the expiry time is shown as returned, without its own check.
                            if(!TextUtils.isEmpty(consentTemContentBean.getData().getConsent_time())) {
                                web_autTime.setText("到期时间："+consentTemContentBean.getData().getExpire_time());
                                web_agreeTime.setText("同意时间："+consentTemContentBean.getData().getConsent_time());
                                // Hiding the button removes submission and also serves as the lock
                                // that the consent-row handler checks.
                                btnNext.setVisibility(View.GONE);
                                isAgree = true;
                                iv_is_agree.setImageResource(R.mipmap.ic_logout_sel);
                            }

                        } else {
                            // A false status shows the server's error_msg and leaves the screen
                            // usable.
                            showError(consentTemContentBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, TemSerWebActivity.this, TemSerWebActivity.this));
                    }
                });

    }

    @OnClick({R.id.rlt_back, R.id.tv_next, R.id.llt_is_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;

            case R.id.llt_is_agree:
                // Once consent is recorded, the row ignores taps, so the tick cannot be removed.
                if (btnNext.getVisibility() == View.GONE) {
                    return;
                }

                if (isAgree) {
                    isAgree = false;
                    iv_is_agree.setImageResource(R.mipmap.ic_logout_norm);
                    btnNext.setAlpha(0.5F);
                } else {
                    isAgree = true;
                    iv_is_agree.setImageResource(R.mipmap.ic_logout_sel);
                    btnNext.setAlpha(1.0F);
                }
                break;

            case R.id.tv_next:
                // Unlike the pickup screen, the toast here is a fixed text.
                if (!isAgree) {
                    String protocolMsg = "请先阅读并同意临时供货申请须知";
                    Util.showTextBToast2(activity, protocolMsg);
                    return;
                }
                agreeNet();
                break;

        }
    }


    /**
     * Sends the consent. The Disposable is kept so onDestroy can stop the request.
     */
    @SuppressLint("CheckResult")
    private void agreeNet() {
        showLoading();
        // The request body is an empty map. A true status shows a toast and finishes the screen; a
        // false one shows error_msg and stays open.
        agreeDisposable = RetrofitManager.build(this).agreeTemGonghuoContent(new HashMap<>()).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<BaseReponseRsp<String>>() {
            @Override
            public void accept(BaseReponseRsp<String> registerBeanResponse) throws Exception {
                hideLoading();
                if (registerBeanResponse.status) {
                    Util.showTextBToast2(activity,"申请成功");
                    finish();
                } else {
                    showError(registerBeanResponse.error_msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, TemSerWebActivity.this, TemSerWebActivity.this));
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the notice and consent requests so their callbacks do not touch views after destroy.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (agreeDisposable != null && !agreeDisposable.isDisposed()) {
            agreeDisposable.dispose();
        }
        // Destroys the notice's web view along with the screen.
        if (webPrivacyContent != null) {
            webPrivacyContent.destroy();
        }

    }
}
