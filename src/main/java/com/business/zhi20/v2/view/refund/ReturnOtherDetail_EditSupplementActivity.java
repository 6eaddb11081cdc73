/*
 * Shows an earlier "other settlement" refund request and lets the user add a reason and up to six
 * proof images before resubmitting. The refund bean comes in through the launching intent. The
 * refresh listener renders that bean into the order list, the amount and the previous-request
 * section; auto refresh and every retry only re-render it. Picked or captured images return
 * through onActivityResult to UploadPicManager, and the upload result arrives as an EventBus event
 * of type 22 that appends the URL to the add-image grid. Submitting checks the reason, joins the
 * image URLs and passes them to the view model, whose LiveData reports success or error.
 */
package com.business.zhi20.v2.view.refund;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.ReturnOtherApplyModel;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.refund.adapter.ImageAddAdapter;
import com.business.zhi20.v2.view.refund.adapter.ImageShowAdapter;
import com.business.zhi20.v2.view.refund.adapter.ReturnListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ActivityManager;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.RefundKaForwardEventBean;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.httplib.bean.beanresponse.OtherOfflineBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundOtherOfflineDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.ReturnOtherOfflineGoodBean;
import com.example.commonlib.httplib.bean.beanresponse.StockOrder;
import com.example.commonlib.httplib.bean.beanresponse.StockOrderGoodBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.rlvmanager.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 其他结算方式申请详情------编辑其他结算方式
 *
 */
