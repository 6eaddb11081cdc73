/*
 * Shows the return agreement in a web view, makes the user tick an agree toggle, then submits a
 * stock return application. Setup starts two independent requests, one for an optional notice text
 * and one for the agreement body. Next works only while the toggle is on. If the notice text has
 * arrived, a confirmation dialog comes first and its confirm button calls commit; otherwise commit
 * runs at once. A successful commit closes activities through ActivityManager and opens
 * ReturnDetailActivity with the refund id from the response, and the request subscriptions are
 * kept in fields so onDestroy can dispose them.
 */
package com.business.zhi20.v2.view.refund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ActivityManager;
import com.example.commonlib.commonutil.ToastUtil;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.AgreementContentBean;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.RefundCommitStockApply;
import com.example.commonlib.httplib.bean.beanresponse.RefundDialogMsg;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.custom.ImageWebView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ReturnWebActivity extends BaseActivity {

    /**
     * Receives the agreement HTML once the agreement request succeeds; until then it stays empty.
     */
    @BindView(R.id.img_web)
    ImageWebView webPrivacyContent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_is_agree)
    ImageView iv_is_agree;

    /**
     * Each field holds one request's subscription; commitDisposable stays null until commit runs
     * and is overwritten each time commit runs again.
     */
    private Disposable agreementDisposable, commitDisposable, dialogTextDisposable;
    /**
     * Starts false, so the user must tap the agree row once before Next does anything but show a
     * toast.
     */
    private boolean isAgree = false;
    /**
     * Notice text for the dialog before submission; it stays null if its request fails or returns
     * no data, and then Next skips the dialog.
     */
    RefundDialogMsg dialogMsg;

    @Override
    protected void initLayout() {
        // ReturnWeb_OtherActivity inflates the same layout, so the ids bound here exist in both
        // screens.
        setContentView(R.layout.activity_return_web);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("退货协议");
        // Only the agreement request hides this indicator, in both of its callbacks; the
        // notice-text request never touches it.
        showLoading();
        // Both requests run at once and either may finish first; if the user taps Next before this
        // one returns, dialogMsg is still null and commit runs without the dialog.
        getDialogText();
        // ReturnWeb_OtherActivity makes the same call with "11", so the argument selects which
        // agreement the server returns.
        agreementDisposable =
                RetrofitManager.build(this)
                        .getAgreementContent("8")
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(
                                new Consumer<AgreementContentBean>() {
                                    @Override
                                    public void accept(AgreementContentBean agreementContentBean)
                                            throws Exception {
                                        hideLoading();
                                        // When status is false the server's error message is shown
                                        // and the web view stays empty, though the agree toggle
                                        // and Next still work.
                                        if (agreementContentBean.isStatus()) {
                                            webPrivacyContent.setOriginalContent(
                                                    agreementContentBean.getData().getContent());
                                        } else {
                                            showError(agreementContentBean.getError_msg());
                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        hideLoading();
                                        // Network or parsing failures are turned into a
                                        // user-facing message by HttpFailResponse.
                                        showError(
                                                HttpFailResponse.INSTANCE.exceptionInfo(
                                                        throwable, ReturnWebActivity.this, ReturnWebActivity.this));
                                    }
                                });
    }

    private void getDialogText() {
        dialogTextDisposable =
                RetrofitManager.build(this)
                        .getDialogText("contract_refund_apply_msg")
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(
                                new Consumer<BaseReponseRsp<RefundDialogMsg>>() {
                                    @Override
                                    public void accept(
                                            BaseReponseRsp<RefundDialogMsg> baseReponseRsp) throws Exception {
                                        // A true status with null data leaves dialogMsg null, so
                                        // no dialog; a false status only shows the error and does
                                        // not block the screen.
                                        if (baseReponseRsp.status) {
                                            if (baseReponseRsp.data != null) {
                                                dialogMsg = baseReponseRsp.data.getContract_refund_apply_msg();
                                            }
                                        } else {
                                            showError(baseReponseRsp.error_msg);
                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        showError(
                                                HttpFailResponse.INSTANCE.exceptionInfo(
                                                        throwable, ReturnWebActivity.this, ReturnWebActivity.this));
                                    }
                                });
    }

    @OnClick({R.id.rlt_back, R.id.llt_is_agree, R.id.tv_next, R.id.tv_cancel})
    public void onClick(View view) {
        // All four clickable views bound in ReturnWebActivity_ViewBinding route here.
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.llt_is_agree:
                // Each tap flips isAgree and swaps the check icon to match, so icon and flag stay
                // in step.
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
                // Example: ticked with notice text loaded shows the dialog; ticked with no text
                // calls commit directly; not ticked shows a toast and nothing is sent.
                if (isAgree) {
                    if (dialogMsg != null) {
                        showNotificationDialog();
                    } else {
                        commit();
                    }
                } else {
                    ToastUtil.toast("请先阅读并同意《退货协议》");
                }
                break;
        }
    }

    /**
     * The content is rendered as HTML, and only the confirm button leads to commit; the cancel
     * callback is empty, so the user stays on this screen.
     */
    private void showNotificationDialog() {
        CommonNiceDialog.init()
                .setViewContent(dialogMsg.getTitle(),
                        dialogMsg.getContent(),
                        "取消",
                        "确认")
                .setBtnListener(
                        new CommonBtnListener() {

                            @Override
                            public void agree(BaseNiceDialog object) {
                                // Qualified with the outer class so the call reaches the
                                // activity's commit and not a method of the listener.
                                ReturnWebActivity.this.commit();
                            }

                            @Override
                            public void cancel(BaseNiceDialog object) {

                            }
                        })
                .setContentHtml(true)
                .setShowBtnTowLayout(true)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    private void commit() {
        // The loading indicator stays up until one of the two callbacks hides it; every call
        // starts a new request.
        showLoading();
        commitDisposable =
                RetrofitManager.build(this)
                        .commitApplyStockOrder()
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(
                                new Consumer<BaseReponseRsp<RefundCommitStockApply>>() {
                                    @Override
                                    public void accept(BaseReponseRsp<RefundCommitStockApply> rsp) throws Exception {
                                        hideLoading();
                                        // Success needs both a true status and non-null data; a
                                        // true status with null data falls through to showing
                                        // error_msg.
                                        if (rsp.status && rsp.data != null) {
                                            // Activities are closed through ActivityManager with
                                            // the argument 4 before the detail screen opens, so
                                            // the new screen starts with those activities already
                                            // closed.
                                            ActivityManager.getInstance().finishActivity(4);
                                            // The refund id in the response is the only data
                                            // passed on to the detail screen.
                                            ReturnDetailActivity.launch(activity, rsp.data.getRefund_id());
                                        } else {
                                            showError(rsp.error_msg);
                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        hideLoading();
                                        showError(
                                                HttpFailResponse.INSTANCE.exceptionInfo(
                                                        throwable, ReturnWebActivity.this, ReturnWebActivity.this));
                                    }
                                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!(agreementDisposable == null) && !agreementDisposable.isDisposed()) {
            agreementDisposable.dispose();
            // commitDisposable is only set once commit() has run
            if (commitDisposable != null) {
                commitDisposable.dispose();
            }
            if (dialogTextDisposable != null) {
                dialogTextDisposable.dispose();
            }
        }
        // The null check covers the case where the bound field has already been cleared before
        // this runs.
        if (webPrivacyContent != null) {
            webPrivacyContent.destroy();
        }
    }

    /**
     * No extras are added, because this screen needs no input to load its agreement.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ReturnWebActivity.class);
        context.startActivity(intent);
    }
}
