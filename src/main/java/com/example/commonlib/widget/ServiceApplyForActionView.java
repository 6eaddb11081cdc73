/*
 * Shows approve and reject actions for one service application and submits the decision. init sets
 * the status, id and reason and chooses which controls are visible; initListener must be called
 * separately or clicks do nothing. Approving, or confirming a rejection reason, goes through
 * isMustSignContract, which first asks the contract service whether a pickup-experience, contract
 * or information-record step is pending. Only when none is pending does IsCheckContractCunsumer
 * send the audit request, after which AuditConsumer updates the status through the listener and
 * init. The single disposable holds whichever request is current and is disposed when the view
 * detaches.
 */
package com.example.commonlib.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.commonlib.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.DefaultInfoDialog;
import com.example.commonlib.dialog.InputAlertDialog;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.RetrofitManagerHeTong;
import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckContractBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.routermanager.RouterManager;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ServiceApplyForActionView extends FrameLayout implements View.OnClickListener, InputAlertDialog.OnInputConfirmListener {

    private TextView tvPass;
    private TextView tvNotPass;
    private TextView tvDes;
    /**
     * Defaults to PASS, so setBtStatus would hide the whole view until init supplies a real
     * status.
     */
    private int type = ApplyForType.PASS.type;
    private int applyId;
    /**
     * Kept for toasts and as the dialog host; the contract dialogs can only be shown when it is a
     * FragmentActivity.
     */
    private Context context;

    public ServiceApplyForActionView(@NonNull Context context) {
        this(context, null);
        // Redundant with the delegated constructor, which already stores the same context.
        this.context = context;
    }

    public ServiceApplyForActionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with a null parent drops the layout root's own layout_ attributes; addView
        // then applies FrameLayout default params.
        View view = LayoutInflater.from(context).inflate(R.layout.apply_for_action_layout, null, false);
        addView(view);
        tvPass = findViewById(R.id.tv_pass);
        tvNotPass = findViewById(R.id.tv_not_pass);
        tvDes = findViewById(R.id.tv_des);
    }

    /**
     * Also called by AuditConsumer after a successful audit, so the controls switch to the new
     * status without outside help.
     */
    public void init(int type, int applyId, String failureReason) {
        this.type = type;
        this.applyId = applyId;
        this.failureReason = failureReason;
        setBtStatus();
    }

    public void initListener() {
        tvDes.setOnClickListener(this);
        tvNotPass.setOnClickListener(this);
        tvPass.setOnClickListener(this);
    }

    /**
     * Only TO_AUDIT (2) shows both buttons, and only NOT_PASS (0) shows the reason link. PASS,
     * PAST_DUE, ALL and any unknown code hide the whole view.
     */
    private void setBtStatus() {
        if (type == ApplyForType.TO_AUDIT.getType()) {
            //待审核 展示两个按钮
            tvPass.setVisibility(VISIBLE);
            tvNotPass.setVisibility(VISIBLE);
            tvDes.setVisibility(GONE);
            setVisibility(VISIBLE);
        } else if (type == ApplyForType.NOT_PASS.getType()) {
            //不通过 仅展示拒绝理由
            tvPass.setVisibility(GONE);
            tvNotPass.setVisibility(GONE);
            tvDes.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id, so the handler works only for the three views wired in
        // initListener.
        int id = v.getId();
        if (id == R.id.tv_pass) {
            pass();
        } else if (id == R.id.tv_not_pass) {
            notPass();
        } else if (id == R.id.tv_des) {
            des();
        }
    }

    /**
     * Last rejection reason, from init or from the input dialog; AuditConsumer passes it on.
     */
    private String failureReason;
    /**
     * Only the most recent request is held here; each new request overwrites the field.
     */
    private Disposable disposable;
    /**
     * Kept so onConfirm can dismiss the dialog it came from.
     */
    private InputAlertDialog inputAlertDialog;

    private void pass() {
        // Approval sends the fixed text 通过 as the reason parameter and leaves the failureReason
        // field unchanged.
        audit(true,"通过");
    }

    private void notPass() {
        // A new dialog is created on each tap; this view is its confirm listener.
        inputAlertDialog = new InputAlertDialog(getContext());
        inputAlertDialog.setTitle("拒绝理由");
        inputAlertDialog.setHide("请填写您的拒绝理由");
        inputAlertDialog.setConfirmListener(this);
        inputAlertDialog.show();
    }

    private void des() {
        String content;
        // PAST_DUE shows a fixed message; any other status shows the stored reason, or 无 when it
        // is null or empty.
        if(type==ApplyForType.PAST_DUE.getType()){
            content="超过审核时间";
        }else {
            content = "拒绝理由：" + (TextUtils.isEmpty(failureReason) ? "无" : failureReason);
        }
        DefaultInfoDialog dialog = new DefaultInfoDialog(getContext());
        dialog.setInfo(content);
        dialog.show();
    }


    @Override
    public void onConfirm(String content) {
        // An empty reason only shows a toast and leaves the dialog open for another try.
        if (TextUtils.isEmpty(content)) {
            Util.showTextBToast2(getContext(), "拒绝理由不能为空");
            return;
        }
        inputAlertDialog.dismiss();
        // Stored before the request, so AuditConsumer reports this reason to the listener and to
        // init.
        this.failureReason = content;
        audit(false, failureReason);
    }

    /**
     * Shared error handler for both the contract check and the audit request; it also clears the
     * loading indicator that isMustSignContract showed.
     */
    class ErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
            hideLoading();
            Util.showTextBToast(getContext(), "请求失败", false);
        }
    }

    /**
     * Handles the audit response; pass records which decision was sent.
     */
    class AuditConsumer implements Consumer<BaseResponseBean> {
        boolean pass;

        AuditConsumer(boolean pass) {
            this.pass = pass;
        }

        @Override
        public void accept(BaseResponseBean baseResponseBean) throws Exception {
            hideLoading();
            if (baseResponseBean.isStatus()) {
                // This local shadows the field: an approval maps to PASS (1) and a rejection to
                // NOT_PASS (0).
                int type = pass ? ApplyForType.PASS.type : ApplyForType.NOT_PASS.type;
                if (updateTypeListener != null) {
                    // The listener hears the new status before init re-renders, so a host
                    // refreshing its list sees the same type and reason.
                    updateTypeListener.updateType(type, failureReason);
                }
                // After an approval this hides the view; after a rejection only the reason link
                // remains.
                init(type, applyId, failureReason);
                Util.showTextBToast(context, "操作成功", true);
            } else {
                String msg = baseResponseBean.getMsg();
                // Falls back to 请求失败 when the server message is empty.
                Util.showTextBToast(getContext(), TextUtils.isEmpty(msg) ? "请求失败" : msg, false);
            }
        }
    }

    /**
     * Status codes compared against the type passed to init. The setters change the shared enum
     * constant, so a change is seen everywhere it is used, including this view's defaults.
     */
    public enum ApplyForType {
        ALL("全部", -1), NOT_PASS("不通过", 0), PASS("已通过", 1), TO_AUDIT("待审核", 2), PAST_DUE("已过期", 3);
        private String name;
        private int type;

        ApplyForType(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * The indicator is shown only when the context is a BaseActivity; otherwise requests run
     * without one.
     */
    private void showLoading() {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).showLoading();
        }
    }

    private void hideLoading() {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).hideLoading();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the current request so its callbacks do not show dialogs or toasts for a
        // detached view.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


    /**
     * Every decision goes through the contract check first; nothing calls the audit API directly.
     */
    private void audit(boolean pass, String failureReason) {
        isMustSignContract(pass,failureReason);
    }

    /**
     * Checks the response in a fixed order: is_take_first, then is_require, then is_record. The
     * first flag equal to 1 shows its dialog and stops, so the audit is not sent and the user has
     * to act first and then decide again.
     */
    class IsCheckContractCunsumer implements Consumer<CheckContractBean> {
        boolean pass;
        String failureReason;

        IsCheckContractCunsumer(boolean pass, String failureReason) {
            this.pass = pass;
            this.failureReason = failureReason;
        }

        @Override
        public void accept(CheckContractBean checkContractBean) throws Exception {
            if (checkContractBean.isStatus()) {
                // Pickup-experience step. Button type 1 routes to the pickup list.
                if (checkContractBean.getData().getIs_take_first() == 1) {
                    //提货体验
                    hideLoading();
                    CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
                    commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                        @Override
                        public void getCommonAlertType(int type) {
                            if (type == 1) {
                                RouterManager.routerJump("/ck/MyPickpUpGoodsActivity");
                            }
                        }
                    });
                    commonAlertDialog.setType(1);
                    commonAlertDialog.setViewStyle(false, true, false);
                    commonAlertDialog.setOutOnclick(false, false, false);
                    commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                    // Uses the server message when it is non-empty, otherwise a resource string.
                    String content = (!TextUtils.isEmpty(checkContractBean.getData().getTake_first_msg())) ? (null != checkContractBean.getData().getTake_first_msg() ? checkContractBean.getData().getTake_first_msg() : App.INSTANCE.getString(R.string.zhi20_v2_name_612)) : App.INSTANCE.getString(R.string.zhi20_v2_name_612);
                    commonAlertDialog.setViewContent("", content, App.INSTANCE.getString(R.string.cancel), App.INSTANCE.getString(R.string.zhi20_v2_name_165));
                    // The dialog needs a FragmentActivity's fragment manager; otherwise only a
                    // toast explains that it did not appear.
                    if (!(context instanceof FragmentActivity)) {
                        Util.showTextBToast(App.INSTANCE, "提货体验窗口未弹出!", false);
                        return;
                    }
                    commonAlertDialog.showDialog(context, ((FragmentActivity) context).getSupportFragmentManager());

                } else if ( checkContractBean.getData().getIs_require() == 1) {
                    //需要签署合同 弹出签署合同弹窗
                    hideLoading();
                    // Contract step: confirming (type 1) routes to the contract list, with the
                    // tips text or a resource fallback as the body.
                    CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
                    commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                        @Override
                        public void getCommonAlertType(int type) {
                            if (type == 1) {
                                //跳转到签署合同列表页
                                RouterManager.routerJump("/ck/my_contract_list");
                            }
                        }
                    });
                    commonAlertDialog.setType(1);
                    commonAlertDialog.setViewStyle(false, true, false);
                    commonAlertDialog.setOutOnclick(false, false, false);
                    commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                    String content = (!TextUtils.isEmpty(checkContractBean.getData().getTips())) ? (null != checkContractBean.getData().getTips() ? checkContractBean.getData().getTips() : App.INSTANCE.getString(R.string.zhi20_v2_name_609)) : App.INSTANCE.getString(R.string.zhi20_v2_name_609);
                    commonAlertDialog.setViewContent("", content, App.INSTANCE.getString(R.string.zhi20_v2_name_595), App.INSTANCE.getString(R.string.zhi20_v2_name_608));
                    if (!(context instanceof FragmentActivity)){
                        Util.showTextBToast(App.INSTANCE,"签署合同窗口未弹出!",false);
                        return;}
                    commonAlertDialog.showDialog(context, ((FragmentActivity) context).getSupportFragmentManager());
                }else if(checkContractBean.getData().getIs_record() == 1){
                    //需要完善信息记录
                    hideLoading();
                    // Information-record step: it has no cancel label, calls setBtnHidden(true),
                    // and its confirm (type 1) routes to the record screen.
                    CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
                    commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                        @Override
                        public void getCommonAlertType(int type) {
                            if (type == 1) {
                                RouterManager.routerJump("/ck/shop_user_info_record");
                            }
                        }
                    });
                    commonAlertDialog.setType(1);
                    commonAlertDialog.setViewStyle(false, true, false);
                    commonAlertDialog.setOutOnclick(false, false, false);
                    commonAlertDialog.setBtnHidden(true);
                    commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                    String content = (!TextUtils.isEmpty(checkContractBean.getData().getIs_record_msg())) ? (null != checkContractBean.getData().getIs_record_msg() ? checkContractBean.getData().getIs_record_msg() : App.INSTANCE.getString(R.string.zhi20_v2_name_619)) : App.INSTANCE.getString(R.string.zhi20_v2_name_619);
                    commonAlertDialog.setViewContent("", content, "", App.INSTANCE.getString(R.string.zhi20_v2_name_618));
                    // Unlike the other two steps, this one returns without any toast when the
                    // context is not a FragmentActivity.
                    if (!(context instanceof FragmentActivity)) {
                        return;
                    }
                    commonAlertDialog.showDialog(context, ((FragmentActivity) context).getSupportFragmentManager());

                }else {

                    //审核
                    Flowable<BaseResponseBean> flowable = RetrofitManager.getInstance(getContext()).getApiService(Api.class)
                            .auditApply(applyId, pass ? 1 : 0, failureReason);
                    // Only here is the loading indicator left on; AuditConsumer or ErrorConsumer
                    // hides it. Approval is sent as 1 and rejection as 0.
                    disposable = flowable.compose(RxUtil.rxSchedulerHelper())
                            .subscribe(new AuditConsumer(pass), new ErrorConsumer());
                }
            } else {
                // A failed check hides the indicator and toasts the server message.
                hideLoading();
                String msg = checkContractBean.getMsg();
                Util.showTextBToast(getContext(), msg, false);
            }
        }
    }

    private void isMustSignContract(boolean pass, String failureReason) {

        // Each outcome of the check hides this indicator, except the one that sends the audit,
        // which leaves that to the audit handlers.
        showLoading();

        //先检查提货体验、签署合同与信息记录，都不需要处理时才提交审核
        disposable = RetrofitManagerHeTong.getInstance(getContext()).getApiService(Api.class).getCheckNewContract("serciceDetailAudit")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new IsCheckContractCunsumer(pass, failureReason), new ErrorConsumer());
    }

    private OnUpdateTypeListener updateTypeListener;

    /**
     * Optional; with none set, a successful audit still updates this view through init.
     */
    public void setUpdateTypeListener(OnUpdateTypeListener updateTypeListener) {
        this.updateTypeListener = updateTypeListener;
    }

    public interface OnUpdateTypeListener {
        void updateType(int type, String failureReason);
    }
}
