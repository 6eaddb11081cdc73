package com.business.zhi20.v2.view.mine.orderlist.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.activity.ConfirmBookingGoodsActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.DistributionOrderDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.adapter.ReplenishmentOrderAdapter;
import com.business.zhi20.v2.view.newMall.MyMallInventoryManagementActivity;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.DistributionOrderaBean;
import com.example.commonlib.httplib.bean.beanresponse.GoodsSpecialBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Order list that loads pages of replenishment or distribution orders, chosen by the "type"
 * argument, and lets the user select orders for a batch arrival confirmation.
 */
public class ReplenishmentShoubaOrderListFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page index. Refresh resets it to 1 and load-more increments it before each request
     * is sent.
     */
    private int page = 1;
    @BindView(R.id.rlv_material_order)
    RecyclerView mRlvMaterialOrder;
    @BindView(R.id.rlt_replenishment_order)
    RelativeLayout rlt_replenishment_order;
    private LinearLayoutManager linearLayoutManager;
    private ReplenishmentOrderAdapter replenishmentOrderAdapter;
    private String        type;
    /**
     * When the "type" argument has this value, the replenishment endpoint, detail screen and
     * order_source extra are used. The comparisons below repeat the literal, so a change here must
     * be made there too.
     */
    public static final String CODE_SHOU_BA = "cloudmall_replenish_order";
    @BindView(R.id.tv_now_inventory)
    TextView tv_now_inventory;
    @BindView(R.id.tv_now_inventory_num)
    TextView tv_now_inventory_num;
    @BindView(R.id.tv_batch_deal)
    TextView tv_batch_deal;
    @BindView(R.id.rlt_all_select_deal)
    RelativeLayout rlt_all_select_deal;
    @BindView(R.id.iv_select_all)
    ImageView iv_select_all;
    @BindView(R.id.tv_need_payment)
    TextView tv_need_payment;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    private boolean isAllSelect = false;
    private MaterialOrderListFragment.OnUnReadCountListener onUnReadCountListener;

    private List<DistributionOrderaBean.DataBeanX.DataBean> dataBeanList = new ArrayList<>();

    /**
     * Fetches the current page and rebuilds the list. The listeners pass nulls, and the arguments
     * are only forwarded to super.init.
     */
    @SuppressLint("CheckResult")
    private void getDataS(View view, Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        final HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("status", 0);
        Flowable<DistributionOrderaBean> ObservableDistributionOrderBean;
        // Any other type, including a missing one, falls back to the distribution order endpoint.
        if ("cloudmall_replenish_order".equals(type)) {
            ObservableDistributionOrderBean = RetrofitManager.build(MyApplication.isIntance).getReplenishment_ShoubaOrder(map);
        } else {
            ObservableDistributionOrderBean = RetrofitManager.build(MyApplication.isIntance).getDistributionOrder(map);
        }
        ObservableDistributionOrderBean.compose(RxUtil.<DistributionOrderaBean>rxSchedulerHelper())
                .subscribe(new Consumer<DistributionOrderaBean>() {
                    @Override
                    public void accept(DistributionOrderaBean distributionOrderaBean) throws Exception {
                        // Both indicators are stopped before the status is checked, so a failed
                        // status does not leave the header spinning.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The inventory header is reloaded on every response, and its callbacks
                        // also dismiss the loading state.
                        getGoodsSpecial();
                        if (distributionOrderaBean.isStatus()) {
                            // The first page replaces the list and clears the total and the
                            // select-all icon, because earlier selections no longer match the
                            // rows. A null list becomes an empty one so later pages can append.
                            if (page == 1) {
                                tv_need_payment.setText("0.00");
                                isAllSelect = false;
                                iv_select_all.setImageResource(R.mipmap.zhi_v2_unselect);
                                dataBeanList = distributionOrderaBean.getData().getData();
                                if (dataBeanList == null) {
                                    dataBeanList = new ArrayList<>();
                                }
                            } else {
                                // An empty later page means the end was passed. Page is pulled
                                // back to last_page so it stops growing. With last_page 3, an
                                // empty page 4 sets page to 3, and the next load-more asks for 4
                                // again.
                                if (distributionOrderaBean.getData().getData() == null || distributionOrderaBean.getData().getData().size() == 0) {
                                    page = distributionOrderaBean.getData().getLast_page();
                                    Util.showTextToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_159));
                                } else {
                                    dataBeanList.addAll(distributionOrderaBean.getData().getData());
                                }
                            }
                            // With nothing loaded, the empty layout shows and the bottom selection
                            // bar is hidden.
                            if (dataBeanList == null || dataBeanList.size() == 0) {
                                typeLayout.showEmpty();
                                rlt_replenishment_order.setVisibility(View.GONE);
                            } else {
                                typeLayout.showContent();
                                rlt_replenishment_order.setVisibility(View.VISIBLE);
                            }
                            replenishmentOrderAdapter.setData(dataBeanList);
                            // The response total is reported to the listener as the unread count.
                            if (distributionOrderaBean.getData() != null) {
                                if (onUnReadCountListener != null)
                                    onUnReadCountListener.onUnRead(distributionOrderaBean.getData().getTotal());
                            }
                        } else {
                            showError(distributionOrderaBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ReplenishmentShoubaOrderListFragment.this));
                        // Error layouts replace the list only when nothing is shown. With rows
                        // already loaded, they stay and only the message appears.
                        if (dataBeanList == null || dataBeanList.isEmpty()) {
                            if (!NetWorkUtils.isNetWorkConnect(getContext())) {
                                typeLayout.showNetError();
                            } else {
                                typeLayout.showLoadError();
                            }
                        }
                    }
                });
    }

    /**
     * Loads the inventory label text and count into the header.
     */
    @SuppressLint("CheckResult")
    private void getGoodsSpecial() {
        RetrofitManager.build(getContext()).getGoodsSpecial()
                .compose(RxUtil.<GoodsSpecialBean>rxSchedulerHelper())
                .subscribe(new Consumer<GoodsSpecialBean>() {
                    @Override
                    public void accept(GoodsSpecialBean goodsSpecialBean) throws Exception {
                        dismissLoading();
                        if (goodsSpecialBean.isStatus()) {
                            tv_now_inventory.setText(goodsSpecialBean.getData().getText());
                            // Appending "" turns the sum into text before it reaches setText.
                            tv_now_inventory_num.setText(goodsSpecialBean.getData().getSum() + "");
                        } else {
                            showError(goodsSpecialBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ReplenishmentShoubaOrderListFragment.this));
                    }
                });
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_goods_list_layout, container, false);
    }

    /**
     * Expects an arguments bundle with a "type" string.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        refreshLayout.autoRefresh();
        linearLayoutManager = new LinearLayoutManager(mContext);
        replenishmentOrderAdapter = new ReplenishmentOrderAdapter(mContext, 1);
        mRlvMaterialOrder.setLayoutManager(linearLayoutManager);
        mRlvMaterialOrder.setAdapter(replenishmentOrderAdapter);

    }

    @Override
    protected void initListener(View view, Bundle savedInstanceState) {
        super.initListener(view, savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                page = 1;
                getDataS(null, null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request. The response handler pulls it back if the page
                // comes back empty.
                page++;
                getDataS(null, null);
            }
        });
        replenishmentOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String    title;
                Intent    intent;
                if ("cloudmall_replenish_order".equals(type)) {
                    intent = new Intent(mContext, ReplenishmentShoubaOrderDetailActivity.class);
                } else {
                    intent = new Intent(mContext, DistributionOrderDetailActivity.class);
                }
                // Order type 1 gets one title and every other type, or no order object, gets the
                // other. The detail screen was already chosen by list type.
                if (dataBeanList != null && dataBeanList.get(position).getOrder() != null && dataBeanList.get(position).getOrder().getType() == 1) {
                    title = getResources().getString(R.string.zhi20_v2_name_315);
                } else {
                    title = getResources().getString(R.string.zhi20_v2_name_310);
                }
                intent.putExtra("order_id", dataBeanList.get(position).getOrder_id());
                intent.putExtra("title", title);
                startActivity(intent);

            }

            @Override
            public void onItemClick(int position, View view) {
            }
        });
        replenishmentOrderAdapter.setOrderStatusOnClikmCallBack(new ReplenishmentOrderAdapter.OrderStatusOnClikmCallBack() {
            @Override
            public void updataPrice(int  position) {
                // The total is recomputed from every selection flag, not adjusted by one row, so
                // it always matches the flags. For example, actual prices 1500 and 250 selected
                // give 1750 before formatting.
                int selectSize = 0;
                long countPrice = 0;
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (dataBeanList.get(i).isSelect()) {
                        selectSize++;
                        if (dataBeanList.get(i).getOrder() != null)
                            countPrice = countPrice + dataBeanList.get(i).getOrder().getActual_price();
                    }
                }
                // isAllSelect here means "every row selected". With one row left out, the next
                // select-all tap selects the rest instead of clearing everything.
                if (selectSize < dataBeanList.size()) {
                    isAllSelect = false;
                    iv_select_all.setImageResource(R.mipmap.zhi_v2_unselect);
                }else{
                    isAllSelect=true;
                    iv_select_all.setImageResource(R.mipmap.zhi_v2_select);
                }
                tv_need_payment.setText(PriceSubstringUtil.centToYuanGrouped(countPrice));
                replenishmentOrderAdapter.notifyDataSetChanged();
            }
        });
        // Retry from the empty or error layout leaves batch mode and clears selections, then
        // reloads using the current page value.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int code) {
                tv_batch_deal.setText(getResources().getString(R.string.zhi20_v2_name_375));
                tv_batch_deal.setTextColor(getResources().getColor(R.color.text_color_1));
                isAllSelect = false;
                iv_select_all.setImageResource(R.mipmap.zhi_v2_unselect);
                rlt_all_select_deal.setVisibility(View.GONE);
                tv_need_payment.setText("0.00");
                for (int i = 0; i < dataBeanList.size(); i++) {
                    dataBeanList.get(i).setSelect(false);
                }
                replenishmentOrderAdapter.setIsShowSelect(false);
                getDataS(null, null);
            }
        });
    }

    @OnClick({R.id.llt_select_all, R.id.tv_batch_deal, R.id.tv_batch_deal_goods, R.id.llt_go_my_inventory})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_batch_deal:
                // Batch mode is read from the button label. Showing string 375 means batch mode is
                // off, so any other code that sets this label changes what the toggle does.
                if (TextUtils.equals(getResources().getString(R.string.zhi20_v2_name_375), tv_batch_deal.getText().toString().trim())) {
                    tv_batch_deal.setText(getResources().getString(R.string.zhi20_v2_name_121));
                    tv_batch_deal.setTextColor(getResources().getColor(R.color.text_color_2));
                    rlt_all_select_deal.setVisibility(View.VISIBLE);
                    replenishmentOrderAdapter.setIsShowSelect(true);
                } else {
                    // Leaving batch mode clears every selection, the select-all state and the
                    // total.
                    isAllSelect = false;
                    iv_select_all.setImageResource(R.mipmap.zhi_v2_unselect);
                    tv_batch_deal.setText(getResources().getString(R.string.zhi20_v2_name_375));
                    tv_batch_deal.setTextColor(getResources().getColor(R.color.text_color_1));
                    rlt_all_select_deal.setVisibility(View.GONE);
                    tv_need_payment.setText("0.00");
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        dataBeanList.get(i).setSelect(false);
                    }
                    replenishmentOrderAdapter.setIsShowSelect(false);
                }
                break;
            case R.id.llt_select_all:
                // Stays 0 when deselecting, so the total shows the formatted zero.
                long countPrice = 0;
                if (!isAllSelect) {
                    iv_select_all.setImageResource(R.mipmap.zhi_v2_select);
                    isAllSelect = true;
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        // Orders without an order object are still selected but add nothing to the
                        // total.
                        if (dataBeanList.get(i).getOrder() != null)
                            countPrice = countPrice + dataBeanList.get(i).getOrder().getActual_price();
                        dataBeanList.get(i).setSelect(true);
                    }
                } else {
                    iv_select_all.setImageResource(R.mipmap.zhi_v2_unselect);
                    isAllSelect = false;
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        dataBeanList.get(i).setSelect(false);
                    }
                }
                tv_need_payment.setText(PriceSubstringUtil.centToYuanGrouped(countPrice));
                replenishmentOrderAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_batch_deal_goods:
                jumpConfirmDelivery();
                break;
            case R.id.llt_go_my_inventory:
                MyMallInventoryManagementActivity.launch(mContext);
                break;
        }
    }

    /**
     * 补货 批量处理确认到货
     */
    private void jumpConfirmDelivery() {
        // Builds a comma-separated id list. The trailing comma is cut below, so ids 12 and 15 give
        // "12,15".
        StringBuffer string_ids = new StringBuffer();
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (dataBeanList.get(i).isSelect()) {
                string_ids.append(dataBeanList.get(i).getOrder_id()).append(",");
            }
        }
        // With nothing selected, only a toast is shown and no screen opens.
        if (TextUtils.isEmpty(string_ids.toString())) {
            Util.showTextBToast2(App.INSTANCE, "请选择补货订单");
            return;
        }
        Intent intent = new Intent(mContext, ConfirmBookingGoodsActivity.class);
        intent.putExtra("string_ids", string_ids.substring(0, string_ids.length() - 1));
        intent.putExtra("isShowButton", true);
        // order_source 2 is sent only for the replenishment type. The other type sends no
        // order_source extra.
        if ("cloudmall_replenish_order".equals(type)) {
            intent.putExtra("order_source", 2);
        }
        startActivity(intent);
    }

    /**
     * Stops the adapter's timers so they do not keep running after the fragment is destroyed. A
     * fragment destroyed before its view was ever created has no adapter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (replenishmentOrderAdapter != null) {
            replenishmentOrderAdapter.cancelAllTimers();
        }
    }

    public void setOnUnReadCountListener(MaterialOrderListFragment.OnUnReadCountListener
                                                 onUnReadCountListener) {
        this.onUnReadCountListener = onUnReadCountListener;
    }

    /**
     * When the page is hidden, batch mode and selections are reset and the list is reloaded, so it
     * comes back in a clean state. isAdded keeps resource lookups from running before the fragment
     * is attached.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (isAdded()) {
                tv_batch_deal.setText(getResources().getString(R.string.zhi20_v2_name_375));
                tv_batch_deal.setTextColor(getResources().getColor(R.color.text_color_1));
                isAllSelect = false;
                iv_select_all.setImageResource(R.mipmap.zhi_v2_unselect);
                rlt_all_select_deal.setVisibility(View.GONE);
                tv_need_payment.setText("0.00");
                for (int i = 0; i < dataBeanList.size(); i++) {
                    dataBeanList.get(i).setSelect(false);
                }
                replenishmentOrderAdapter.setIsShowSelect(false);
                page = 1;
                getDataS(null, null);
            }
        }
    }
}