public class ReturnOtherDetail_EditSupplementActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.llt_contact_customer_service)
    LinearLayout llt_contact_customer_service;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    @BindView(R.id.detail_other_order_recyclerView)
    RecyclerView order_recyclerView;
    @BindView(R.id.detail_other_img_recyclerView)
    RecyclerView img_recyclerView;


    @BindView(R.id.detail_other_order_totalNumber)
    TextView detail_other_order_totalNumber;
    @BindView(R.id.detail_other_order_time)
    TextView detail_other_order_time;
    @BindView(R.id.detail_other_reasonText)
    TextView detail_other_reasonText;
    @BindView(R.id.btnLayout)
    LinearLayout btnLayout;
    @BindView(R.id.btn_commit)
    Button btn_commit;

    @BindView(R.id.detail_other_secondLayout)
    LinearLayout detail_other_secondLayout;
    @BindView(R.id.detail_other_second_title)
    TextView detail_other_second_title;
    @BindView(R.id.detail_other_second_reasonEdit)
    EditText detail_other_second_reasonEdit;
    @BindView(R.id.detail_other_second_img_recyclerView)
    RecyclerView detail_other_second_img_recyclerView;


    /**
     * Read once from the "offlineBean" extra in initView2; initViewData and the submit path both
     * use it without a null check, so the extra must be present.
     */
    RefundOtherOfflineDetailBean refundDetail;
    ImageShowAdapter offlineImageAdapter;
    ReturnListAdapter orderAdapter;

    UploadPicManager uploadPicManager;
    ImageAddAdapter imageAddAdapter;
    /**
     * The same list object is handed to ImageAddAdapter, so the adapter and this activity see the
     * same entries; an empty string at a position is treated as the add slot by the grid click
     * listener and skipped when joining URLs for submit.
     */
    List<String> selectedImagePaths = new ArrayList<>();
    ReturnOtherApplyModel applyModel;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_return_other_detail);
    }

    /**
     * Colours only the last character red by spanning from length - 1 to length, so "...(最多6张)*"
     * gets a red asterisk; the string must be non-empty.
     */
    private SpannableString changeTextColor(String str) {
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#E2544E"));
        spannableString.setSpan(blueSpan, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Turns the refund into a single StockOrder so ReturnListAdapter, which shows stock orders,
     * can display it; each returned goods item is copied as name, count and price only. Views for
     * the previous request are filled only when getOffline() is non-null, otherwise they keep
     * whatever they showed before.
     */
    private void initViewData(RefundOtherOfflineDetailBean refundDetail) {

        // Switches the type layout to content and stops the spinner that autoRefresh or a pull
        // started.
        typeLayout.showContent();
        refreshLayout.finishRefresh();

        List<StockOrder> allOrder = new ArrayList<>();
        StockOrder order = new StockOrder();

        //退货订单
        order.setOrder_sn(refundDetail.getRefund_order_sn());

        List<StockOrderGoodBean> goodBeanList = new ArrayList<>();

        //退货商品
        for (ReturnOtherOfflineGoodBean offlineGoodBean : refundDetail.getGoods_list()) {
            StockOrderGoodBean orderGoodBean = new StockOrderGoodBean();
            orderGoodBean.setGoods_name(offlineGoodBean.getName());
            orderGoodBean.setGoods_num(offlineGoodBean.getNum());
            orderGoodBean.setGoods_price(offlineGoodBean.getPrice());
            goodBeanList.add(orderGoodBean);
        }
        order.setGoods_list(goodBeanList);
        allOrder.add(order);

        //本次申请
        orderAdapter.setNewData(allOrder);

        // The amount is shown as returned, only prefixed with the yuan sign, with no number
        // formatting.
        detail_other_order_totalNumber.setText("¥" + refundDetail.getOffline_amount());

        //上次申请数据
        OtherOfflineBean offline = refundDetail.getOffline();
        if (offline != null) {
            detail_other_reasonText.setText(offline.getReason());
            offlineImageAdapter.setNewData(offline.getImages());
            detail_other_order_time.setText(offline.getCreated_at());
        }
    }


    /**
     * The bean goes in as a Serializable extra under "offlineBean", the same key initView2 reads
     * back; the screen is started normally, not for a result.
     */
    public static void launch(Context context, RefundOtherOfflineDetailBean refundDetail) {
        Intent intent = new Intent(context, ReturnOtherDetail_EditSupplementActivity.class);
        intent.putExtra("offlineBean", refundDetail);

        context.startActivity(intent);
    }


    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The guard matters because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        llt_contact_customer_service.setVisibility(View.VISIBLE);
        mTvTitle.setText("其他结算方式申请详情");

        btnLayout.setVisibility(View.GONE);
        btn_commit.setVisibility(View.VISIBLE);
        detail_other_second_title.setText(changeTextColor("补充已完成其他方式结算凭证(最多6张)*"));

        refundDetail = (RefundOtherOfflineDetailBean) getIntent().getSerializableExtra("offlineBean");

        orderAdapter = new ReturnListAdapter(new ArrayList<>());
        orderAdapter.setOtherReturn(true);
        order_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        order_recyclerView.setAdapter(orderAdapter);

        img_recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        offlineImageAdapter = new ImageShowAdapter(new ArrayList<>());
        img_recyclerView.setAdapter(offlineImageAdapter);
        // A 10dp top offset on every cell gives vertical gaps in the read-only grid of previous
        // images.
        int topOffset = Util.dip2px(activity, 10);
        img_recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = topOffset;
            }
        });

        applyModel = ViewModelProviders.of(this).get(ReturnOtherApplyModel.class);
        // Type 22 is the tag uploadStatus checks, so upload events carrying any other type are
        // ignored by this screen.
        uploadPicManager = new UploadPicManager(activity, null, 22);
        uploadPicManager.setImageTYPE("refund_apply_data");

        GridLayoutManager manager = new GridLayoutManager(this, 3);

        detail_other_second_img_recyclerView.setLayoutManager(manager);
        detail_other_second_img_recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(this, 10), true));

        // The cap of 6 matches the "最多6张" limit in the section title.
        imageAddAdapter = new ImageAddAdapter(selectedImagePaths, 6);
        detail_other_second_img_recyclerView.setAdapter(imageAddAdapter);
        imageAddAdapter.refreshData();

        imageAddAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping the add slot starts photo selection. Tapping an image opens the preview
                // with only the non-empty paths, starting at the tapped position.
                if (TextUtils.isEmpty(selectedImagePaths.get(position))) {
                    uploadPicManager.addPhoto("摄像头权限用于退货申请时上传图片");
                } else {
                    ArrayList<String> picList = new ArrayList<>();
                    for (String url : selectedImagePaths) {
                        if (!TextUtils.isEmpty(url)) picList.add(url);
                    }
                    BigPicpPreviewActivity.openActivity(activity, position, picList);
                }
            }
        });


        // Load-more is off because there is nothing to page; autoRefresh fires the refresh
        // listener, which renders the intent data.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.autoRefresh();

        // Both observers follow this activity's lifecycle and each clears the loading indicator
        // shown by onClick. On success, ActivityManager is asked to finish with argument 2 and
        // RefundKaForwardEventBean(true) is posted for other subscribers.
        applyModel.submitSuccess.getSuccessLiveData().observe(this, data -> {
            hideLoading();
            ActivityManager.getInstance().finishActivity(2);
            EventBus.getDefault().post(new RefundKaForwardEventBean(true));
        });

        applyModel.errorLiveData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            showError(e.getMsg());
        });
    }


    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // A pull to refresh re-renders the same intent bean; nothing is fetched again.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initViewData(refundDetail);
            }
        });

        // The empty state sets button text, colour and drawable but keeps the button hidden
        // through setShowBt(false).
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NonNull
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity emptyData = super.getEmptyData();
                emptyData.setShowBt(false);
                emptyData.setBtText(ReturnOtherDetail_EditSupplementActivity.this.getResources().getString(R.string.zhi20_v2_name_211));
                emptyData.setBtColor(ReturnOtherDetail_EditSupplementActivity.this.getResources().getColor(R.color.white));
                emptyData.setBtDrawable(ReturnOtherDetail_EditSupplementActivity.this.getResources().getDrawable(R.drawable.shape_gradient_bg_2));
                emptyData.setTitle("您还没有相关退款订单哦~~~~~");
                emptyData.setPhotoDrawable(ReturnOtherDetail_EditSupplementActivity.this.getResources().getDrawable(R.mipmap.zhi_v2_booking_order));
                return emptyData;
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int actionType) {
                // Every action except type 4 re-renders the intent bean.
                if (actionType != 4) {
                    initViewData(refundDetail);
                }
            }
        });

        offlineImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview gets a copy of the adapter's URL list, starting at the tapped image.
                BigPicpPreviewActivity.openActivity(activity, position, new ArrayList<>(offlineImageAdapter.getData()));
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks do nothing. On success, loading is shown before the upload
        // starts and is hidden in uploadStatus when the upload event arrives. Request code 1
        // routes to the choose-picture upload and 3 to the take-picture upload.
        if (resultCode == Activity.RESULT_OK) {
            showLoading();
            switch (requestCode) {
                case 1:
                    uploadPicManager.choosePicUplaod(data, null, "", false);
                    break;
                case 3:
                    uploadPicManager.takePicUpload(data, null, "", false);
                    break;
                default:
                    break;
            }
        }
    }


    @OnClick({R.id.llt_contact_customer_service, R.id.btn_commit, R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.llt_contact_customer_service:
                startKeFu();
                break;
            case R.id.btn_commit:
                // The reason is trimmed and must be at least 15 chars; Java counts UTF-16 units,
                // so 15 Chinese characters pass and 14 plus spaces do not.
                String reason = detail_other_second_reasonEdit.getText().toString().trim();
                if (TextUtils.isEmpty(reason) || reason.length() < 15) {
                    Util.showTextBToast2(activity, "请填写申请原因，不少于15个字");
                    return;
                }

                // Empty slots are skipped and the trailing comma is cut, e.g. ["a", "", "b"]
                // builds "a,b," and sends "a,b"; with no images the string is "". No image count
                // is enforced here.
                StringBuilder builder = new StringBuilder();
                for (String url : selectedImagePaths) {
                    if (!TextUtils.isEmpty(url)) {
                        builder.append(url).append(",");
                    }
                }
                String images = builder.length() > 1 ? builder.substring(0, builder.length() - 1) : "";

                showLoading();
                applyModel.submitOtherApply(false, reason, images, refundDetail.getRefund_id());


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

    /**
     * Holds the grant codes of the latest permission callback; it is cleared each time that
     * callback runs.
     */
    private List<Integer> mRequestPermissionResult = new ArrayList<>();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A decision is made only when the number of results equals the count the manager
        // requested; otherwise nothing happens. Any single denial shows the permission dialog
        // instead of the picture dialog.
        if (requestCode == UploadPicManager.REQUEST_PERMISSION_CODE) {
            mRequestPermissionResult.clear();
            if (grantResults.length > 0) {
                for (int grantResult : grantResults) {
                    mRequestPermissionResult.add(grantResult);
                }
                if (mRequestPermissionResult.size() == uploadPicManager.mRequestPermissionCount) {
                    if (EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult)) {//同意了权限
                        uploadPicManager.showPicDialog();
                    } else {//拒绝了权限
                        uploadPicManager.showPermissionDialog();
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(UploadPicEventBean result) {

        hideLoading();
        if (result != null && result.type == 22) {
            if (result.isSuccess) {
                if (result.fileUrllist != null && result.fileUrllist.size() > 0) {
                    // A null or empty first URL shows the failure toast. Only the first URL of the
                    // event is added.
                    if ((result.fileUrllist.get(0) != null) && (result.fileUrllist.get(0).length() > 0)) {

                        String url = result.fileUrllist.get(0);
                        String id = result.fileIdList.get(0);

                        imageAddAdapter.addData(url);

                    } else {
                        Util.showTextBToast(this, getString(R.string.zhi20_v2_name_169), false);
                    }
                }
            } else {
                // An unsuccessful upload shows the failure toast using the application context.
                Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_169), false);
            }
        }
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
        }
    }
}
