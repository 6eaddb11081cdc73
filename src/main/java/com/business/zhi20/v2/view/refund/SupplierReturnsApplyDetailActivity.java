/*
 * Shows the detail of one supplier return-and-refund request, identified by the refund id in the
 * launching Intent, and lets the user act on it. initView2 reads the id, gets the view model,
 * wires three list adapters and starts a refresh; the refresh listener from initEvent calls
 * getDetailData, and the success LiveData hands the body to initViewData, which fills texts,
 * toggles rows and rebuilds the action buttons. A code-11 button first runs checkMoney, whose
 * answer picks a remark dialog, a balance dialog or a reminder dialog, and submitting the remark
 * calls putButtonNet. Its success posts a RefundKaForwardEventBean that this activity also
 * receives in toUpdate, so the detail reloads; EventBus registration in initView2 is paired with
 * unregister in onDestroy.
 */
package com.business.zhi20.v2.view.refund;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.ReturnKa_SupplerDetailModel;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.convergePay.RechargeListPayActivity;
import com.business.zhi20.v2.view.refund.adapter.ImageShowAdapter;
import com.business.zhi20.v2.view.refund.adapter.ReturnListAdapter;
import com.business.zhi20.v2.view.refund.coustomview.RefundButtonView;
import com.business.zhi20.v2.view.refund.coustomview.SettlementDetailsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.SystemUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.NiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewConvertListener;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.example.commonlib.eventbus.RefundKaForwardEventBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundButtonBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundExamineDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundStatusBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundStockAuditData;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * describe：供应商申请退货退款
 */
public class SupplierReturnsApplyDetailActivity extends BaseActivity {
    /**
     * Obtained in initView2 and shared by every request and observer below; toUpdate checks it for
     * null because an event could arrive before it is set.
     */
    ReturnKa_SupplerDetailModel returnDetailModel;
    /**
     * Read from the "refundId" extra written by launch; every request on this screen (detail,
     * checkMoney, putButtonNet) and every launched sub-screen uses this one value.
     */
    String refundId;
    /**
     * Created empty in initView2 and refilled with the order list after each successful detail
     * load.
     */
    ReturnListAdapter orderListAdapter;
    /**
     * Two separate ImageShowAdapter instances so the applicant's photos and the audit photos fill
     * different grids and open their own previews on click.
     */
    ImageShowAdapter supplierImageAdapter;
    ImageShowAdapter rejectImageAdapter;
    /**
     * Body of the last successful detail load, null until the first one arrives; the copy button
     * reads the order number from it.
     */
    RefundExamineDetailBean examineDetail;

