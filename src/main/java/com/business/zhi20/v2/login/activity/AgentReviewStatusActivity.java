/*
 * Shows the account's review status and lets the user act on it. initData22 requests the invite
 * status, and accept reads is_passed and phone from the reply. accept then switches the status
 * views between a pending and a rejected layout, while acceptError shows a network or load error
 * in zhi20TypeLayout. A BindSuperiorEvent received over EventBus triggers reSubMit, which on
 * success builds the same pending layout as accept. updateRightView decides between tv_right2 and
 * tv_right3 from is_passed, so is_passed must be set before it runs.
 */
package com.business.zhi20.v2.login.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.Util.QRCodeJumpHelper;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.BindSuperiorEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.InviteStatuesInfo;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AgentReviewStatusActivity  extends BaseActivity {
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvStatusTitle)
    TextView tvStatusTitle;
    @BindView(R.id.tvStatusContent)
    TextView tvStatusContent;
    @BindView(R.id.tvCallPhone)
    TextView tvCallPhone;
    @BindView(R.id.tvAgainCommit)
    TextView tvAgainCommit;
    @BindView(R.id.tvCallKefu)
    TextView tvCallKefu;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.tv_right2)
    TextView tv_right2;
    @BindView(R.id.tv_right5)
    TextView tv_right5;
    @BindView(R.id.tv_right3)
    TextView tv_right3;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rlt_back)
    RelativeLayout rlt_back;
    @BindView(R.id.zhi20TypeLayout)
    Zhi20MultipleTypeLayout zhi20TypeLayout;
    /**
     * Contact number from the last successful status reply, kept as text; it stays null until
     * accept runs.
     */
    private String phone;
    /**
     * Review state from the server: -1 until a reply arrives, then 1, 2 (pending) or any other
     * value, which accept treats as rejected; updateRightView also reads it.
     */
    private int is_passed=-1;
    /**
     * Held as a field and filled in initView2; the span indices set there depend on its length
     * after that append.
     */
    private SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_agen_review_statues_layout);
    }
    @Override
    @SuppressLint("CheckResult")
    protected  void initData22(Bundle savedInstanceState){
         super.initData22(savedInstanceState);
        // Success goes to accept and request failure to acceptError. Both update zhi20TypeLayout, so
        // the request must not be sent before the views are bound.
        RetrofitManager.build(getApplicationContext())
                .inviteStatus()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(this::accept, this::acceptError);
    }
    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Guarded so a repeated call does not register twice; registration lets bindSuperiorEvent
        // receive events, and onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvTitle.setText("服务人审核");
        // Back is hidden, and onKeyDown swallows the back key. The screen can only be left through
        // tv_right2, tv_right3 or what tv_right5 opens.
        rlt_back.setVisibility(View.GONE);
        tv_right5.setVisibility(View.VISIBLE);
        spannableStringBuilder.append("如有疑问，请联系客服");
        // Colours from index 6 to the end: for the ten-character text appended above that is its
        // last four characters (indices 6 to 9), and the first six keep the default colour.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#4567EB")), 6, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCallKefu.setText(spannableStringBuilder);
    }
    @Subscribe
    public void bindSuperiorEvent(BindSuperiorEvent bindSuperiorEvent) {
        if (bindSuperiorEvent != null) {
               reSubMit();
          }
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // The retry action of the status layout repeats the status request, passing null as the
        // bundle to initData22.
        zhi20TypeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int refreshID) {
                initData22(null);
            }
        });
    }

    /**
     * One handler for all the listed ids, dispatched by view id; the generated binding attaches a
     * debouncing listener to each of them that calls this method.
     */
    @OnClick({R.id.tvCallPhone, R.id.tvAgainCommit, R.id.tvCallKefu, R.id.tvRefresh, R.id.tv_right2, R.id.tv_right3, R.id.tv_right5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCallPhone: {
                // The "null" text is what accept stores when the reply's phone is null, so it is
                // treated like an empty number.
                if (!TextUtils.isEmpty(phone) && !"null".equals(phone)) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            }
            case R.id.tv_right2:
                Intent intent = new Intent(AgentReviewStatusActivity.this,
                        SelectIdentityActivity.class);
                startActivity(intent);
                // Finished after starting the next screen, so returning does not land back on this
                // status page.
                finish();
                break;
            case R.id.tvAgainCommit: {
                scan();
                break;
            }
            //客服
            case R.id.tv_right5:
                startKeFu();
                break;
            case R.id.tv_right3:
                // Calls the shared exit helper before closing this screen.
                CommonRequestManager.exit(this);
                finish();
                break;
            case R.id.tvRefresh: {
                // Shows the loading state first because initData22 itself does not; accept or
                // acceptError later replaces it.
                zhi20TypeLayout.showLoading();
                initData22(null);
                break;
            }
        }
    }

    /**
     * 整个请求错误
     *
     * @param e
     */
    private void acceptError(Throwable e) {
        // Picks the error layout by connectivity: no network gives showNetError and any other
        // failure gives showLoadError; in both cases the message text comes from HttpFailResponse.
        hideLoading();
        if (!NetWorkUtils.isNetWorkConnect(AgentReviewStatusActivity.this)) {
            zhi20TypeLayout.showNetError();
        } else {
            zhi20TypeLayout.showLoadError();
        }
        showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), AgentReviewStatusActivity.this));
    }

    private void accept(InviteStatuesInfo info) throws Exception {
        // A false status means the server answered but refused, so the body is not read and only
        // its error message is shown.
        if (info.isStatus()) {
                zhi20TypeLayout.showContent();
                hideLoading();
                // getData() is read without a null check, so a reply with a true status is
                // expected to carry data.
                is_passed = info.getData().getIs_passed();
                // Concatenating with "" turns the value into text; a null becomes the four-letter
                // string "null", which onClick checks before dialing.
                phone = info.getData().getPhone()+"";
                switch (is_passed) {
                    case 1:
                        // Passed: control goes to CommonRequestManager.loadAllTips, and the status
                        // views are left as they are.
                        CommonRequestManager.loadAllTips(this);
                        break;
                    case 2://审核中
                        tvAgainCommit.setVisibility(View.GONE);
                        tvStatusTitle.setVisibility(View.GONE);
                        tvRefresh.setVisibility(View.VISIBLE);
                        // is_passed is 2 here, so updateRightView shows tv_right3 and hides
                        // tv_right2.
                        updateRightView();
                        ivStatus.setImageResource (R.mipmap.zhi_pay_success);
                        tvStatus.setText("提交成功，待审核...");
                        tvStatus.setTextColor(getResources().getColor(R.color.text_color_1));
                        tvStatusContent.setText("赶紧联系您的服务人通过审核吧！");
                        break;
                    // Any value other than 1 and 2 lands here, including 0 or the initial -1.
                    default://审核不通过
                        tvAgainCommit.setVisibility(View.VISIBLE);
                        updateRightView();
                        tvStatusTitle.setVisibility(View.VISIBLE);
                        tvRefresh.setVisibility(View.GONE);
                        ivStatus.setImageResource(R.mipmap.zhi_pay_error);
                        tvStatus.setText("审核不通过");
                        tvStatus.setTextColor(getResources().getColor(R.color.zhi20_v2_color_z_25));
                        // The reason line is only replaced when the server sends one; otherwise
                        // tvStatusContent keeps whatever text it had before.
                        if (!TextUtils.isEmpty(info.getData().getFailure_reason())) {
                            tvStatusContent.setText("理由：" + info.getData().getFailure_reason());
                        }
                        break;
                }
     } else{
        zhi20TypeLayout.showLoadError();
        showError(info.getError_msg());
    }
    }
    private void updateRightView() {
        // Exactly one of tv_right2 and tv_right3 is visible: pending (2) shows tv_right3, and
        // every other value shows tv_right2.
        if (is_passed == 2) {
            tv_right3.setVisibility(View.VISIBLE);
            tv_right2.setVisibility(View.GONE);
        } else {
            tv_right2.setVisibility(View.VISIBLE);
            tv_right3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 together with RegisterActivity.CODE_SCAN_GALLERY as result code is
        // handled; other results and a null intent are ignored.
        if (requestCode == 10) {
            if (resultCode == RegisterActivity.CODE_SCAN_GALLERY) {
                if (data!=null) {
                    String code = data.getStringExtra("invitationCode");
                    QRCodeJumpHelper qrCodeJumpHelper = new QRCodeJumpHelper();
                    // The "invitationCode" extra, which is null if absent, goes to
                    // QRCodeJumpHelper with the argument 4, the same number scan passes to
                    // RegisterActivity.
                    qrCodeJumpHelper.open(this, code,4);
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private void scan() {
        // When lacksPermission is true the user is sent straight to the settings prompt, and the
        // permission is not requested again.
        if (lacksPermission()) {
            Util.jumpPerssiomSetting(activity, "您可通过扫一扫功能识别二维码，需授权相机权限，您需要在设置中打开权限");

        } else {
            RxPermissions rxPermissions = new RxPermissions(this);
            // RxPermissions emits the grant result for CAMERA; a grant opens RegisterActivity with
            // 4, and a denial leads to the same settings prompt as above.
            rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {

                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                RegisterActivity.openActivity(AgentReviewStatusActivity.this, 4);

                            } else {
                                Util.jumpPerssiomSetting(activity, "您可通过扫一扫功能识别二维码，需授权相机权限，您需要在设置中打开权限");
                            }
                        }
                    });
        }
    }

    /**
     * Returns only ActivityCompat.shouldShowRequestPermissionRationale for CAMERA, which Android
     * reports as true after an earlier denial that did not block further prompts; it does not
     * check whether the permission is already granted.
     */
    private boolean lacksPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            MLog.e("iop", "truetruetruetrue");
            return true;
        }
        MLog.e("iop", "falsefalsefalsefalse");
        return false;
    }

    @SuppressLint("CheckResult")
    private void reSubMit() {
        // The loading dialog is hidden on every outcome: success, a refused reply and a request
        // error.
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        // Resubmits with the argument -1; the reply's status decides whether the pending layout is
        // shown or only an error message, and the views stay unchanged on failure.
        RetrofitManager.build(getApplicationContext())
                .reSubmitApply( - 1)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.isStatus()) {
                        hideLoading();
                        tvAgainCommit.setVisibility(View.GONE);
                        tvStatusTitle.setVisibility(View.GONE);
                        tvRefresh.setVisibility(View.VISIBLE);
                        // Set before updateRightView so it shows tv_right3, matching the pending
                        // layout accept builds for is_passed 2.
                        is_passed=2;
                        updateRightView();
                        ivStatus.setImageResource( R.mipmap.zhi_pay_success);
                        tvStatus.setText("提交成功，待审核...");
                        tvStatus.setTextColor(getResources().getColor(R.color.text_color_1));
                        tvStatusContent.setText("赶紧联系您的服务人通过审核吧！");
                    } else {
                        hideLoading();
                        showError(bean.getError_msg());
                    }
                }, e -> {
                    hideLoading();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), this));
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register call in initView2, so no events reach this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
    // Swallows the back key, so it does not leave this screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

}
