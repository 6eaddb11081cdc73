/*
 * Displays one refund application, identified by the "refundId" extra, and lets the user act on
 * it. initView2 wires the adapters and the LiveData observers on ReturnKa_SupplerDetailModel. A
 * successful detail response goes through initViewData and setOrderStatusImg, which fill the
 * sections and rebuild the action buttons. Button code 21 opens a mark dialog whose photos pass
 * through UploadPicManager: permission result, then picker result in onActivityResult, then an
 * UploadPicEventBean handled by uploadStatus. A successful putButtonNet posts a
 * RefundKaForwardEventBean, which toUpdate on this same registered activity turns into a fresh
 * getDetailData call.
 */
package com.business.zhi20.v2.view.refund;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.ReturnKa_SupplerDetailModel;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.refund.adapter.ImageAddAdapter;
import com.business.zhi20.v2.view.refund.adapter.ImageShowAdapter;
import com.business.zhi20.v2.view.refund.adapter.KAReturnsApplyListAdapter;
import com.business.zhi20.v2.view.refund.adapter.KATransferAdapter;
import com.business.zhi20.v2.view.refund.coustomview.RefundButtonView;
import com.business.zhi20.v2.view.refund.coustomview.SettlementDetailsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.SystemUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.NiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewConvertListener;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.example.commonlib.eventbus.RefundKaForwardEventBean;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundButtonBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundExamineDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundStockAuditData;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.rlvmanager.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class KAReturnsApplyDetailActivity extends BaseActivity {

    @BindView(R.id.llt_contact_customer_service)
    LinearLayout llt_contact_customer_service;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.apply_ID_text)
    TextView apply_ID_text;
    @BindView(R.id.apply_img_1)
    ImageView apply_img_1;
    @BindView(R.id.apply_img_2)
    ImageView apply_img_2;
    @BindView(R.id.apply_name_text)
    TextView apply_name_text;
    @BindView(R.id.apply_people_layout)
    LinearLayout apply_people_layout;
    @BindView(R.id.detail_refund_order_predict_money_title)
    TextView detail_refund_order_predict_money_title;
    @BindView(R.id.detail_refund_order_recyclerView)
    RecyclerView order_recyclerView;
    @BindView(R.id.detail_refund_title)
    TextView detail_refund_title;
    @BindView(R.id.detail_refund_reason)
    TextView detail_refund_reason;
    @BindView(R.id.detail_refund_time)
    CountdownView detail_refund_time;
    @BindView(R.id.detail_refund_check)
    TextView detail_refund_check;
    @BindView(R.id.detail_refund_reason_recyclerView)
    RecyclerView reject_img_recyclerView;
    @BindView(R.id.detail_refund_order_number)
    TextView detail_refund_order_number;
    @BindView(R.id.detail_refund_order_total_all)
    TextView detail_refund_order_total_all;
    @BindView(R.id.give_moneyLayout)
    LinearLayout give_moneyLayout;
    @BindView(R.id.detail_refund_order_give_money)
    TextView detail_refund_order_give_money;
    @BindView(R.id.detail_refund_order_returns_reason)
    TextView detail_refund_order_returns_reason;
    @BindView(R.id.ka_apply_recyclerView)
    RecyclerView ka_apply_recyclerView;
    @BindView(R.id.detail_refund_order_apply_money)
    TextView detail_refund_order_apply_money;
    @BindView(R.id.detail_refund_order_predict_money)
    TextView detail_refund_order_predict_money;
    @BindView(R.id.detail_refund_order_refundId)
    TextView detail_refund_order_refundId;
    @BindView(R.id.detail_refund_order_time)
    TextView detail_refund_order_time;
    @BindView(R.id.detail_refund_order_warnMsg)
    TextView detail_refund_order_warnMsg;
    @BindView(R.id.detail_refund_order_warnMsg_layout)
    LinearLayout warnMsgLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.return_other_order_Layout)
    RelativeLayout return_other_order_Layout;
    @BindView(R.id.iv_transation_status)
    ImageView iv_transation_status;
    @BindView(R.id.tv_transation_status)
    TextView tv_transation_status;
    @BindView(R.id.tv_transation_time)
    TextView tv_transation_time;
    @BindView(R.id.btnLayout)
    LinearLayout btnLayout;

    //审批人、审批意见
    @BindView(R.id.ka_transfer_recyclerView)
    RecyclerView ka_transfer_recyclerView;

    //申诉
    @BindView(R.id.shenshi_Layout)
    LinearLayout shenshi_Layout;
    @BindView(R.id.shenshi_reason)
    TextView shenshi_reason;
    @BindView(R.id.shenshi_recyclerView)
    RecyclerView shenshi_recyclerView;

    /**
     * Created in initView2 and used by every reload and button request; initEvent's listeners and
     * toUpdate depend on it being set.
     */
    ReturnKa_SupplerDetailModel detailModel;
    /**
     * Read from the intent extra that launch writes; every reload, button request and child screen
     * receives this value, so a missing extra reaches all of them as null.
     */
    String refundId;
    KAReturnsApplyListAdapter orderListAdapter;
    KATransferAdapter transferAdapter;

    @BindView(R.id.settlementView)
    SettlementDetailsView settlementView;

    /**
     * Read-only image grids for audit photos, application photos and appeal photos; each opens the
     * preview from its own data in initEvent.
     */
    ImageShowAdapter rejectImgAdapter, applyPhotoAdapter,appealImgAdapter;
    ImageAddAdapter addPhotoAdapter;

    /**
     * Backing list for the mark dialog's ImageAddAdapter. It is cleared each time the dialog is
     * built and read on commit, where empty entries are skipped.
     */
    List<String> photoUrls = new ArrayList<>();
    UploadPicManager uploadPicManager;
    /**
     * Last successful response body, null until the first load; the copy button and the ID card
     * previews check it before use.
     */
    RefundExamineDetailBean examineDetail;
    /**
     * Collects grant results for request code 1020 so their count can be compared with
     * uploadPicManager.mRequestPermissionCount.
     */
    private List<Integer> mRequestPermissionResult = new ArrayList<>();

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_ka_returns_apply_detail);
    }

    /**
     * Reloads the detail when an update event arrives with isUpdate true. This includes the event
     * this activity posts itself after a button request succeeds, so a successful mark refreshes
     * the screen. Events that arrive before detailModel exists are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdate(RefundKaForwardEventBean updateSuccess) {
        if (updateSuccess != null && updateSuccess.isUpdate && detailModel != null) {
            detailModel.getDetailData(refundId);
        }
    }

    /**
     * Handles upload results of type 19, the type given to UploadPicManager in initView2 and set
     * again by the add-photo click. The loading indicator is hidden for every event, even of other
     * types. The upload connection is closed after each event. On success with at least one URL,
     * the first URL is appended to the dialog's photo grid. A failed upload shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(UploadPicEventBean picEventBean) {
        hideLoading();
        if (picEventBean != null && picEventBean.type == 19) {
            if (picEventBean.isSuccess) {
                if (picEventBean.fileUrllist != null && picEventBean.fileUrllist.size() > 0) {
                    if (picEventBean.fileUrllist.get(0) != null && picEventBean.fileUrllist.get(0).length() >= 0) {
                        String fileUrl = picEventBean.fileUrllist.get(0);
                        String fileId = picEventBean.fileIdList.get(0);
                        // addPhotoAdapter exists only after showMarkDialog has run, because it is
                        // created there.
                        addPhotoAdapter.addData(fileUrl);
                    } else {
                        Util.showTextBToast(activity, getString(R.string.zhi20_v2_name_169), false);
                    }
                }
            } else {
                Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_169), false);
            }
        }
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {

        // The isRegistered check avoids a second register call, which EventBus rejects; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        llt_contact_customer_service.setVisibility(View.VISIBLE);
        mTvTitle.setText("退款详情");
        refundId = getIntent().getStringExtra("refundId");
        detailModel = ViewModelProviders.of(this).get(ReturnKa_SupplerDetailModel.class);

        // The manager is built with type 19 and an image category string; uploadStatus filters
        // events on that same 19.
        uploadPicManager = new UploadPicManager(activity, null, 19);
        uploadPicManager.setImageTYPE("refund_apply_data");
        // All adapters start empty and are filled later by the success observer and initViewData.
        orderListAdapter = new KAReturnsApplyListAdapter(new ArrayList<>());
        transferAdapter = new KATransferAdapter(new ArrayList<>());
        rejectImgAdapter = new ImageShowAdapter(new ArrayList<>());
        applyPhotoAdapter = new ImageShowAdapter(new ArrayList<>());

        appealImgAdapter = new ImageShowAdapter(new ArrayList<>());

        //订单列表
        order_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        order_recyclerView.setAdapter(orderListAdapter);
        //申请附件
        ka_apply_recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        ka_apply_recyclerView.setAdapter(applyPhotoAdapter);
        //驳回理由附件
        reject_img_recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        reject_img_recyclerView.setAdapter(rejectImgAdapter);
        //申诉
        shenshi_recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        shenshi_recyclerView.setAdapter(appealImgAdapter);

        //审批人、审批意见
        ka_transfer_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ka_transfer_recyclerView.setAdapter(transferAdapter);

        refreshLayout.setEnableLoadMore(false);
        // autoRefresh only puts the layout into its refreshing state; the data itself is loaded by
        // the refresh listener that initEvent attaches, which calls getDetailData with refundId.
        refreshLayout.autoRefresh();

        // The refresh spinner is always stopped; the content is shown only when the response has a body.
        detailModel.refundDetailData.getSuccessLiveData().observe(this, result -> {
            refreshLayout.finishRefresh();
            if (result != null && result.getBody() != null) {
                // Stored so the click handlers set up in initEvent (copy order number, ID card
                // previews) read the latest response.
                examineDetail = result.getBody();
                initViewData(examineDetail);
                orderListAdapter.setNewData(examineDetail.getOrder_list());
                typeLayout.showContent();
            }
        });
        // Any load failure stops the refresh, switches typeLayout to its error state and shows the
        // message; the action click set in initEvent retries.
        detailModel.errorLiveData.getErrorLiveData().observe(this, exception -> {
            hideLoading();
            refreshLayout.finishRefresh();
            typeLayout.showLoadError();
            showError(exception.getMsg());
        });

        // A successful button request updates no views directly; it posts the update event that
        // toUpdate answers with a reload.
        detailModel.buttonSuccess.getSuccessLiveData().observe(this, result -> {
            hideLoading();
            EventBus.getDefault().post(new RefundKaForwardEventBean(true));
        });
        detailModel.buttonError.getErrorLiveData().observe(this, exception -> {
            hideLoading();
            showError(exception.getMsg());
        });
    }

    /**
     * Fills the sections from one response. It runs again on every reload, so most sections set
     * both their shown and hidden state instead of relying on layout defaults.
     */
    private void initViewData(RefundExamineDetailBean body) {
        //设置状态图片
        setOrderStatusImg(body);
        tv_transation_status.setText(body.getApply_status_text());
        tv_transation_time.setText("创建时间：" + body.getApply_at());

        // When audit_data is null the reject-image grid keeps whatever visibility and images an
        // earlier load gave it.
        if (body.getAudit_data() != null) {
            if (body.getAudit_data().getAudit_photo() != null && body.getAudit_data().getAudit_photo().size() != 0) {
                reject_img_recyclerView.setVisibility(View.VISIBLE);
                rejectImgAdapter.setNewData(body.getAudit_data().getAudit_photo());
            } else {
                reject_img_recyclerView.setVisibility(View.GONE);
            }
        }

        detail_refund_order_number.setText(body.getGoods_total_num() + "件");
        detail_refund_order_total_all.setText("¥" + body.getPredict_apply_money());
        detail_refund_order_refundId.setText(body.getRefund_order_sn());
        detail_refund_order_apply_money.setText("¥" + body.getApply_money());
        // Amounts are displayed as the response strings with a currency prefix; the deduction gets
        // "-¥", so "30.00" shows as "-¥30.00".
        detail_refund_order_predict_money.setText("-¥" + body.getPredict_deduct_month());
        detail_refund_order_time.setText(body.getApply_at());

        // give_money is parsed only to decide visibility. A null, empty or non-numeric value
        // throws, the exception is swallowed and 0 remains, so the row hides; "12.50" parses to
        // 12.5 and shows "¥12.50".
        double giveMoney = 0;
        try {
            giveMoney = Double.parseDouble(body.getGive_money());
        } catch (Exception e) {

        }
        if (giveMoney > 0) {
            detail_refund_order_give_money.setText("¥" + body.getGive_money());
            give_moneyLayout.setVisibility(View.VISIBLE);
        } else {
            give_moneyLayout.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(body.getHint_msg())) {
            warnMsgLayout.setVisibility(View.GONE);
        } else {
            warnMsgLayout.setVisibility(View.VISIBLE);
            detail_refund_order_warnMsg.setText(body.getHint_msg());
        }

        if (body.getApply_data() != null) {
            //apply_data
            detail_refund_order_returns_reason.setText(body.getApply_data().getRemark());
            // If photos is null, applyPhotoAdapter keeps its list from the previous load.
            if (body.getApply_data().getPhotos() != null) {
                applyPhotoAdapter.setNewData(body.getApply_data().getPhotos());
            }
            // The applicant row is shown only when user_name is non-empty; the ID number and both
            // ID card images load with it, and the image clicks in initEvent preview these same
            // URLs.
            if (!TextUtils.isEmpty(body.getApply_data().getUser_name())) {
                apply_people_layout.setVisibility(View.VISIBLE);
                apply_name_text.setText(body.getApply_data().getUser_name());
                apply_ID_text.setText(body.getApply_data().getUser_idcard());
                Glide.with(activity).load(body.getApply_data().getIdcard_front()).into(apply_img_1);
                Glide.with(activity).load(body.getApply_data().getIdcard_back()).into(apply_img_2);
            } else {
                apply_people_layout.setVisibility(View.GONE);
            }
        } else {
            apply_people_layout.setVisibility(View.GONE);
        }

        //申诉信息
        if (body.getAppeal_info() == null) {
            shenshi_Layout.setVisibility(View.GONE);
        }else{
            shenshi_Layout.setVisibility(View.VISIBLE);
            shenshi_reason.setText(body.getAppeal_info().getRemark());
            if (body.getAppeal_info().getPhotos() != null && body.getAppeal_info().getPhotos().size() != 0) {
                shenshi_recyclerView.setVisibility(View.VISIBLE);
                appealImgAdapter.setNewData(body.getAppeal_info().getPhotos());
            } else {
                shenshi_recyclerView.setVisibility(View.GONE);
            }
        }

        // Transfer audit entries are shown only when the list is non-null and non-empty.
        if(body.getTransfer_audit() != null && body.getTransfer_audit().size() != 0){
            ka_transfer_recyclerView.setVisibility(View.VISIBLE);
            transferAdapter.setNewData(body.getTransfer_audit());
        }else{
            ka_transfer_recyclerView.setVisibility(View.GONE);
        }

        if (body.getButton() != null && body.getButton().size() != 0) {
            btnLayout.setVisibility(View.VISIBLE);
            // Buttons are rebuilt on each load; removeAllViews keeps reloads from stacking copies.
            btnLayout.removeAllViews();
            // Iterating from the last index adds views in reverse response order: for buttons [A,
            // B, C] the layout receives C, then B, then A.
            for (int i = body.getButton().size() - 1; i >= 0; i--) {
                RefundButtonBean button = body.getButton().get(i);
                RefundButtonView buttonView = new RefundButtonView(activity);
                buttonView.setData(button);

                btnLayout.addView(buttonView);
                // Each listener captures its own button. Only codes 21, 22 and 23 lead anywhere; a
                // tap on any other code does nothing.
                buttonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (button.getCode()) {
                            case 21:
                                //弹出标记窗体
                                showMarkDialog(button.getCode());
                                break;
                            case 22:
                                // The rejection screen is started without a request code, so no
                                // result comes back to onActivityResult.
                                ReasonForRejectionActivity.launch(activity, ReasonForRejectionActivity.TYPE_REJECT,
                                        button.getCode(), refundId);
                                break;
                            case 23:
                                // Opens the forwarding screen for the same refund id.
                                KAForwardDepartmentActivity.launch(activity, refundId);
                                break;
                            default:

                                break;
                        }
                    }
                });
            }
        } else {
            btnLayout.setVisibility(View.GONE);
            btnLayout.removeAllViews();
        }

        // The other-orders entry appears only when offline_apply_status equals 1; tapping it is
        // handled in onClick.
        return_other_order_Layout.setVisibility(body.getOffline_apply_status() == 1 ? View.VISIBLE : View.GONE);

        // The settlement block is shown only for a non-empty deal_info list, which is passed to
        // the view whole.
        if (body.getDeal_info() != null && body.getDeal_info().size() > 0) {
            settlementView.setVisibility(View.VISIBLE);
            settlementView.setData(body.getDeal_info());
        } else {
            settlementView.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point for this screen. The id is stored under "refundId", the key initView2 reads
     * back, so both must stay the same.
     */
    public static void launch(Context activity, String detailId) {
        Intent intent = new Intent(activity, KAReturnsApplyDetailActivity.class);
        intent.putExtra("refundId", detailId);
        activity.startActivity(intent);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        // Pull-to-refresh always reloads the same refundId; load-more was disabled in initView2.
        refreshLayout.setOnRefreshListener(refreshLayout -> detailModel.getDetailData(refundId));

        // Empty-state content: the button is hidden with setShowBt(false) while its text, color
        // and background are still configured; the title and image are set here.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity emptyData = super.getEmptyData();

                emptyData.setShowBt(false);
                emptyData.setBtText(getResources().getString(R.string.zhi20_v2_name_211));
                emptyData.setBtColor(getResources().getColor(R.color.white));
                emptyData.setBtDrawable(getResources().getDrawable(R.drawable.shape_gradient_bg_2));

                emptyData.setTitle("您还没有相关退款订单哦~~~~~");
                emptyData.setPhotoDrawable(getResources().getDrawable(R.mipmap.zhi_v2_booking_order));
                return emptyData;
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int status) {
                // Action clicks with status 4 are ignored; any other status shows loading and
                // retries the load.
                if (status != 4) {
                    typeLayout.showLoading();
                    detailModel.getDetailData(refundId);
                }
            }
        });
        // The preview receives a new list copied from the adapter's current data and the tapped
        // position, so it opens at the tapped image.
        rejectImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> imgList = new ArrayList<>(rejectImgAdapter.getData());
                BigPicpPreviewActivity.openActivity(activity, position, imgList);
            }
        });
        applyPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> imgList = new ArrayList<>(applyPhotoAdapter.getData());
                BigPicpPreviewActivity.openActivity(activity, position, imgList);
            }
        });

        //点击申诉的图片可查看大图
        appealImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> imgList = new ArrayList<>(appealImgAdapter.getData());
                BigPicpPreviewActivity.openActivity(activity, position, imgList);
            }
        });

        // Each ID card image previews a one-entry list at index 0; nothing happens before a
        // response with apply_data has arrived.
        apply_img_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (examineDetail != null && examineDetail.getApply_data() != null) {
                    ArrayList<String> imgList = new ArrayList<>();
                    imgList.add(examineDetail.getApply_data().getIdcard_front());
                    BigPicpPreviewActivity.openActivity(activity, 0, imgList);
                }
            }
        });
        apply_img_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (examineDetail != null && examineDetail.getApply_data() != null) {
                    ArrayList<String> imgList = new ArrayList<>();
                    imgList.add(examineDetail.getApply_data().getIdcard_back());
                    BigPicpPreviewActivity.openActivity(activity, 0, imgList);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 1 and 3 carry an image. Code 1 goes to choosePicUplaod and code 3 to
        // takePicUpload. Other codes are ignored here. The upload result arrives
        // later through uploadStatus.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // The loading indicator shown here is hidden in uploadStatus when the upload
                    // event arrives.
                    showLoading();
                    uploadPicManager.choosePicUplaod(data, null, "", false);
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    showLoading();
                    uploadPicManager.takePicUpload(data, null, "", false);
                }
                break;
        }
    }

    @OnClick({R.id.llt_contact_customer_service, R.id.rlt_back, R.id.return_other_order_Layout, R.id.detail_refund_order_copy_button, R.id.detail_refund_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llt_contact_customer_service:
                startKeFu();
                break;
            case R.id.rlt_back:
                finish();
                break;
            case R.id.return_other_order_Layout:
                //跳转详情 已退其他单
                ReturnOtherDetailActivity.launch(activity, refundId);
                break;
            case R.id.detail_refund_order_copy_button:
                // The copy button does nothing until a response has been loaded.
                if (examineDetail != null) {
                    SystemUtil.CopyText(activity, examineDetail.getRefund_order_sn());
                }
                break;
            case R.id.detail_refund_check:
                //查看退款进度详情
                ReturnProgressDetailActivity.launch(activity, refundId);
                break;
        }
    }

    /**
     * Sets the status image and the audit header. It first resets the title, reason and countdown
     * to their plain state, so a reload that no longer matches the countdown case hides it again.
     * For statuses 0 and 1 with a positive remain_audit_time, the title is replaced by a fixed
     * label, the countdown starts from that value and a non-empty audit msg replaces the reason.
     * Status values not in the switch leave the image as it was.
     */
    private void setOrderStatusImg(RefundExamineDetailBean data) {
        int status = data.getApply_status();
        RefundStockAuditData auditData = data.getAudit_data();
        detail_refund_title.setText(auditData != null ? auditData.getAudit_status_text() : "");
        detail_refund_time.setVisibility(View.GONE);
        if (auditData != null && !TextUtils.isEmpty(auditData.getAudit_remark())) {
            detail_refund_reason.setText(auditData.getAudit_remark());
            detail_refund_reason.setVisibility(View.VISIBLE);
        } else {
            detail_refund_reason.setText("");
            detail_refund_reason.setVisibility(View.GONE);
        }

        switch (status) {
            //退款状态
            case 0:
            case 1:
                iv_transation_status.setImageResource(R.mipmap.zhi_order_pending_review);
                // With remain_audit_time at 0 or below, the title stays the audit status text and
                // the countdown stays hidden.
                if (auditData != null && auditData.getRemain_audit_time() > 0) {
                    detail_refund_title.setText("剩余处理时间：");
                    detail_refund_time.start(auditData.getRemain_audit_time());
                    if (!TextUtils.isEmpty(auditData.getMsg())) {
                        detail_refund_reason.setText(auditData.getMsg());
                        detail_refund_reason.setVisibility(View.VISIBLE);
                    }
                    detail_refund_time.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                iv_transation_status.setImageResource(R.mipmap.zhi_order_pending_review);
                break;
            case 2:
            case 101:
                iv_transation_status.setImageResource(R.mipmap.zhi_order_cancelled);
                break;
            case 102:
            case 103:
                iv_transation_status.setImageResource(R.mipmap.zhi_order_close);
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
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
            uploadPicManager = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            //拍照授权
            case 1020:
                mRequestPermissionResult.clear();
                if (grantResults.length > 0) {
                    for (int result : grantResults) {
                        mRequestPermissionResult.add(result);
                    }
                    //判断是否回调完所有权限请求结果
                    if (mRequestPermissionResult.size() == uploadPicManager.mRequestPermissionCount) {
                        if (EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult)) {
                            uploadPicManager.showPicDialog();
                        } else {
                            uploadPicManager.showPermissionDialog();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 标记弹窗：填写备注并上传图片
     *
     * @param buttonCode 按钮CODE
     */
    private void showMarkDialog(int buttonCode) {
        NiceDialog.init().setLayoutId(R.layout.dialog_marke_supplier_return)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        //展示输入框
                        final EditText editText = holder.getView(R.id.editNote);
                        final TextView tipNumView = holder.getView(R.id.tvTipNum);

                        //添加图片
                        LinearLayout imgLayout = holder.getView(R.id.imgLayout);
                        imgLayout.setVisibility(View.VISIBLE);
                        RecyclerView imgRecyclerView = holder.getView(R.id.apply_img_recyclerView);
                        photoUrls.clear();
                        imgRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                        imgRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(activity, 10), true));
                        addPhotoAdapter = new ImageAddAdapter(photoUrls, 3);
                        imgRecyclerView.setAdapter(addPhotoAdapter);
                        addPhotoAdapter.refreshData();

                        addPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter2, View view, int position) {
                                // An empty entry in photoUrls is treated as the add slot: tapping
                                // it sets type 19 again and asks for camera access with a
                                // rationale text. Any other entry opens the preview over the
                                // non-empty URLs.
                                if (TextUtils.isEmpty(photoUrls.get(position))) {
                                    uploadPicManager.setType(19);
                                    uploadPicManager.addPhoto("摄像头权限用于退货申请时上传图片");
                                } else {
                                    ArrayList<String> urls = new ArrayList<>();
                                    for (String url : photoUrls) {
                                        if (!TextUtils.isEmpty(url)) {
                                            urls.add(url);
                                        }
                                    }
                                    BigPicpPreviewActivity.openActivity(activity, position, urls);
                                }
                            }
                        });

                        holder.setOnClickListener(R.id.closeBtn, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //关闭
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tvCommit, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String str = editText.getText().toString().trim();
                                // Non-empty URLs are joined with a trailing comma, then the last
                                // character is cut: ["a", "b", ""] builds "a,b," and becomes
                                // "a,b". With no photos the builder stays empty and filesStr stays
                                // "".
                                StringBuilder builder = new StringBuilder();
                                for (String url : photoUrls) {
                                    if (!TextUtils.isEmpty(url)) {
                                        builder.append(url).append(",");
                                    }
                                }
                                String filesStr = "";
                                if (builder.length() > 1) {
                                    filesStr = builder.substring(0, builder.length() - 1);
                                }
                                // The dialog closes before the request; the outcome comes back
                                // through the buttonSuccess or buttonError observers, both of
                                // which hide the loading indicator.
                                dialog.dismiss();
                                showLoading();
                                detailModel.putButtonNet(refundId, buttonCode, str, filesStr);
                            }
                        });


                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Shows the current length against 500, so 12 characters give
                                // "12/500"; this listener only displays the count.
                                tipNumView.setText(s.length() + "/" + 500);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });

                    }
                })
                .setDimAmount(0.6f)
                .setShowBottom(true)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }
}
