/*
 * Shows one replacement application for an order whose id arrives in the intent extra "order_id".
 * initView2 reads that id, registers with EventBus and creates the adapters for goods, reason
 * images, bottom buttons, the order timeline and logistics. initData22 then calls
 * getApplyReasonOrderDetail. On success it hands the response to initStatusView and
 * updateAuditReason, which fill those adapters and toggle sections. On failure it picks an error
 * view. initData22 depends on order_id and the adapters from initView2. It runs again when the
 * type layout's retry action fires or a RefreshDataEventNew arrives.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.utils.TextUtils;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.mine.orderlist.adapter.DeliverOrderDetailAdapter;
import com.business.zhi20.v2.view.mine.orderlist.adapter.OrderDetailButtonListAdapter;
import com.business.zhi20.v2.view.mine.orderlist.adapter.OrderInfoTimeAdapter;
import com.business.zhi20.v2.view.mine.orderlist.adapter.ReasonImagesAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.RefreshDataEventNew;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.ApplyReplaceDetailBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.rlvmanager.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ApplyReplaceOrderDetailActivity extends BaseActivity {
    @BindView(R.id.apply_replace_detail_order_smart)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Read from the intent in initView2, then sent with the detail request and passed to the
     * button adapter.
     */
    private String order_id;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_transation_status)
    TextView mTvTransationStatus;
    @BindView(R.id.iv_transation_status)
    ImageView mIvTransationStatus;
    @BindView(R.id.tv_transation_time)
    TextView tvTransationTime;
    @BindView(R.id.llt_logistics_info)
    LinearLayout llt_logistics_info;
    @BindView(R.id.rlt_have_address)
    LinearLayout rlt_have_address;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rlv_order_info)
    RecyclerView rlv_order_info;
    @BindView(R.id.order_Recycler)
    RecyclerView orderRecycler;
    @BindView(R.id.ziji_recycler)
    RecyclerView ziTiRecycler;
    @BindView(R.id.llt_contact_customer_service)
    LinearLayout llt_contact_customer_service;
    @BindView(R.id.rlv_logistics_info)
    RecyclerView rlv_logistics_info;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    //下单时间
    private List<AllOrderDetailBean.DataBean.ExtendBean> orderTimeList = new ArrayList<>();
    private LinearLayoutManager timeLinearLayoutManager;
    private OrderInfoTimeAdapter orderInfoTimeAdapter;

    //物流信息
    private final List<AllOrderDetailBean.DataBean.ExtendBean> logisticsList = new ArrayList<>();
    private LinearLayoutManager logisticsLinearLayoutManager;
    private OrderInfoTimeAdapter logisticsAdapter;
    private final List<String> imageList = new ArrayList<>();
    private ReasonImagesAdapter reasonImagesAdapter;
    /**
     * Set from the response in initStatusView and later passed to the goods adapter in initData22.
     */
    private int is_over;
    //最下边一行按钮
    @BindView(R.id.rlv_bottom_button)
    RecyclerView rlv_bottom_button;
    /**
     * Replaced by the response's list on each load instead of being filled in place.
     */
    private List<AllOrderDetailBean.DataBean.ButtonBean> buttonList = new ArrayList<>();
    private OrderDetailButtonListAdapter orderDetailButtonListAdapter;
    private LinearLayoutManager linearLayoutManagerButton;
    private List<AllOrderDetailBean.DataBean.GoodsBeanX> goodsBeanList = new ArrayList<>();
    private DeliverOrderDetailAdapter deliverOrderDetailAdapter;
    @BindView(R.id.rlt_btn_logistics)
    RelativeLayout rlt_btn_logistics;
    @BindView(R.id.priceLayout)
    View priceLayout;
    @BindView(R.id.tv_logistics_name)
    TextView tv_logistics_name;
    @BindView(R.id.line_apply_reason)
    LinearLayout line_apply_reason;
    @BindView(R.id.tv_logistics_type)
    TextView tv_logistics_type;
    @BindView(R.id.rlt_order_Recycler)
    RelativeLayout rlt_order_Recycler;
    @BindView(R.id.tv_apply_reason)
    TextView tv_apply_reason;

    @SuppressLint("SetTextI18n")
    private void initStatusView(ApplyReplaceDetailBean applyReplaceDetailBean) {
        updateAuditReason(applyReplaceDetailBean);
        // initData22 calls this method before it fills the goods adapter, so is_over already holds
        // the new value when the goods are set.
        is_over = applyReplaceDetailBean.getData().getIs_over();
        mTvTransationStatus.setText(applyReplaceDetailBean.getData().getStatus_text());
        // Status 31 and 32 each choose their own icon, and any other value falls back to the
        // pending-review icon. The status text comes straight from the server.
        switch (applyReplaceDetailBean.getData().getStatusX()) {
            case 31:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pay_success);
                break;
            case 32:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_close);
                break;
            default:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pending_review);
                break;
        }
        buttonList = applyReplaceDetailBean.getData().getButton();
        // For a null or empty button list the bar stays hidden, because initData22 set it GONE
        // before this call, and the adapter keeps its earlier data.
        if (buttonList != null && buttonList.size() > 0) {
            rlt_btn_logistics.setVisibility(View.VISIBLE);
            orderDetailButtonListAdapter.setData(buttonList, order_id, true, applyReplaceDetailBean.getData().getId());
        }
        orderTimeList = applyReplaceDetailBean.getData().getExtend();
        // Appending "" turns the numeric order id from the response into the string the adapter
        // expects.
        orderInfoTimeAdapter.setData(orderTimeList, applyReplaceDetailBean.getData().getOrder_id() + "", applyReplaceDetailBean.getData().getId());
        List<ApplyReplaceDetailBean.DataBean.ExpressBean> express = applyReplaceDetailBean.getData().getExpress();
        // The logistics section is shown only when express entries exist, so stale logistics stay
        // hidden after a reload that returns none.
        if (express != null && express.size() > 0) {
            llt_logistics_info.setVisibility(View.VISIBLE);
            logisticsAdapter.setLogisticsData(express, true);
        } else {
            llt_logistics_info.setVisibility(View.GONE);
        }
        //收货地址用户名/手机  退货地址
        String address_info = applyReplaceDetailBean.getData().getAddress_info();
        String consignee = applyReplaceDetailBean.getData().getConsignee();
        String phone = applyReplaceDetailBean.getData().getPhone();
        String phone_code = applyReplaceDetailBean.getData().getPhone_code();
        int cityId = applyReplaceDetailBean.getData().getCity_id();
        if (!TextUtils.isEmpty(address_info)) {
            rlt_have_address.setVisibility(View.VISIBLE);
            tv_user_name.setText(consignee);
            // With phone_code "86" and phone "123", the text becomes "( +86 ) 123". An empty code
            // drops the prefix and leaves only the phone.
            tv_user_phone.setText((phone_code != null && !TextUtils.isEmpty(phone_code) ? "( +" + phone_code + " ) " : "") + phone + "");
            // For city id 2, the resource string inside the address text is colored red. Every
            // other city shows plain text.
            if (cityId == 2) {
                tv_address.setText(StringManagerUtil.setTextViewColor("退货地址：" + address_info, this.getResources().getString(R.string.zhi20_v2_name_119), "#ff0000"));
            } else {
                tv_address.setText("退货地址：" + address_info);
            }
        } else {
            // Without an address_info value, the name, phone and address block is hidden entirely.
            rlt_have_address.setVisibility(View.GONE);
        }
    }

    private void updateAuditReason(ApplyReplaceDetailBean applyReplaceDetailBean) {
        List<ApplyReplaceDetailBean.DataBean.Extend1Bean> extend_1 = applyReplaceDetailBean.getData().getExtend_1();
        if (extend_1 != null && extend_1.size() > 0) {
            // Joins the entries as "text：value" lines with no trailing newline; two entries A=1
            // and B=2 give "A：1\nB：2".
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < extend_1.size(); i++) {
                stringBuffer.append(extend_1.get(i).getText() + "：" + extend_1.get(i).getValue());
                if (i != extend_1.size() - 1) {
                    stringBuffer.append("\n");
                }
            }
            tv_apply_reason.setText(stringBuffer);
        } else {
            // Clears the reason text so text from an earlier load does not persist after a
            // refresh.
            tv_apply_reason.setText("");
        }
        List<String> img_arr = applyReplaceDetailBean.getData().getImg_arr();
        // The reason section shows when there is at least one image, or when the joined reason
        // text is not blank after trimming.
        if ((img_arr != null && img_arr.size() != 0) || (!TextUtils.isEmpty(tv_apply_reason.getText().toString().trim()))) {
            line_apply_reason.setVisibility(View.VISIBLE);
        } else {
            line_apply_reason.setVisibility(View.GONE);
        }
        List<String> pic = applyReplaceDetailBean.getData().getImg_arr();
        // imageList is the list handed to ReasonImagesAdapter in initView2 and passed to the
        // preview screen. It is cleared and refilled in place, then the adapter is notified.
        imageList.clear();
        if (pic != null) {
            for (int i = 0; i < pic.size(); i++) {
                imageList.add(pic.get(i));
            }
        }
        reasonImagesAdapter.notifyDataSetChanged();
    }

    @Override
    @SuppressLint({"CheckResult"})
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        // The loading state stays until showContent, showLoadError or showNetError replaces it in
        // one of the two callbacks below.
        typeLayout.showLoading();
        RetrofitManager.build(this).getApplyReasonOrderDetail(order_id).compose(RxUtil.rxSchedulerHelper()).subscribe(applyReplaceDetailBean -> {
            hideLoading();
            if (applyReplaceDetailBean.isStatus()) {
                smartRefreshLayout.setVisibility(View.VISIBLE);
                // The button bar is hidden up front; initStatusView shows it again only when the
                // response carries buttons.
                rlt_btn_logistics.setVisibility(View.GONE);
                // The price row shows only when express_msg is non-empty and then displays that
                // message.
                if (TextUtils.isEmpty(applyReplaceDetailBean.getData().getExpress_msg())) {
                    priceLayout.setVisibility(View.GONE);
                } else {
                    priceLayout.setVisibility(View.VISIBLE);
                    tv_logistics_type.setText(applyReplaceDetailBean.getData().getExpress_msg());
                }
                initStatusView(applyReplaceDetailBean);
                // Goods are set after initStatusView so the adapter receives the is_over value
                // from this response.
                goodsBeanList = applyReplaceDetailBean.getData().getOrder().getGoods();
                if (goodsBeanList != null && goodsBeanList.size() != 0) {
                    rlt_order_Recycler.setVisibility(View.VISIBLE);
                    deliverOrderDetailAdapter.setData(goodsBeanList, is_over);
                } else {
                    rlt_order_Recycler.setVisibility(View.GONE);
                }
                typeLayout.showContent();
            } else {
                // A response whose status is false shows the server's error message plus the
                // load-error view.
                showError(applyReplaceDetailBean.getError_msg());
                typeLayout.showLoadError();
            }
        }, throwable -> {
            hideLoading();
            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ApplyReplaceOrderDetailActivity.this));
            // Shows the network-error view when the device is offline and the generic load-error
            // view otherwise.
            if (!NetWorkUtils.isNetWorkConnect(this)) {
                typeLayout.showNetError();
            } else {
                typeLayout.showLoadError();
            }
        });
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_apply_replace_order_detail);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // EventBus throws if a subscriber registers twice, so registration is skipped when already
        // done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        order_id = getIntent().getStringExtra("order_id");
        mTvTitle.setText("申请详情");
        //联系客服
        llt_contact_customer_service.setVisibility(View.VISIBLE);
        tvTransationTime.setVisibility(View.GONE);
        // Removes any compound drawables from the logistics type text.
        tv_logistics_type.setCompoundDrawables(null, null, null, null);
        // Pull-to-refresh and load-more are both disabled; reloads come only from the retry action
        // and the refresh event.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        //订单详情
        deliverOrderDetailAdapter = new DeliverOrderDetailAdapter(this, 4);
        orderRecycler.setLayoutManager(new LinearLayoutManager(this));
        orderRecycler.setAdapter(deliverOrderDetailAdapter);
        reasonImagesAdapter = new ReasonImagesAdapter(this, imageList);
        // Reason images are laid out in a three-column grid with 5dp spacing between cells.
        ziTiRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        ziTiRecycler.setAdapter(reasonImagesAdapter);
        ziTiRecycler.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(activity, 5), false));
        //按钮
        linearLayoutManagerButton = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // The button adapter gets the activity's loadingDialog along with the activity.
        orderDetailButtonListAdapter = new OrderDetailButtonListAdapter(this, loadingDialog);
        rlv_bottom_button.setLayoutManager(linearLayoutManagerButton);
        rlv_bottom_button.setAdapter(orderDetailButtonListAdapter);
        //下单时间
        timeLinearLayoutManager = new LinearLayoutManager(this);
        orderInfoTimeAdapter = new OrderInfoTimeAdapter(this);
        rlv_order_info.setLayoutManager(timeLinearLayoutManager);
        rlv_order_info.setAdapter(orderInfoTimeAdapter);

        //物流信息
        logisticsLinearLayoutManager = new LinearLayoutManager(this);
        // A second OrderInfoTimeAdapter instance serves the logistics list; initStatusView feeds
        // it with setLogisticsData, not setData.
        logisticsAdapter = new OrderInfoTimeAdapter(this);
        rlv_logistics_info.setLayoutManager(logisticsLinearLayoutManager);
        rlv_logistics_info.setAdapter(logisticsAdapter);

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // The retry action reruns the whole request with a null bundle.
        typeLayout.setOnClickActionListener(view -> {
            initData22(null);
        });
        reasonImagesAdapter.setOnItemClickListener(new OnItemClickListener() {
            // This overload is left empty; taps are handled by the position-only overload below.
            @Override
            public void onItemClick(int position, View view) {

            }

            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(ApplyReplaceOrderDetailActivity.this, BigPicpPreviewActivity.class);
                // Passes the whole image list, the tapped position and type 2 to the preview
                // screen; the ArrayList is cast to Serializable to fit putExtra.
                intent.putExtra("picStrList", (Serializable) imageList);
                intent.putExtra("position", position);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.llt_contact_customer_service, R.id.rlt_back})
    public void onClick(View view) {
        // Only the two ids named in @OnClick reach this switch.
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.llt_contact_customer_service:
                startKeFu();
                break;
        }
    }

    /**
     * 刷新界面数据
     */
    @Subscribe
    public void isRefreshEvent(RefreshDataEventNew rden) {
        if (rden != null) {
            initData22(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView2 so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
        if (orderDetailButtonListAdapter != null) {
            // The null check covers the case where initView2 never created the adapter.
            orderDetailButtonListAdapter.onDestroy();
        }
    }
}
