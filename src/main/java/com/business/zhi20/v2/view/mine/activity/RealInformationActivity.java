/*
 * Shows and submits a user's real-name details (name, phone number and ID card number) through a
 * form, either to add them or to change an existing record. initView2 reads the record passed in
 * by openActivity, fills the edit fields and uses its check_status to decide whether a submission
 * counts as a change. onClick validates the three trimmed inputs and hands them to commitRealInfo,
 * which sends them to the server. On success the screen closes and a RealMessageUpdateEvent is
 * posted on the default EventBus; on failure an error is shown and the form stays open.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.TipsNoticeDialog;
import com.example.commonlib.eventbus.RealMessageUpdateEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean;
import com.example.commonlib.httplib.bean.beanresponse.RealInfoBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class RealInformationActivity extends BaseActivity {
    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.headLayout)
    LinearLayout headLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.edit_zhengshi_name)
    EditText editZhengshiName;
    @BindView(R.id.edit_zhengshi_phone)
    EditText editZhenshiPhone;
    @BindView(R.id.edit_shenfen_id)
    EditText editShenfId;
    @BindView(R.id.tv_zhengshi_name)
    TextView tvZhengshiName;
    @BindView(R.id.tv_zhengshi_phone)
    TextView tvZhenshiPhone;
    @BindView(R.id.tv_shenfen_id)
    TextView tvShenfId;
    @BindView(R.id.tv_sh_status)
    TextView tvShStatus;
    @BindView(R.id.tv_sh_tips)
    TextView tvShTips;
    @BindView(R.id.commit_shenqing)
    TextView commitShenqing;
    @BindView(R.id.line_tip_sh)
    LinearLayout lineTipSh;
    @BindView(R.id.iv_tip_status)
    ImageView ivTipTtatus;
    /**
     * The record being shown. It is never null after initView2, which falls back to an empty bean.
     */
    private RealInfoBean.DataBean data;
    /**
     * True when the record's check_status is -1 or 1. In that case the submit request carries the
     * record id and the success toast reports a change rather than an addition.
     */
    private boolean isModify = false;
    /**
     * Record id copied from data in initView2; it is sent only when isModify is true.
     */
    private int id;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_real_information);
    }


    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.tv_manager, R.id.commit_shenqing})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                Util.hideKeyBoard2(this);
                finish();
                break;
            case R.id.tv_manager:
                // The dialog text warns that changing real information requires a review, during
                // which contracts cannot be signed; its buttons read back and go modify. The
                // confirm callback switches the screen into edit mode.
                TipsNoticeDialog tipsNoticeDialog = TipsNoticeDialog.getInstance(getSupportFragmentManager(), "", true, "修改真实信息须提交审核，审核过程中，将无法进行合同签署。", "返回", "去修改");
                tipsNoticeDialog.setOnBtnOk(new TipsNoticeDialog.OnBtnOk() {
                    @Override
                    public void btnOk() {
                        // Puts the form into the same state initView2 produces, with edit fields
                        // shown, read-only rows hidden and fields refilled from data. It then also
                        // hides the review tip and this manage button.
                        getViewStatus(View.VISIBLE, View.GONE);
                        editZhengshiName.setText(data.getName());
                        editZhenshiPhone.setText(data.getPhone());
                        editShenfId.setText(data.getId_card());
                        editZhengshiName.setHint("请输入姓名");
                        editZhenshiPhone.setHint("请输入实名手机号");
                        editShenfId.setHint("请输入身份证号码");
                        lineTipSh.setVisibility(View.GONE);
                        tvManager.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.commit_shenqing:
                // Each input is trimmed first, so a field holding only spaces counts as empty. The
                // checks run in the order name, phone, ID card, and the first empty one shows its
                // prompt as a toast and stops. For example, a filled name with an empty phone
                // toasts the phone prompt and sends nothing.
                String zhengshi_name = editZhengshiName.getText().toString().trim();
                String zhengshi_phone = editZhenshiPhone.getText().toString().trim();
                String shenfen_id = editShenfId.getText().toString().trim();
                if (TextUtils.isEmpty(zhengshi_name)) {
                    Util.showTextBToast2(this, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(zhengshi_phone)) {
                    Util.showTextBToast2(this, "请输入实名手机号");
                    return;
                }
                if (TextUtils.isEmpty(shenfen_id)) {
                    Util.showTextBToast2(this, "请输入身份证号码");
                    return;
                }
                commitRealInfo(zhengshi_name, zhengshi_phone, shenfen_id);
                break;
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText("真实信息");
        // Without the "RealBean" extra (opened to add the information) the form starts from an empty bean.
        data = (RealInfoBean.DataBean) getIntent().getSerializableExtra("RealBean");
        if (data == null) data = new RealInfoBean.DataBean();
        id = data.getId();
        getViewStatus(View.VISIBLE, View.GONE);
        editZhengshiName.setText(data.getName());
        editZhenshiPhone.setText(data.getPhone());
        editShenfId.setText(data.getId_card());
        editZhengshiName.setHint("请输入姓名");
        editZhenshiPhone.setHint("请输入实名手机号");
        editShenfId.setHint("请输入身份证号码");
        int check_status = data.getCheck_status();
        if (check_status == -1 || check_status == 1) {
            isModify = true;
        }
    }

    /**
     * The first argument is applied to the three edit fields and the submit button, the second to
     * the head layout and the read-only phone and ID card rows. The callers here pass VISIBLE and
     * GONE to show the editable form.
     */
    private void getViewStatus(int gone, int gone2) {
        editZhengshiName.setVisibility(gone);
        editZhenshiPhone.setVisibility(gone);
        editShenfId.setVisibility(gone);
        headLayout.setVisibility(gone2);
        tvZhenshiPhone.setVisibility(gone2);
        tvShenfId.setVisibility(gone2);
        commitShenqing.setVisibility(gone);
    }

    @SuppressLint("CheckResult")
    private void commitRealInfo(String zhengshi_name, String zhengshi_phone, String shenfen_id) {
        // The loading state shown here is hidden again in both the success and the error callback.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", zhengshi_name);
        map.put("phone", zhengshi_phone);
        map.put("id_card", shenfen_id);
        // Without isModify the request carries only the three fields. With it, for example for a
        // record with id 7 and check_status -1, the map also gains id 7 so the server updates that
        // record.
        if (isModify) {
            map.put("id", id);
        }
        RetrofitManager.build(this).modifyRealInfo(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BasisAccountBean>() {
                               @Override
                               public void accept(BasisAccountBean basisAccountBean) throws Exception {
                                   hideLoading();
                                   // isStatus() false means the server rejected the request, and
                                   // the message it returned is shown. Errors from the request
                                   // stream arrive in the Throwable consumer instead.
                                   if (basisAccountBean.isStatus()) {
                                       Util.showTextBToast(RealInformationActivity.this, isModify ? "修改成功" : "添加成功", true);
                                       finish();
                                       // The event carrying true is posted after finish() is
                                       // requested, so other code subscribed to
                                       // RealMessageUpdateEvent learns that the real-name details
                                       // changed.
                                       EventBus.getDefault().post(new RealMessageUpdateEvent(true));
                                   } else {
                                       showError(basisAccountBean.getError_msg());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   hideLoading();
                                   // HttpFailResponse turns the throwable into a message using the
                                   // application and this activity, and that message is what the
                                   // user sees.
                                   showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), RealInformationActivity.this));
                               }
                           }
                );
    }

    /**
     * Starts this screen with data stored under the "RealBean" extra, the key initView2 reads.
     * Passing null leads initView2 to its empty-bean fallback.
     */
    public static void openActivity(Context context, RealInfoBean.DataBean data) {
        Intent intent = new Intent();
        intent.setClass(context, RealInformationActivity.class);
        intent.putExtra("RealBean", data);
        context.startActivity(intent);
    }
}
