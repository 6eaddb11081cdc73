/*
 * Shows the user's masked real-name details and the review state of those details, and lets the
 * user start an edit. On creation the screen subscribes to the event bus and calls getInfoData,
 * which fetches the record, fills the text views and picks the review banner from check_status.
 * The record is kept in data so the edit button can hand it on. A RealMessageUpdateEvent with
 * isUpdate set repeats the fetch, so the screen refreshes after an edit made elsewhere, and
 * onDestroy removes the bus subscription that initView2 added.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.dialog.TipsNoticeDialog;
import com.example.commonlib.eventbus.RealMessageUpdateEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.RealInfoBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实名信息
 */
public class RealUserMessageActivity extends BaseActivity {

    @BindView(R.id.line_tip_sh)
    LinearLayout lineTipSh;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_manager)
    TextView tvManager;

    @BindView(R.id.real_name_text)
    TextView real_name;
    @BindView(R.id.real_card_number)
    TextView real_card;
    @BindView(R.id.real_bank_number)
    TextView real_bank;
    @BindView(R.id.real_phone_number)
    TextView real_phone;

    @BindView(R.id.iv_tip_status)
    ImageView ivTipTtatus;
    @BindView(R.id.tv_sh_status)
    TextView tvShStatus;
    @BindView(R.id.tv_sh_tips)
    TextView tvShTips;


    /**
     * Last record from a successful fetch; it stays null until then and is passed as it is to the
     * edit screen.
     */
    private RealInfoBean.DataBean data;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_real_user_message);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The guard stops the same subscriber from being registered twice, which the event bus
        // would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {// 加上判断
            EventBus.getDefault().register(this);
        }
        tvTitle.setText("实名认证");

        // The title-bar action doubles as the edit button; each fetch later sets its visibility
        // from the review state.
        tvManager.setText("修改");
        tvManager.setTextColor(getResources().getColor(R.color.zhi20_v2_color_5));
        tvManager.setTextSize(14);

        getInfoData();
    }

    @SuppressLint("CheckResult")
    private void getInfoData() {
        // Every path out of the request hides this loader again: the success consumer does it
        // first, and the error consumer does the same.
        showLoading();
        RetrofitManager.build(this)
                .getrealInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<RealInfoBean>() {
                    @Override
                    public void accept(RealInfoBean realInfoBean) throws Exception {
                        hideLoading();
                        if (realInfoBean.isStatus()) {
                            // The record is replaced only when status is true; a false status
                            // leaves the earlier record in place and only shows its message.
                            data = realInfoBean.getData();
                            if (data != null) {
                                real_name.setText(data.getName_hide());
                                real_phone.setText(data.getPhone_hide());
                                real_card.setText(data.getId_card_hide());
                                // 银行账户可能返回的是null
                                if (!TextUtils.isEmpty(data.getBank_account_hide())) {
                                    // When the account text is empty the view is not cleared, so
                                    // it keeps its layout default or the text from an earlier
                                    // load.
                                    real_bank.setText(data.getBank_account_hide());
                                }

                                // tvShTips is made visible here because only case 1 hides it and
                                // no case shows it again. For example, status 1 followed by a
                                // reload with status -1 would otherwise leave the failure reason
                                // hidden. lineTipSh is reset here too, but cases 2 and 3 hide it
                                // again.
                                lineTipSh.setVisibility(View.VISIBLE);
                                tvShTips.setVisibility(View.VISIBLE);
                                int check_status = data.getCheck_status();

                                // The handled codes are -1, 0, 1, 2 and 3. Any other value leaves
                                // the banner visible with its previous text and leaves the edit
                                // button as it was.
                                switch (check_status) {
                                    // Failed review: editing stays available and the server's
                                    // error_msg becomes the tip text.
                                    case -1: { /* 审核失败 */
                                        tvManager.setVisibility(View.VISIBLE);
                                        lineTipSh.setVisibility(View.VISIBLE);
                                        tvShStatus.setText("[信息审核失败]：");
                                        tvShStatus.setTextColor(Color.parseColor("#F44646"));
                                        tvShTips.setText(realInfoBean.getData().getError_msg());
                                        tvShTips.setTextColor(Color.parseColor("#F44646"));

                                        ivTipTtatus.setImageResource(R.mipmap.zhi_handling_fee);
                                    }

                                    break;

                                    // Under review: the edit button is hidden and a fixed waiting
                                    // message is shown.
                                    case 0: { /* 审核中 */
                                        tvManager.setVisibility(View.GONE);
                                        lineTipSh.setVisibility(View.VISIBLE);
                                        tvShStatus.setText("[信息审核中]：");
                                        tvShStatus.setTextColor(Color.parseColor("#FE9E49"));
                                        tvShTips.setText("信息审核中，请耐心等待");
                                        tvShTips.setTextColor(Color.parseColor("#FE9E49"));

                                        ivTipTtatus.setImageResource(R.mipmap.zhi_handling_fee);
                                    }

                                    break;

                                    // Passed: the tip line is emptied and hidden, so only the
                                    // status text and the passed icon remain.
                                    case 1: { /* 审核通过 */
                                        tvManager.setVisibility(View.VISIBLE);
                                        lineTipSh.setVisibility(View.VISIBLE);
                                        tvShStatus.setText("审核通过");
                                        tvShStatus.setTextColor(Color.parseColor("#26CD4C"));
                                        tvShTips.setText("");
                                        tvShTips.setVisibility(View.GONE);

                                        ivTipTtatus.setImageResource(R.mipmap.captcha_status);
                                    }

                                    break;
                                    // Codes 2 and 3 both hide the whole banner and differ only in
                                    // the edit button: 2 shows it and 3 hides it.
                                    case 2:
                                        tvManager.setVisibility(View.VISIBLE);
                                        lineTipSh.setVisibility(View.GONE);
                                        break;
                                    case 3:{
                                        tvManager.setVisibility(View.GONE);
                                        lineTipSh.setVisibility(View.GONE);
                                        break;
                                    }
                                }
                            }
                        } else {
                            // A network or parse failure goes to the second consumer, which
                            // hides the loader and shows the failure message.
                            showError(realInfoBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // HttpFailResponse turns the throwable into the message shown, with this
                        // activity passed as both of its context arguments.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, RealUserMessageActivity.this, RealUserMessageActivity.this));
                    }
                });
    }

    @OnClick({R.id.rlt_back, R.id.tv_manager})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_manager:
                // Editing asks for confirmation first. The dialog warns that a change is submitted
                // for review and that contracts cannot be signed while the review runs. Only the
                // OK callback opens RealInformationActivity, and it passes the current data, which
                // is null if nothing has loaded yet.
                TipsNoticeDialog.getInstance(getSupportFragmentManager(), "", true,
                        "修改真实信息须提交审核，审核过程中，将无法进行合同签署。", "返回", "去修改")
                        .setOnBtnOk(new TipsNoticeDialog.OnBtnOk() {

                            @Override
                            public void btnOk() {
                                RealInformationActivity.openActivity(RealUserMessageActivity.this.activity, data);
                            }
                        });
                break;
        }
    }

    /**
     * Starts the screen with no extras; all of its content comes from the fetch in initView2.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RealUserMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This mirrors the guarded registration in initView2, so destroying an instance that is
        // not registered does not fail.
        if (EventBus.getDefault().isRegistered(this)) { // 加上判断
            EventBus.getDefault().unregister(this);
        }
    }

    /** 添加监听 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RealMessageUpdateEvent event) {
        // Events with isUpdate false are ignored. A true flag re-runs the whole fetch, loader
        // included. ThreadMode.MAIN delivers the event on the main thread, so the views can be
        // touched directly.
        if (event.isUpdate) {
            getInfoData();
        }
    }
}
