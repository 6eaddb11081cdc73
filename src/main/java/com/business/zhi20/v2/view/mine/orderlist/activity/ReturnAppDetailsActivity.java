/*
 * Shows one after-sales return application: its status header, returned goods, the two amounts, an
 * optional tip and a time list. initLayout sets the layout, and initView2 sets the title, hides
 * the freight row and attaches an adapter to each of the two lists. initData22 requests the order
 * detail. On success setData fills the views; on failure typeLayout shows an error state.
 * typeLayout is shared between the request callbacks and its own retry action, which shows the
 * loading state and calls the request again.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.orderlist.adapter.DeliverOrderDetailAdapter;
import com.business.zhi20.v2.view.mine.orderlist.adapter.OrderInfoTimeAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderDetailBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后单明细
 */
public class ReturnAppDetailsActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.return_app_detail_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rlv_return_add_detail)
    RecyclerView rlv_return_add_detail;
    @BindView(R.id.rlv_order_info)
    RecyclerView rlv_order_info;
    @BindView(R.id.tv_transation_status)
    TextView tv_transation_status;
    @BindView(R.id.tv_transation_time)
    TextView tv_transation_time;
    @BindView(R.id.rlt_goods_freight)
    RelativeLayout rlt_goods_freight;
    @BindView(R.id.iv_transation_status)
    ImageView iv_transation_status;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.tv_order_price_title)
    TextView tv_order_price_title;
    @BindView(R.id.tvPromptContent)
    TextView tvPromptContent;


    private LinearLayoutManager timeLinearLayoutManager;
    private OrderInfoTimeAdapter orderInfoTimeAdapter;
    private LinearLayoutManager linearLayoutManager;
    private DeliverOrderDetailAdapter distributionOrderDetailAdapter;
    /**
     * Starts empty and is replaced by the goods list from each successful response.
     */
    private List<AllOrderDetailBean.DataBean.GoodsBeanX> mDatas =new ArrayList<>();
    private List<AllOrderDetailBean.DataBean.ExtendBean> orderTimeList =new ArrayList<>();
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_return_appdetails_layout);


    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tv_title.setText("退货申请");
        // The freight row is hidden and the price title is renamed, so the two amount rows show
        // the goods total and the return total.
        rlt_goods_freight.setVisibility(View.GONE);

        tv_order_price_title.setText("退货总金额");

        // Both pull-to-refresh and load-more are turned off, so the only way to reload is the
        // retry action on typeLayout.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        linearLayoutManager = new LinearLayoutManager(this);//布局类型
        //创建adapter对象
        distributionOrderDetailAdapter =new DeliverOrderDetailAdapter(this, 6);
        rlv_return_add_detail.setLayoutManager(linearLayoutManager);
        rlv_return_add_detail.setAdapter(distributionOrderDetailAdapter);




        timeLinearLayoutManager = new LinearLayoutManager(this);//布局类型
        //创建adapter对象
        orderInfoTimeAdapter = new OrderInfoTimeAdapter(this);
        rlv_order_info.setLayoutManager(timeLinearLayoutManager);
        rlv_order_info.setAdapter(orderInfoTimeAdapter);

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // The retry passes a null bundle; initData22 only forwards it to super.
        typeLayout.setOnClickActionListener(v -> {
            typeLayout.showLoading();
            initData22(null);
        });

    }

    /**
     * The Disposable returned by subscribe is not kept, so the lint check for an unused result is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        RetrofitManager.build(this)
                .getCashInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(orderDetailBean -> {
                    // When the status flag is false, the views are left untouched. Only the error
                    // message and the error state are shown.
                    if (orderDetailBean.isStatus()) {
                        setData(orderDetailBean);
                    } else {
                        showError(orderDetailBean.getError_msg());
                        typeLayout.showLoadError();
                    }
                }, throwable -> {

                    // The connectivity check picks which error view appears: the network error
                    // when there is no connection, the load error otherwise. The message toast is
                    // shown in both cases.
                    if (!NetWorkUtils.isNetWorkConnect(this)) {
                        typeLayout.showNetError();
                    } else {
                        typeLayout.showLoadError();
                    }
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), this));
                });

    }

    @OnClick({R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                // Leaving through this back button always hands RESULT_OK to the caller.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    private void setData(AllOrderDetailBean orderDetailBean) {
        // A response without data shows the load error and keeps whatever the views showed before.
        if (orderDetailBean == null || orderDetailBean.getData() == null) {
            typeLayout.showLoadError();
            return;
        }
        typeLayout.showContent();
        // String concatenation turns a null status message into the text "null" rather than an
        // empty label.
        tv_transation_status.setText(""+orderDetailBean.getData().getStatus_msg());
        tv_transation_time.setText("创建时间："+orderDetailBean.getData().getCreated_at());

        // A status code other than 1, 2 or 3 leaves the icon as it was.
        switch (orderDetailBean.getData().getStatus_code()) {
            case 1:
                //待审核
                iv_transation_status.setImageResource(R.mipmap.zhi_order_pending_review);
                break;
            case 2:
                //审核通过
                iv_transation_status.setImageResource(R.mipmap.zhi_order_pay_success);
                break;
            case 3:
                //审核未通过
                iv_transation_status.setImageResource(R.mipmap.zhi_order_close);
                break;
        }

        mDatas= orderDetailBean.getData().getGoods();
        distributionOrderDetailAdapter.setData(mDatas);
        // Both amounts get the yuan sign prepended with no formatting, so each value appears
        // exactly as its string form.
        tv_goods_price.setText("¥"+orderDetailBean.getData().getTotal_actual_price());
        tv_order_price.setText("¥"+orderDetailBean.getData().getReturn_actual_price());

        // A null or empty tip hides the prompt row; any other text shows it.
        if (TextUtils.isEmpty(orderDetailBean.getData().getTips_text())) {
            tvPromptContent.setVisibility(View.GONE);
        } else {
            tvPromptContent.setVisibility(View.VISIBLE);
            tvPromptContent.setText(orderDetailBean.getData().getTips_text());
        }

        // The list from the response replaces the field before it is handed to the time adapter.
        orderTimeList = orderDetailBean.getData().getExtend();
        orderInfoTimeAdapter.setData(orderTimeList,"");


    }

}
