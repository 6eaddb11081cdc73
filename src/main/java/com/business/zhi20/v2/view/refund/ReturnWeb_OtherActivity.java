/*
 * Shows an "other settlement" agreement in the same layout as ReturnWebActivity and requires the
 * user to tick agree before moving on. Setup fills in default title texts, then loads the
 * agreement body, and replaces both texts with the server's title when one is given. Next, with
 * agree ticked, opens ReturnOtherApplyActivity and passes on the refund id this screen was
 * launched with. Unlike ReturnWebActivity it submits nothing itself and shows no notice dialog.
 */
package com.business.zhi20.v2.view.refund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ToastUtil;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.AgreementContentBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.custom.ImageWebView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ReturnWeb_OtherActivity extends BaseActivity {

    @BindView(R.id.img_web)
    ImageWebView webPrivacyContent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Label beside the agree icon; it is rewritten to quote the agreement's title once that title
     * arrives.
     */
    @BindView(R.id.tv_is_agreeText)
    TextView tv_is_agreeText;

    @BindView(R.id.iv_is_agree)
    ImageView iv_is_agree;

    /**
     * Single subscription for the agreement request, disposed in onDestroy.
     */
    private Disposable disposable;
    /**
     * Starts false, so Next does nothing until the agree row has been tapped once.
     */
    private boolean isAgree = false;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_return_web);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Default texts shown until the agreement response arrives, and kept if the response
        // carries no title.
        mTvTitle.setText("其他方式结算协议");
        tv_is_agreeText.setText("我已阅读、理解并同意《其他方式结算协议》");
        showLoading();
        disposable =
                RetrofitManager.build(this)
                        .getAgreementContent("11")
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(
                                new Consumer<AgreementContentBean>() {
                                    @Override
                                    public void accept(AgreementContentBean agreementContentBean)
                                            throws Exception {
                                        hideLoading();
                                        if (agreementContentBean.isStatus()) {
                                            webPrivacyContent.setOriginalContent(
                                                    agreementContentBean.getData().getContent());
                                            String title = agreementContentBean.getData().getTitle();
                                            // An empty or null title keeps the defaults; for a
                                            // title X, the header becomes X and the label becomes
                                            // the same sentence quoting 《X》.
                                            if(!TextUtils.isEmpty(title)){
                                                    mTvTitle.setText(title);
                                                    tv_is_agreeText.setText("我已阅读、理解并同意《" + title +"》");
                                            }
                                        } else {
                                            // On a false status only the error is shown; the web
                                            // view stays empty but the toggle and Next still work.
                                            showError(agreementContentBean.getError_msg());
                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        hideLoading();
                                        showError(
                                                HttpFailResponse.INSTANCE.exceptionInfo(
                                                        throwable, ReturnWeb_OtherActivity.this, ReturnWeb_OtherActivity.this));
                                    }
                                });
    }

    /**
     * The refundId extra is read back under the same key in onClick, so the two keys must match.
     */
    public static void launch(Context context, String refundId) {
        Intent intent = new Intent(context, ReturnWeb_OtherActivity.class);
        intent.putExtra("refundId", refundId);
        context.startActivity(intent);
    }

    @OnClick({R.id.rlt_back, R.id.llt_is_agree, R.id.tv_next, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.llt_is_agree:
                if (isAgree) {
                    isAgree = false;
                    iv_is_agree.setImageResource(R.mipmap.ic_logout_norm);
                } else {
                    isAgree = true;
                    iv_is_agree.setImageResource(R.mipmap.ic_logout_sel);
                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_next:
                if (isAgree) {
                    // Read at click time; if the screen was started without the extra this is null
                    // and is passed on as null.
                    String refundId = getIntent().getStringExtra("refundId");
                    // This screen is not finished, so back from the apply screen returns here.
                    ReturnOtherApplyActivity.launch(activity,refundId);
                } else {
                    ToastUtil.toast("请先阅读并同意《其他方式结算协议》");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes only a live subscription; it is null only if onDestroy runs before initView2
        // has assigned it.
        if (!(disposable == null) && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Releases the web view after the activity's own teardown; the null check covers a field
        // that was never bound or was already cleared.
        if (webPrivacyContent != null) {
            webPrivacyContent.destroy();
        }
    }
}
