/*
 * Shows the detail of one refund application, identified by the id passed through launch, and lets
 * the user copy the refund number, open related screens and preview images. initView2 builds the
 * adapters and the view model, starts an automatic refresh and observes the model's success and
 * error LiveData. The refresh listener set in initEvent calls getAllRefundDetail. Each successful
 * response is stored in examineDetail and drawn by initViewData, which first calls
 * setOrderStatusImg. The copy button and the ID-card image clicks read examineDetail, so they do
 * nothing until a response has been bound.
 */
package com.business.zhi20.v2.view.refund;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.SpecifyRolesDetailModel;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.refund.adapter.ImageShowAdapter;
import com.business.zhi20.v2.view.refund.adapter.KAReturnsApplyListAdapter;
import com.business.zhi20.v2.view.refund.adapter.KATransferAdapter;
import com.business.zhi20.v2.view.refund.coustomview.RefundButtonView;
import com.business.zhi20.v2.view.refund.coustomview.SettlementDetailsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.SystemUtil;
import com.example.commonlib.httplib.bean.beanresponse.RefundButtonBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundExamineDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundStockAuditData;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 退款申请详情
 */
public class SpecifyRolesReturnsApplyDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Status image picked by setOrderStatusImg from the application's apply_status.
     */
    @BindView(R.id.iv_transation_status)
    ImageView iv_transation_status;
    /**
     * 订单状态按钮
     */
    @BindView(R.id.btnLayout)
    LinearLayout btnLayout;

    //申请商品的
    @BindView(R.id.detail_refund_order_recyclerView)
    RecyclerView order_recyclerView;

    /**
     * Three-column grid of the photos attached to the application, filled by applyImgAdapter.
     */
    @BindView(R.id.ka_apply_recyclerView)
    RecyclerView ka_apply_recyclerView;

    //审核信息的驳回图片
    @BindView(R.id.detail_refund_reason_recyclerView)
    RecyclerView reject_img_recyclerView;

    //审核信息的申诉图片
    @BindView(R.id.shenshi_recyclerView)
    RecyclerView shenshi_recyclerView;

    //此退款申请线下结算的退款订单
    @BindView(R.id.return_other_order_Layout)
    RelativeLayout return_other_order_Layout;


    //赠送金额>0 时展示
    @BindView(R.id.give_moneyLayout)
    LinearLayout give_moneyLayout;

    @BindView(R.id.tv_transation_status)
    TextView tv_transation_status;
    @BindView(R.id.tv_transation_time)
    TextView tv_transation_time;
    //退款倒计时
    @BindView(R.id.detail_refund_time)
    CountdownView detail_refund_time;
    /**
     * Shows the audit status text, or the remaining-time label while the countdown is running.
     */
    @BindView(R.id.detail_refund_title)
    TextView detail_refund_title;
    @BindView(R.id.detail_refund_check)
    TextView detail_refund_check;
    /**
     * Audit remark, or the audit msg while the countdown runs; hidden when neither has text.
     */
    @BindView(R.id.detail_refund_reason)
    TextView detail_refund_reason;
    @BindView(R.id.detail_refund_order_returns_reason)
    TextView detail_refund_order_returns_reason;
    @BindView(R.id.detail_refund_order_refundId)
    TextView detail_refund_order_refundId;
    @BindView(R.id.detail_refund_order_apply_money)
    TextView detail_refund_order_apply_money;
    @BindView(R.id.detail_refund_order_number)
    TextView detail_refund_order_number;
    @BindView(R.id.detail_refund_order_total_all)
    TextView detail_refund_order_total_all;
    @BindView(R.id.detail_refund_order_predict_money_title)
    TextView detail_refund_order_predict_money_title;
    /**
     * Predicted deduction, always prefixed with "-¥" regardless of the value's own sign.
     */
    @BindView(R.id.detail_refund_order_predict_money)
    TextView detail_refund_order_predict_money;
    @BindView(R.id.detail_refund_order_give_money)
    TextView detail_refund_order_give_money;
    @BindView(R.id.detail_refund_order_time)
    TextView detail_refund_order_time;
    //提示信息
    @BindView(R.id.detail_refund_order_warnMsg_layout)
    LinearLayout warnMsgLayout;
    @BindView(R.id.detail_refund_order_warnMsg)
    TextView detail_refund_order_warnMsg;

    /**
     * Refresh container; load-more is disabled in initView2 and each refresh re-requests the
     * detail.
     */
    @BindView(2131299138)
    SmartRefreshLayout refreshLayout;
    /**
     * Switches the page between loading, content, empty and load-error states; content is shown
     * only after a response with a body arrives.
     */
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    /**
     * Made visible unconditionally in initView2; a click starts the customer-service chat through
     * startKeFu.
     */
    @BindView(R.id.llt_contact_customer_service)
    LinearLayout llt_contact_customer_service;
    /**
     * 申请人姓名、身份证信息
     */
    @BindView(R.id.apply_people_layout)
    LinearLayout apply_people_layout;
    @BindView(R.id.apply_name_text)
    TextView apply_name_text;
    @BindView(R.id.apply_ID_text)
    TextView apply_ID_text;
    @BindView(R.id.apply_img_1)
    ImageView apply_img_1;
    @BindView(R.id.apply_img_2)
    ImageView apply_img_2;
    @BindView(R.id.shenshi_Layout)
    LinearLayout shenshi_Layout;
    @BindView(R.id.shenshi_reason)
    TextView shenshi_reason;

    /**
     * Images attached to the audit result; tapping one opens the full-size preview at that
     * position.
     */
    ImageShowAdapter rejectImgAdapter;

    ImageShowAdapter applyImgAdapter;
    ImageShowAdapter appealImgAdapter;

    //订单详情

    RefundExamineDetailBean examineDetail;
    /**
     * Ordered goods list, filled from order_list in the success observer rather than in
     * initViewData.
     */
    KAReturnsApplyListAdapter returnsApplyAdapter;

    /**
     * Transfer-audit entries shown in ka_transfer_recyclerView when the response has any.
     */
    KATransferAdapter transferAdapter;

    /**
     * Obtained through ViewModelProviders in initView2, so it is scoped to this activity and kept
     * across configuration changes.
     */
    SpecifyRolesDetailModel detailModel;
    /**
     * 退款申请的id
     */
    String refundId;

    /**
     * The extra key "refundId" must match the key read by initView2, or the page requests the
     * detail with a null id.
     */
    public static void launch(Context context, String refundId) {
        Intent intent = new Intent(context, SpecifyRolesReturnsApplyDetailActivity.class);
        intent.putExtra("refundId", refundId);
        context.startActivity(intent);
    }


    /**
     * Fills every section from one response. Each optional block (reject images, gift amount,
     * hint, applicant, appeal, transfers, buttons, settlement) is both shown and hidden here, so a
     * later refresh with less data hides what an earlier one showed. Missing lists or objects hide
     * their section rather than clearing it.
     */
    private void initViewData(RefundExamineDetailBean detailBean) {
        //订单状态显示
        setOrderStatusImg(detailBean);
        tv_transation_status.setText(detailBean.getApply_status_text());
        tv_transation_time.setText("创建时间：" + detailBean.getApply_at());
        if (detailBean.getAudit_data() != null) {


            //被驳回的审核图片
            if (detailBean.getAudit_data().getAudit_photo() != null && detailBean.getAudit_data().getAudit_photo().size() != 0) {
                // Reject images appear only when audit_data has a non-empty photo list; with
                // audit_data null this RecyclerView's visibility is left unchanged.
                reject_img_recyclerView.setVisibility(View.VISIBLE);
                rejectImgAdapter.setNewData(detailBean.getAudit_data().getAudit_photo());
            } else {
                reject_img_recyclerView.setVisibility(View.GONE);
            }

        }
        //订单总数 退款金额

        detail_refund_order_number.setText(detailBean.getGoods_total_num() + "件");
        // The total line shows predict_apply_money, while the application amount below shows
        // apply_money.
        detail_refund_order_total_all.setText("¥" + detailBean.getPredict_apply_money());
        detail_refund_order_refundId.setText(detailBean.getRefund_order_sn());
        detail_refund_order_apply_money.setText("¥" + detailBean.getApply_money());
        detail_refund_order_predict_money.setText("-¥" + detailBean.getPredict_deduct_month());
        detail_refund_order_time.setText(detailBean.getApply_at());
        //显示赠送金额
        double give = 0.0;
        // A null or non-numeric give_money throws inside the try and leaves give at 0.0, which
        // hides the gift row. For example, "12.5" parses to 12.5 and shows the row, while "0" or
        // "abc" hides it.
        try {
            give = Double.parseDouble(detailBean.getGive_money());
        } catch (Exception e) {

        }
        if (give > 0) {
            detail_refund_order_give_money.setText("¥" + detailBean.getGive_money());
            give_moneyLayout.setVisibility(View.VISIBLE);
        } else {
            give_moneyLayout.setVisibility(View.GONE);
        }
        //提示信息
        if (TextUtils.isEmpty(detailBean.getHint_msg())) {
            warnMsgLayout.setVisibility(View.GONE);
        } else {
            warnMsgLayout.setVisibility(View.VISIBLE);
            detail_refund_order_warnMsg.setText(detailBean.getHint_msg());
        }

        //退款申请信息
        if (detailBean.getApply_data() != null) {
            detail_refund_order_returns_reason.setText(detailBean.getApply_data().getRemark());

            //退款申请图片
            if (detailBean.getApply_data().getPhotos() != null) {
                // A null photo list skips this call, so images already in the adapter from an
                // earlier response stay on screen.
                applyImgAdapter.setNewData(detailBean.getApply_data().getPhotos());
            }
            // 有申请人姓名时才显示姓名和身份证
            if (!TextUtils.isEmpty(detailBean.getApply_data().getUser_name())) {
                // The applicant block needs a non-empty user_name; the ID number and both ID-card
                // images are then shown even if they are empty.
                apply_people_layout.setVisibility(View.VISIBLE);
                apply_name_text.setText(detailBean.getApply_data().getUser_name());
                apply_ID_text.setText(detailBean.getApply_data().getUser_idcard());
                // Glide is tied to the activity, so the loads are cancelled with its lifecycle.
                Glide.with(activity).load(detailBean.getApply_data().getIdcard_front()).into(apply_img_1);
                Glide.with(activity).load(detailBean.getApply_data().getIdcard_back()).into(apply_img_2);
            } else {
                apply_people_layout.setVisibility(View.GONE);
            }

        } else {
            // Without apply_data, only the applicant block is hidden; the reason text and
            // application photos keep whatever they last showed.
            apply_people_layout.setVisibility(View.GONE);
        }
        //申诉信息
        if (detailBean.getAppeal_info() == null) {
            // A null appeal_info hides the whole appeal section; a non-null one shows its remark
            // even when it has no photos.
            shenshi_Layout.setVisibility(View.GONE);
        } else {
            shenshi_Layout.setVisibility(View.VISIBLE);
            shenshi_reason.setText(detailBean.getAppeal_info().getRemark());

            if (detailBean.getAppeal_info().getPhotos() != null && detailBean.getAppeal_info().getPhotos().size() != 0) {
                shenshi_recyclerView.setVisibility(View.VISIBLE);
                appealImgAdapter.setNewData(detailBean.getAppeal_info().getPhotos());
            } else {
                shenshi_recyclerView.setVisibility(View.GONE);
            }
        }


        //转派列表
        if (detailBean.getTransfer_audit() != null && detailBean.getTransfer_audit().size() != 0) {
            // Transfer entries are shown only for a non-empty transfer_audit list.
            ka_transfer_recyclerView.setVisibility(View.VISIBLE);
            transferAdapter.setNewData(detailBean.getTransfer_audit());
        } else {
            ka_transfer_recyclerView.setVisibility(View.GONE);
        }


        // The action buttons are rebuilt from scratch on every response.
        if (detailBean.getButton() != null && detailBean.getButton().size() != 0) {
            btnLayout.setVisibility(View.VISIBLE);
            // Clearing first stops a refresh from appending a second set of buttons.
            btnLayout.removeAllViews();

            // Iterates from the last button to the first, so the list order is reversed on screen:
            // [A, B, C] is added as C, B, A.
            for (int i = detailBean.getButton().size() - 1; i >= 0; i--) {
                RefundButtonBean buttonBean = detailBean.getButton().get(i);
                // Each RefundButtonView renders one RefundButtonBean and gets its own listener
                // that captures that iteration's bean.
                RefundButtonView buttonView = new RefundButtonView(activity);
                buttonView.setData(buttonBean);
                btnLayout.addView(buttonView);
                buttonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (buttonBean.getCode() != 21) {
                        }
                    }
                });
            }
        } else {

            btnLayout.setVisibility(View.GONE);
            btnLayout.removeAllViews();
        }

        // Only offline_apply_status == 1 shows the link to the offline-settled refund order; any
        // other value hides it.
        return_other_order_Layout.setVisibility(detailBean.getOffline_apply_status() == 1 ? View.VISIBLE : View.GONE);

        //展示结算
        if (detailBean.getDeal_info() != null && detailBean.getDeal_info().size() > 0) {
            // The settlement view renders the deal_info list itself and appears only when that
            // list has at least one entry.
            settlementView.setVisibility(View.VISIBLE);
            settlementView.setData(detailBean.getDeal_info());

        } else {
            settlementView.setVisibility(View.GONE);
        }

    }

    /**
     * Declared after initViewData, which uses it; ButterKnife binds it with the other fields
     * regardless of where it is declared.
     */
    @BindView(R.id.ka_transfer_recyclerView)
    RecyclerView ka_transfer_recyclerView;

    @BindView(R.id.settlementView)
    SettlementDetailsView settlementView;

    /**
     * Sets the status image and the audit header from apply_status and audit_data. It first resets
     * the title, countdown and reason to their non-countdown state, then lets the switch override
     * them.
     */
    private void setOrderStatusImg(RefundExamineDetailBean detailBean) {
        int state = detailBean.getApply_status();
        RefundStockAuditData auditData = detailBean.getAudit_data();
        //审核倒计时
        detail_refund_title.setText(auditData != null ? auditData.getAudit_status_text() : "");
        // Hidden by default; only the countdown branch below makes it visible again.
        detail_refund_time.setVisibility(View.GONE);

        // Each call sets the reason's text and visibility in both branches, so no text is left
        // over from an earlier response.
        if (auditData != null && !TextUtils.isEmpty(auditData.getAudit_remark())) {
            detail_refund_reason.setText(auditData.getAudit_remark());
            detail_refund_reason.setVisibility(View.VISIBLE);
        } else {
            detail_refund_reason.setText("");
            detail_refund_reason.setVisibility(View.GONE);
        }

        // Statuses 0 and 1 share one image and may start the countdown; 2 and 101 share one image,
        // and 102 and 103 share another.
        switch (state) {

            case 0:
            case 1:
                // The countdown runs only when the remaining audit time is above zero. With 0, or
                // with audit_data null, only the image changes.
                iv_transation_status.setImageResource(R.mipmap.zhi_order_pending_review);
                //退款审核中
                if (auditData != null && auditData.getRemain_audit_time() > 0) {
                    // Replaces the audit status text set above while time remains.
                    detail_refund_title.setText("剩余处理时间：");
                    // The remaining time is passed to CountdownView.start unchanged.
                    detail_refund_time.start(auditData.getRemain_audit_time());

                    // A non-empty msg replaces the audit remark shown above; an empty one keeps
                    // the remark.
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
            case 3:
                // Status 3 reuses the pending-review image but never starts the countdown.
                iv_transation_status.setImageResource(R.mipmap.zhi_order_pending_review);
                break;
            case 90:
                iv_transation_status.setImageResource(R.mipmap.zhi_order_agree);
                break;
            case 91:
                iv_transation_status.setImageResource(R.mipmap.zhi_order_paid);
                break;
            case 92:
                iv_transation_status.setImageResource(R.mipmap.zhi_order_pay_success);
                break;
            case 102:
            case 103:
                iv_transation_status.setImageResource(R.mipmap.zhi_order_close);
                break;
            // Any status not listed leaves the image as it was, possibly from an earlier response.
            default:


                break;
        }
    }


    @Override
    protected void initLayout() {
        // Layout whose views the @BindView fields refer to.
        setContentView(R.layout.activity_ka_returns_apply_detail);
    }

    /**
     * Builds the adapters, attaches the LiveData observers and starts the first load. initEvent
     * attaches click listeners to these adapters and to detailModel, so they must exist before it
     * runs.
     */
    @Override
    protected void initView2(Bundle savedInstanceState) {

        // The customer-service entry is always visible on this page.
        llt_contact_customer_service.setVisibility(View.VISIBLE);
        mTvTitle.setText("退款详情");

        // Null when the activity is started without launch, because nothing else supplies a
        // fallback.
        refundId = getIntent().getStringExtra("refundId");


        detailModel = ViewModelProviders.of(this).get(SpecifyRolesDetailModel.class);
        //申请的订单列表
        returnsApplyAdapter = new KAReturnsApplyListAdapter(new ArrayList<>());
        //KA审核人列表

        transferAdapter = new KATransferAdapter(new ArrayList<>());


        //被驳回的图片
        rejectImgAdapter = new ImageShowAdapter(new ArrayList<>());

        //申请的图片凭证
        applyImgAdapter = new ImageShowAdapter(new ArrayList<>());
        //申诉的图片凭证
        appealImgAdapter = new ImageShowAdapter(new ArrayList<>());
        // The goods list is vertical; the three image lists use a three-column grid.
        order_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        order_recyclerView.setAdapter(returnsApplyAdapter);
        //申请截图
        ka_apply_recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        ka_apply_recyclerView.setAdapter(applyImgAdapter);
        //退款不通过图片
        reject_img_recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        reject_img_recyclerView.setAdapter(rejectImgAdapter);
        //申诉图片

        shenshi_recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        shenshi_recyclerView.setAdapter(appealImgAdapter);

        ka_transfer_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ka_transfer_recyclerView.setAdapter(transferAdapter);

        // The detail is a single record, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        //进入页面调用接口
        refreshLayout.autoRefresh();

        // Observing with this activity as owner delivers responses only while it is active and
        // removes the observer when it is destroyed.
        detailModel.detailBeanLiveData.getSuccessLiveData().observe(this, response -> {

            // Every response ends the refresh; only one with a body binds the page and switches
            // typeLayout to content.
            refreshLayout.finishRefresh();
            if (response != null && response.getBody() != null) {


                // Kept in a field so the copy button and the ID-card previews can read the latest
                // response.
                examineDetail = response.getBody();

                initViewData(examineDetail);
                // Set here and not in initViewData, so the goods list updates only on this path.
                returnsApplyAdapter.setNewData(examineDetail.getOrder_list());

                typeLayout.showContent();


            }

        });

        // Errors end the refresh, switch to the load-error state and show the server message;
        // earlier content stays in the views behind that state.
        detailModel.errorData.getErrorLiveData().observe(this, responseError -> {
            hideLoading();
            refreshLayout.finishRefresh();
            typeLayout.showLoadError();
            showError(responseError.getMsg());
        });
    }


    @Override
    protected void initEvent(Bundle savedInstanceState) {
        // The base class's event setup runs before this page adds its own listeners.
        super.initEvent(savedInstanceState);
        // Both autoRefresh in initView2 and a pull gesture end up here, so there is a single
        // request path.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                detailModel.getAllRefundDetail(refundId);
            }
        });


        // Configures the empty state: a custom title and picture, with the action button hidden.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {


                // Starts from the library defaults and overrides only the fields set below.
                MultipleTypeDataEntity entity = super.getEmptyData();
                //隐藏按钮
                entity.setShowBt(false);
                entity.setBtText(getResources().getString(R.string.zhi20_v2_name_211));
                entity.setBtColor(getResources().getColor(R.color.white));
                entity.setBtDrawable(getResources().getDrawable(R.drawable.shape_gradient_bg_2));
                entity.setTitle("您还没有相关退款订单哦~~~~~");
                entity.setPhotoDrawable(getResources().getDrawable(R.mipmap.zhi_v2_booking_order));
                return entity;
            }
        });
        // Action code 4 is ignored; any other code shows the loading state and requests the detail
        // again.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int i) {
                //加载失败后重新加载
                if (i != 4) {
                    typeLayout.showLoading();
                    detailModel.getAllRefundDetail(refundId);
                }
            }
        });

        // The three image adapters share one pattern: copy the adapter data into an ArrayList and
        // open the preview at the tapped position.
        rejectImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A new ArrayList is built from getData, so the preview gets a list separate from
                // the adapter's own.
                ArrayList<String> urls = new ArrayList<>(rejectImgAdapter.getData());
                BigPicpPreviewActivity.openActivity(activity, position, urls);
            }
        });
        applyImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> urls = new ArrayList<>(applyImgAdapter.getData());
                BigPicpPreviewActivity.openActivity(activity, position, urls);
            }
        });
        appealImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> urls = new ArrayList<>(appealImgAdapter.getData());
                BigPicpPreviewActivity.openActivity(activity, position, urls);
            }
        });

        // Each ID-card image opens the preview with a one-element list, so the index is always 0.
        apply_img_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until a response with apply_data has been stored.
                if (examineDetail != null && examineDetail.getApply_data() != null) {
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(examineDetail.getApply_data().getIdcard_front());
                    BigPicpPreviewActivity.openActivity(activity, 0, urls);
                }
            }
        });
        apply_img_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (examineDetail != null && examineDetail.getApply_data() != null) {
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(examineDetail.getApply_data().getIdcard_back());
                    BigPicpPreviewActivity.openActivity(activity, 0, urls);
                }
            }
        });


    }


    @OnClick({2131299306, 2131298373, 2131296914, 2131296910, 2131299213})
    public void onClick(View view) {
        // Handles the clicks bound by @OnClick; the back button's id comes from the common
        // library's R.
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            //复制订单号
            case R.id.detail_refund_order_copy_button:
                // Copying is skipped until a detail has loaded.
                if (examineDetail != null) {
                    SystemUtil.CopyText(activity, examineDetail.getRefund_order_sn());
                }
                break;
            case R.id.llt_contact_customer_service:
                //联系在线客服
                startKeFu();
                break;
            case R.id.return_other_order_Layout:
                // The offline-settled order screen gets the same refund id this page was opened
                // with.
                ReturnOtherDetailActivity.launch(activity, refundId);
                break;
            case R.id.detail_refund_check:

                // Tapping the audit check text opens the refund progress screen for the same
                // refund id.
                ReturnProgressDetailActivity.launch(activity, refundId);

                break;
            default:
                break;
        }
    }
}