    @BindView(R.id.return_other_order_Layout)
    RelativeLayout return_other_order_Layout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.settlementView)
    SettlementDetailsView settlementView;
    @BindView(R.id.detail_refund_title)
    TextView detail_refund_title;
    @BindView(R.id.detail_refund_time)
    CountdownView detail_refund_time;
    @BindView(R.id.detail_refund_reason)
    TextView detail_refund_reason;
    @BindView(R.id.detail_refund_check)
    TextView detail_refund_check;
    @BindView(R.id.moneyLayout1)
    LinearLayout moneyLayout1;
    @BindView(R.id.detail_refund_order_apply_money)
    TextView detail_refund_order_apply_money;
    @BindView(R.id.moneyLayout2)
    LinearLayout moneyLayout2;
    @BindView(R.id.detail_refund_order_predict_money_title)
    TextView detail_refund_order_predict_money_title;
    @BindView(R.id.detail_refund_order_predict_money)
    TextView detail_refund_order_predict_money;
    @BindView(R.id.detail_refund_order_refundId)
    TextView detail_refund_order_refundId;
    @BindView(R.id.detail_refund_order_time)
    TextView detail_refund_order_time;
    @BindView(R.id.detail_refund_order_returns_reason)
    TextView detail_refund_order_returns_reason;
    @BindView(R.id.btnLayout)
    LinearLayout btnLayout;
    @BindView(R.id.detail_refund_order_recyclerView)
    RecyclerView order_recyclerView;
    @BindView(R.id.detail_refund_reason_recyclerView)
    RecyclerView reject_img_recyclerView;
    @BindView(R.id.detail_refund_order_warnMsg)
    TextView detail_refund_order_warnMsg;

    @BindView(R.id.supplier_apply_recyclerView)
    RecyclerView supplier_apply_img_recyclerView;

    @BindView(R.id.detail_refund_order_give_money)
    TextView detail_refund_order_give_money;
    @BindView(R.id.give_moneyLayout)
    LinearLayout give_moneyLayout;

    @BindView(R.id.tv_transation_status)
    TextView tv_transation_status;
    @BindView(R.id.tv_transation_time)
    TextView tv_transation_time;
    @BindView(R.id.iv_transation_status)
    ImageView iv_transation_status;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.llt_contact_customer_service)
    LinearLayout llt_contact_customer_service;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Takes one loaded detail and maps it onto the screen; it is called again on every reload, so
     * each view it touches is explicitly set visible or gone rather than only shown. The status
     * header is filled first by setOrderStatusImg, then the money rows, images, action buttons,
     * offline-document entry and settlement list.
     */
    private void initViewData(RefundExamineDetailBean data) {
        //订单状态图标
        setOrderStatusImg(data);
        tv_transation_status.setText(data.getApply_status_text());
        tv_transation_time.setText("创建时间："+data.getApply_at());
        //提货凭证
        if (data.getAudit_data()!=null){
            // When audit data is absent this block is skipped, so the audit image grid keeps
            // whatever visibility and images it had from an earlier load.
            if (data.getAudit_data().getAudit_photo()!=null&&data.getAudit_data().getAudit_photo().size()!=0){
                reject_img_recyclerView.setVisibility(View.VISIBLE);
                rejectImageAdapter.setNewData(data.getAudit_data().getAudit_photo());
            }else {
                reject_img_recyclerView.setVisibility(View.GONE);
            }
        }
        //编号
        detail_refund_order_refundId.setText(data.getRefund_order_sn());
        //申请预付款退款金额
        detail_refund_order_apply_money.setText("¥" + data.getApply_money());
        //预计提前核销占
        detail_refund_order_predict_money.setText("-¥" + data.getPredict_deduct_month());
        //申请时间
        detail_refund_order_time.setText(data.getApply_at());
        detail_refund_order_warnMsg.setText(data.getHint_msg());

        // Both amounts arrive as strings. Each is parsed on its own; one that fails to parse
        // (null or not numeric) hides its row.
        try {
            double money=Double.parseDouble(data.getApply_money());
            // Example: "0.00" parses to 0.0 and hides the row, "12.50" parses to 12.5 and shows
            // "¥12.50" as set above.
            if(money>0){
                moneyLayout1.setVisibility(View.VISIBLE);
            }else{
                moneyLayout1.setVisibility(View.GONE);
            }
        }catch (Exception e){
            moneyLayout1.setVisibility(View.GONE);
        }
        try {
            double predictMoney=Double.parseDouble(data.getPredict_deduct_month());
            if(predictMoney>0){
                moneyLayout2.setVisibility(View.VISIBLE);
            }else{
                moneyLayout2.setVisibility(View.GONE);
            }
        }catch (Exception e){
            moneyLayout2.setVisibility(View.GONE);
        }
        //赠金金额
        double give_moneyDouble = 0.0;
        // A missing or unparsable gift amount leaves the value at 0.0, which falls into the hidden
        // branch below; the row text uses the raw string, so "5.00" shows as "¥5.00".
        try {
            give_moneyDouble = Double.parseDouble(data.getGive_money());
        } catch (Exception e) {

        }

        if (give_moneyDouble > 0) {
            detail_refund_order_give_money.setText("¥" + data.getGive_money());
            give_moneyLayout.setVisibility(View.VISIBLE);
        } else {
            give_moneyLayout.setVisibility(View.GONE);
        }

        //退货理由
        if (data.getApply_data()!=null){
            // If the photo list is null the adapter is not reset, so photos from a previous load
            // stay visible.
            detail_refund_order_returns_reason.setText(data.getApply_data().getRemark());
            //提货凭证
            if (data.getApply_data().getPhotos() != null) {
                supplierImageAdapter.setNewData(data.getApply_data().getPhotos());
            }
        }

        // Buttons come from the server each load; removeAllViews runs first so a refresh does not
        // stack a second set on top of the old one.
        if (data.getButton() != null && data.getButton().size() != 0) {
            btnLayout.setVisibility(View.VISIBLE);
            btnLayout.removeAllViews();
            // The list is walked from the end, so for buttons [A, B] B is added first and A ends
            // up as the last child of btnLayout.
            for (int i = data.getButton().size() - 1; i >= 0; i--) {
                RefundButtonBean button = data.getButton().get(i);
                RefundButtonView buttonView = new RefundButtonView(activity);
                buttonView.setData(button);
                btnLayout.addView(buttonView);
                buttonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only codes 11 and 12 act; a button with any other code is shown but does
                        // nothing when tapped.
                        int code = button.getCode();
                        switch (code) {
                            case 11:
                                //同意退货
                                showLoading();
                                // The result comes back through checkMoneySuccess or
                                // checkMoneyError, and both observers hide the loading shown just
                                // before.
                                returnDetailModel.checkMoney(button.getCode(), refundId);
                                break;
                            case 12:
                                //拒绝
                                ReasonForRejectionActivity.launch(activity, ReasonForRejectionActivity.TYPE_REJECT, button.getCode(), refundId);
                                break;
                        }
                    }
                });
            }
        } else {
            btnLayout.setVisibility(View.GONE);
            btnLayout.removeAllViews();
        }

        //线下相关的单据
        return_other_order_Layout.setVisibility(data.getOffline_apply_status() == 1 ? View.VISIBLE : View.GONE);
        //结算明细展示列表
        if (data.getDeal_info() != null && data.getDeal_info().size() > 0) {
            // The settlement view gets the full deal list only when it has at least one entry; an
            // empty or null list hides it.
            settlementView.setVisibility(View.VISIBLE);
            settlementView.setData(data.getDeal_info());
        } else {
            settlementView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets defaults first (title from the audit status text or empty, countdown hidden, reason
     * from the audit remark), then lets the status switch override them; the countdown replaces
     * the title only for statuses 0 and 1 with time left.
     */
    private void setOrderStatusImg(RefundExamineDetailBean data) {
        int status = data.getApply_status();
        RefundStockAuditData auditData = data.getAudit_data();
        detail_refund_title.setText(auditData != null ? auditData.getAudit_status_text() : "");
        detail_refund_time.setVisibility(View.GONE);
        //备货理由
        if (auditData != null && !TextUtils.isEmpty(auditData.getAudit_remark())) {
            detail_refund_reason.setText(auditData.getAudit_remark());
            detail_refund_reason.setVisibility(View.VISIBLE);
        } else {
            detail_refund_reason.setText("");
            detail_refund_reason.setVisibility(View.GONE);
        }

        // Statuses not listed here leave the icon as set by an earlier load, or as the layout
        // defines it on the first load.
        switch (status) {
            case 0://待审核(倒计时)
            case 1:
                iv_transation_status.setImageResource(R.mipmap.zhi_order_pending_review);
                // With no audit data or no remaining time, statuses 0 and 1 keep the default title
                // and the countdown stays hidden.
                if (auditData != null && auditData.getRemain_audit_time() > 0) {
                    detail_refund_title.setText("剩余处理时间：");
                    detail_refund_time.start(auditData.getRemain_audit_time());//剩余时间
                    // An empty message leaves the audit remark set above in place instead of
                    // clearing it.
                    if (!TextUtils.isEmpty(auditData.getMsg())) {
                        detail_refund_reason.setText(auditData.getMsg());
                        detail_refund_reason.setVisibility(View.VISIBLE);
                    }
                    detail_refund_time.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
            case 101:
                iv_transation_status.setImageResource(R.mipmap.zhi_order_cancelled);
                break;
            case 102:
            case 103:
                iv_transation_status.setImageResource(R.mipmap.zhi_order_close);
                break;
            case 91:
                iv_transation_status.setImageResource(R.mipmap.zhi_order_paid);
                break;
            case 3:
                iv_transation_status.setImageResource(R.mipmap.zhi_order_pending_review);
                break;
            case 90:
                iv_transation_status.setImageResource(R.mipmap.zhi_order_agree);
                break;
            case 92:
                iv_transation_status.setImageResource(R.mipmap.zhi_order_pay_success);
                break;
            default:
                break;
        }
    }


    /**
     * Entry point for other screens; the extra key must stay "refundId" to match what initView2
     * reads.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, SupplierReturnsApplyDetailActivity.class);
        intent.putExtra("refundId", id);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_supplier_returns_apply_detail);
    }


    /**
     * Sets up everything that must exist before the first data arrives: the adapters must be
     * created here because initEvent attaches click listeners to them and initViewData fills them.
     */
    @Override
    protected void initView2(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case this setup runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        llt_contact_customer_service.setVisibility(View.VISIBLE);

        mTvTitle.setText("退款详情");
        refundId = getIntent().getStringExtra("refundId");
        // ViewModelProviders scopes the model to this activity, so its LiveData survives
        // configuration changes and observers re-attach to the same instance.
        returnDetailModel = ViewModelProviders.of(this).get(ReturnKa_SupplerDetailModel.class);

        orderListAdapter = new ReturnListAdapter(new ArrayList<>());
        rejectImageAdapter = new ImageShowAdapter(new ArrayList<>());
        supplierImageAdapter = new ImageShowAdapter(new ArrayList<>());
        order_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        order_recyclerView.setAdapter(orderListAdapter);
        supplier_apply_img_recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        supplier_apply_img_recyclerView.setAdapter(supplierImageAdapter);
        reject_img_recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        reject_img_recyclerView.setAdapter(rejectImageAdapter);

        // Only pull-to-refresh is used; autoRefresh fires the refresh listener set in initEvent,
        // which requests the detail.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.autoRefresh();

        // A null response or body still ends the refresh animation but leaves the previous content
        // and layout state unchanged.
        returnDetailModel.refundDetailData.getSuccessLiveData().observe(this, listBaseData -> {
            refreshLayout.finishRefresh();
            if (listBaseData != null && listBaseData.getBody() != null) {
                examineDetail = listBaseData.getBody();
                initViewData(examineDetail);
                orderListAdapter.setNewData(examineDetail.getOrder_list());
                typeLayout.showContent();
            }
        });
        // A failed detail load switches the layout to its error view; its retry click is handled
        // by the action listener in initEvent.
        returnDetailModel.errorLiveData.getErrorLiveData().observe(this, data -> {
            hideLoading();
            refreshLayout.finishRefresh();
            typeLayout.showLoadError();
            showError(data.getMsg());
        });


        // The success posts an update event that toUpdate in this same activity receives, which
        // triggers a fresh detail load.
        returnDetailModel.buttonSuccess.getSuccessLiveData().observe(this, data -> {
            hideLoading();
            EventBus.getDefault().post(new RefundKaForwardEventBean(true));
        });
        returnDetailModel.buttonError.getErrorLiveData().observe(this, data -> {
            hideLoading();
            showError(data.getMsg());
        });


        //校验余额提示
        returnDetailModel.checkMoneySuccess.getSuccessLiveData().observe(this, data -> {
            hideLoading();
            RefundStatusBean bean = data.getBody();
            // The response code picks the next step, and the btnCode from the response is passed
            // through so the final putButtonNet call sends it.
            int code = bean.getCode();
            switch (code) {
                case 200:
                    //打开填写备注
                    showMarkDialog(bean.getBtnCode());
                    break;
                case 10020:
                    //余额不足
                    showBalanceDialog(bean.getBtnCode(), bean.getTitle(), bean.getMsg());
                    break;
                case 10021:
                    //预存提醒
                    showRemindDialog(bean.getBtnCode(), bean.getTitle(), bean.getMsg());
                    break;
                default:
                    // Any code other than 200, 10020 or 10021 only shows the server message and
                    // stops the flow.
                    showError(bean.getMsg());
            }
        });
        returnDetailModel.checkMoneyError.getErrorLiveData().observe(this, data -> {
            hideLoading();
            showError(data.getMsg());
        });

    }

    /**
     * Falls back to a default title when the server sends none. Callback type 1 opens the recharge
     * screen; any other type goes straight on to the remark dialog with the same button code.
     */
    private void showBalanceDialog(int btnCode, String title, String msg) {
        if (TextUtils.isEmpty(title)) title = "余额不足";
        CommonAlertDialog alertDialog = new CommonAlertDialog();
        alertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                if (type == 1) {
                    RechargeListPayActivity.openActivity(SupplierReturnsApplyDetailActivity.this);
                }else{
                    showMarkDialog(btnCode);
                }
            }
        });
        alertDialog.setType(1);
        alertDialog.setViewStyle(false, true, false);
        alertDialog.setOutOnclick(true, false, false);
        // Width is 320 converted through Util.sp2pxs, height wraps the content, and the dialog is
        // centered.
        alertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        alertDialog.setViewContent(title, msg, "同意退款", "立即充值");
        alertDialog.showDialog(this, this.getSupportFragmentManager());
    }

    /**
     * Bottom sheet that collects an optional remark before the action request is sent. The close
     * button only dismisses it; commit trims the text, dismisses, shows loading and calls
     * putButtonNet, whose success or error observer hides the loading again.
     */
    private void showMarkDialog(int btnCode) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_marke_supplier_return)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        //获取dialog中的控件进行操作
                        EditText editText = holder.getView(R.id.editNote);
                        TextView tipNum = holder.getView(R.id.tvTipNum);
                        holder.setOnClickListener(R.id.closeBtn, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tvCommit, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Trimming means a remark of only spaces is sent as an empty
                                // string.
                                String remark = editText.getText().toString().trim();
                                dialog.dismiss();
                                //提交审核信息
                                showLoading();
                                returnDetailModel.putButtonNet(refundId, btnCode, remark, "");
                            }
                        });
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Shows the live length against 500, e.g. typing 12 characters
                                // displays "12/500".
                                tipNum.setText(s.length() + "/500");
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                    }
                })
                .setDimAmount(0.6f) //调节灰色背景透明度[0-1]
                .setShowBottom(true)     //是否从底部弹出
                .setOutCancel(false)    //点击外部是否可以关闭
                .show(getSupportFragmentManager());      //显示dialog
    }

    /**
     * Same dialog layout as the balance dialog, but only callback type 1 continues to the remark
     * dialog; any other type does nothing here.
     */
    private void showRemindDialog(int btnCode, String title, String msg) {
        if (TextUtils.isEmpty(title)) title = "退款预扣提醒";
        CommonAlertDialog alertDialog = new CommonAlertDialog();
        alertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                if (type == 1) {
                    //打开填写备注
                    showMarkDialog(btnCode);
                }
            }
        });
        alertDialog.setType(1);
        alertDialog.setViewStyle(false, true, false);
        alertDialog.setOutOnclick(true, false, false);
        alertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        alertDialog.setViewContent(title, msg, "暂不处理", "我已知晓");
        alertDialog.showDialog(this, this.getSupportFragmentManager());
    }

    /**
     * Adds the listeners that depend on the model and adapters created in initView2, so it needs
     * that setup to have run.
     */
    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both the automatic refresh from initView2 and a manual pull land here.
                returnDetailModel.getDetailData(refundId);
            }
        });

        // Customizes the empty state: its action button is configured but switched off by
        // setShowBt(false).
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity entity = super.getEmptyData();
                entity.setShowBt(false);
                entity.setBtText(SupplierReturnsApplyDetailActivity.this.getResources().getString(R.string.zhi20_v2_name_211));
                entity.setBtColor(SupplierReturnsApplyDetailActivity.this.getResources().getColor(R.color.white));
                entity.setBtDrawable(SupplierReturnsApplyDetailActivity.this.getResources().getDrawable(R.drawable.shape_gradient_bg_2));
                entity.setTitle("您还没有相关退款订单哦~~~~~");
                entity.setPhotoDrawable(SupplierReturnsApplyDetailActivity.this.getResources().getDrawable(R.mipmap.zhi_v2_booking_order));
                return entity;
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                // Action type 4 is ignored; any other action shows the loading state and requests
                // the detail again.
                if (type != 4) {
                    typeLayout.showLoading();
                    returnDetailModel.getDetailData(refundId);
                }
            }
        });

        rejectImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview gets its own copy of the adapter's list, and the tapped position
                // indexes into that copy.
                ArrayList photoList = new ArrayList<>(rejectImageAdapter.getData());
                BigPicpPreviewActivity.openActivity(activity,position,photoList);
            }
        });

        supplierImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList photoList = new ArrayList<>(supplierImageAdapter.getData());
                BigPicpPreviewActivity.openActivity(activity,position,photoList);
            }
        });

    }

    /**
     * Single handler for the fixed controls bound through ButterKnife; the order-specific buttons
     * are wired separately in initViewData.
     */
    @OnClick({R.id.detail_refund_check, R.id.detail_refund_order_copy_button, R.id.llt_contact_customer_service, R.id.rlt_back,R.id.return_other_order_Layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_refund_check:
                //查看进度详情
                ReturnProgressDetailActivity.launch(activity, refundId);
                break;
            case R.id.detail_refund_order_copy_button:
                //复制
                if (examineDetail != null) {
                    SystemUtil.CopyText(activity, examineDetail.getRefund_order_sn());
                }
                break;
            case R.id.return_other_order_Layout:
                //退货线下单据详情
                ReturnOtherDetailActivity.launch(activity, refundId);
                break;
            case R.id.llt_contact_customer_service:
                //跳转在线客服
                startKeFu();
                break;
            case R.id.rlt_back:
                finish();
                break;
        }

    }

    /**
     * Unregisters the subscriber registered in initView2 so the bus holds no reference to a
     * destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 订阅方法,当接收到事件的时候,会调用该方法
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdate(RefundKaForwardEventBean event) {
        // Only events with isUpdate set trigger a reload, and MAIN mode runs it on the UI thread
        // so the observers update views directly.
        if (event != null && event.isUpdate && returnDetailModel != null) {
            returnDetailModel.getDetailData(refundId);
        }
    }
}
