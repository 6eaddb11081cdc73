/*
 * Shows the detail of one order, named by an integer id carried in the launching Intent, by
 * fetching it from the server and filling the bound views and two lists. launch puts the id in the
 * Intent. initView2 reads it, sets up both RecyclerView adapters and calls getNetData, which moves
 * typeLayout from loading to content or to an error state. On a successful response,
 * initStatusView writes the status, time, price, freight, discount and score texts, and then the
 * goods adapter receives its mode and data. Any click action from typeLayout runs the same request
 * again, reusing the stored orderId and the adapters created at setup.
 */
package com.business.zhi20.v2.view.performance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.example.commonlib.commonutil.VeDate;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderDetailBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

public class PerformanceOrderDetailActivity extends BaseActivity {
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_transation_status)
    ImageView mIvTransationStatus;
    @BindView(R.id.tv_transation_status)
    TextView mTvTransationStatus;
    @BindView(R.id.tv_transation_time)
    TextView mTvTransationTime;
    @BindView(R.id.order_Recycler)
    RecyclerView orderRecycler;
    @BindView(R.id.tv_goods_price)
    TextView mTvStockMoneyDetail;
    @BindView(R.id.rlt_goods_price)
    RelativeLayout rlt_goods_price;
    @BindView(R.id.tv_order_price)
    TextView mTvPayActual;
    @BindView(R.id.tv_goods_freight)
    TextView tv_goods_freight;
    @BindView(R.id.rlt_discount_freight)
    RelativeLayout rlt_discount_freight;
    @BindView(R.id.tv_discount_freight_price)
    TextView tv_discount_freight_price;
    @BindView(R.id.tv_order_scoring)
    TextView tv_order_scoring;
    @BindView(R.id.rlt_order_scoring)
    RelativeLayout rlt_order_scoring;
    @BindView(R.id.rlv_order_info)
    RecyclerView rlv_order_info;
    /**
     * Order id read from the Intent extra in initView2. It is -1 when the extra is absent, and it
     * is sent unchanged to getAllOrderDetail.
     */
    int orderId;
    /**
     * Both adapters are created in initView2 before the first request, because the success
     * callback writes into them.
     */
    DeliverOrderDetailAdapter deliverOrderAdapter;
    OrderInfoTimeAdapter orderInfoTimeAdapter;

    /**
     * The Disposable returned by subscribe is not kept, so lint's CheckResult warning is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    private void getNetData() {
        // The loading state is shown first. Each path through the two consumers below replaces it
        // with the content, load-error or network-error view.
        typeLayout.showLoading();
        //网络请求
        RetrofitManager.build(this)
                .getAllOrderDetail(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<AllOrderDetailBean>() {
                    @Override
                    public void accept(AllOrderDetailBean bean) throws Exception {
                        hideLoading();
                        // A response can arrive without a transport error and still carry status
                        // false. In that case its error_msg is shown and the load-error view
                        // offers a retry, while smart_refresh keeps its current visibility.
                        if (bean.isStatus()) {
                            smart_refresh.setVisibility(View.VISIBLE);
                            initStatusView(bean);
                            // Order type 3 puts the goods adapter in mode 1, and every other type
                            // puts it in mode 8. The mode is set before the goods are handed over.
                            if (bean.getData().getType() == 3) {
                                deliverOrderAdapter.setType(1, true);

                            } else {
                                deliverOrderAdapter.setType(8, true);
                            }
                            // Goods are passed along with is_over, only after initStatusView has
                            // filled the header views.
                            deliverOrderAdapter.setData(bean.getData().getGoods(), bean.getData().getIs_over());
                            typeLayout.showContent();
                        } else {
                            showError(bean.getError_msg());
                            typeLayout.showLoadError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // The message text comes from HttpFailResponse for the thrown error. The
                        // connectivity check below only decides which error view is shown.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), PerformanceOrderDetailActivity.this));

                        // No connection gives the network-error view. A failure while connected
                        // gives the load-error view. Both views trigger the retry listener set in
                        // initView2.
                        if (!NetWorkUtils.isNetWorkConnect(PerformanceOrderDetailActivity.this)) {
                            // 网络链接失败
                            typeLayout.showNetError();
                        } else {
                            typeLayout.showLoadError();
                        }
                    }
                });
    }

    /**
     * Order of writes matters here. The price and freight texts are set in the switch, set again
     * further down, and set once more after that. The status-10 override therefore has to come
     * after the last of these writes to remain visible.
     */
    @SuppressLint("SetTextI18n")
    private void initStatusView(AllOrderDetailBean bean) {
        mTvTransationStatus.setText(bean.getData().getStatus_msg());
        //商品总金额
        mTvStockMoneyDetail.setText("¥" + PriceSubstringUtil.centToYuanGrouped(bean.getData().getGoods_total_price()));
        //商品实付款：
        mTvPayActual.setText("¥" + PriceSubstringUtil.centToYuanGrouped(bean.getData().getActual_price()));
        // express_type 2 appends the 到付 (collect on delivery) suffix to the freight amount. Any
        // other value shows the amount alone.
        if (bean.getData().getExpress_type() == 2) {
            tv_goods_freight.setText("¥" + PriceSubstringUtil.centToYuanGrouped(bean.getData().getExpress_price()) + "(到付)");
        } else {
            tv_goods_freight.setText("¥" + PriceSubstringUtil.centToYuanGrouped(bean.getData().getExpress_price()));
        }
        // order status icon
        switch (bean.getData().getStatusX()) {
            case 0:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_paid);
                break;
            case 1:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_generation_delivery);
                break;
            case 2:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pending_receipt);
                break;
            case 4:
            case 8:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pending_review);
                break;
            case 3:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pay_success);
                break;
            case 5:
            case 6:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pay_success);
                break;
            case 9:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_cancelled);
                break;
            case 7:
            case 20:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_close);
                break;
            // Status 10 replaces the freight and paid-amount texts with string zhi20_v2_name_316.
            // The writes below overwrite them, and the check after those writes restores them.
            case 10:

                tv_goods_freight.setText(getResources().getString(R.string.zhi20_v2_name_316));
                mTvPayActual.setText(getResources().getString(R.string.zhi20_v2_name_316));
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pending_review);

                break;
            case 14:
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_replenishment);
                break;

        }
        // The creation time is shown as the zhi20_v2_name_247 label followed by created_at
        // formatted by VeDate.getStrTime.
        mTvTransationTime.setText(getResources().getString(R.string.zhi20_v2_name_247) + VeDate.getStrTime(bean.getData().getCreated_at()));
        String order_sn = bean.getData().getOrder_sn();
        // Every extend entry is set to type 0 before the list goes to the order-info adapter
        // together with order_sn. The for-each throws if getExtend returns null.
        for (AllOrderDetailBean.DataBean.ExtendBean entity : bean.getData().getExtend()) {
            entity.setType(0);

        }
        orderInfoTimeAdapter.setData(bean.getData().getExtend(), order_sn);
        //商品总金额
        mTvStockMoneyDetail.setText("¥" + PriceSubstringUtil.centToYuanGrouped(bean.getData().getGoods_total_price()));
        //商品实付款：
        mTvPayActual.setText("¥" + PriceSubstringUtil.centToYuanGrouped(bean.getData().getActual_price()));

        // The goods-total row is shown only for a positive total. A total of 0 or below hides it.
        if (bean.getData().getGoods_total_price() > 0) {
            rlt_goods_price.setVisibility(View.VISIBLE);
        } else {
            rlt_goods_price.setVisibility(View.GONE);
        }
        if (bean.getData().getExpress_type() == 2) {
            tv_goods_freight.setText("¥" + PriceSubstringUtil.centToYuanGrouped(bean.getData().getExpress_price()) + "(到付)");
        } else {
            tv_goods_freight.setText("¥" + PriceSubstringUtil.centToYuanGrouped(bean.getData().getExpress_price()));
        }

        // Re-applies the status-10 text after the freight and paid-amount writes just above, which
        // would otherwise replace it.
        if (bean.getData().getStatusX() == 10) {
            tv_goods_freight.setText(getResources().getString(R.string.zhi20_v2_name_316));
            mTvPayActual.setText(getResources().getString(R.string.zhi20_v2_name_316));
        }

        // A nonzero discount is shown with a leading minus sign. For example, 500 becomes "- ¥"
        // followed by its formatted amount. A zero discount fails the first test, passes the -1
        // test, and is shown as "¥" with no minus sign.
        if (bean.getData().getDiscount_express_price() != 0) {
            tv_discount_freight_price.setText("- ¥" + PriceSubstringUtil.centToYuanGrouped(bean.getData().getDiscount_express_price()));
        } else if (bean.getData().getDiscount_express_price() != -1) {
            tv_discount_freight_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(bean.getData().getDiscount_express_price()));
        }
        // The discount row is visible only for a positive value. For zero or a negative value, the
        // text above is set on a hidden row.
        if (bean.getData().getDiscount_express_price() > 0) {
            rlt_discount_freight.setVisibility(View.VISIBLE);
        } else {
            rlt_discount_freight.setVisibility(View.GONE);
        }

        // total_bv is a string. Null or empty shows +0; otherwise the value is shown with a
        // leading plus as given, so "12" shows +12.
        if (TextUtils.isEmpty(bean.getData().getTotal_bv())) {
            tv_order_scoring.setText("+0");
        } else {
            tv_order_scoring.setText("+" + bean.getData().getTotal_bv());
        }
    }
    /**
     * Starts the detail screen for an order id given as text. The id is parsed here, so a
     * non-numeric or null string throws NumberFormatException before any Activity starts.
     */
    public static void launch(Context context, String order_id) {
        Intent intent = new Intent(context, PerformanceOrderDetailActivity.class);
        intent.putExtra("order_id", Integer.parseInt(order_id));
        context.startActivity(intent);
    }
    /**
     * Sets the title and reads orderId. It disables pull-to-refresh and load-more so smart_refresh
     * acts only as a container, and shows the score row. It then gives both lists vertical
     * LinearLayoutManagers and adapters, and makes the first request last.
     */
    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("订单详情");
        orderId = getIntent().getIntExtra("order_id", -1);
        smart_refresh.setEnableRefresh(false);
        smart_refresh.setEnableLoadMore(false);
        rlt_order_scoring.setVisibility(View.VISIBLE);
        deliverOrderAdapter = new DeliverOrderDetailAdapter(this, 1);
        orderRecycler.setLayoutManager(new LinearLayoutManager(this));
        orderRecycler.setAdapter(deliverOrderAdapter);
        LinearLayoutManager orderInfoLayoutManager = new LinearLayoutManager(this);
        orderInfoTimeAdapter = new OrderInfoTimeAdapter(this);
        rlv_order_info.setLayoutManager(orderInfoLayoutManager);
        rlv_order_info.setAdapter(orderInfoTimeAdapter);
        // Any action from typeLayout's states reruns getNetData. The action code i is ignored.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int i) {
                getNetData();
            }
        });
        getNetData();
    }

    /**
     * Only the back row is wired, and it closes the screen. Its id comes from commonlib's R, not
     * the app's.
     */
    @OnClick({com.example.commonlib.R.id.rlt_back})
    public void onClick(View v) {
        if (v.getId() == com.example.commonlib.R.id.rlt_back) {
            finish();
        }
    }

    /**
     * The layout must contain every id bound in the ViewBinding, because findRequiredViewAsType
     * throws when one is missing.
     */
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_performance_order_detail);
    }
}
