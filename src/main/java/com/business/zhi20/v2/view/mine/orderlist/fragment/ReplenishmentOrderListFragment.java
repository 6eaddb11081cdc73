/*
 * Shows one tab of replenishment orders as a paged, pull-to-refresh list and lets the user pick
 * several orders in a batch mode to confirm them together. Pages come from getDistributionOrder in
 * getDataS, and each response it receives also triggers getGoodsSpecial, which fills the
 * current-inventory text and count. dataBeanList is handed to the adapter through setData and
 * holds the selection as flags on its beans, so the select-all handler, the adapter's price
 * callback and jumpConfirmDelivery all read the same objects. Batch mode is switched by
 * tv_batch_deal and is reset by the status layout's action, by the batch button itself and
 * whenever the page becomes hidden.
 */
package com.business.zhi20.v2.view.mine.orderlist.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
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

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 货单列表
 */


public class ReplenishmentOrderListFragment extends BaseFragment {
    @BindView(R.id.iv_select_all)
    ImageView iv_select_all;
    @BindView(R.id.rlt_replenishment_order)
    RelativeLayout rlt_replenishment_order;
    @BindView(R.id.tv_now_inventory)
    TextView tv_now_inventory;
    @BindView(R.id.tv_now_inventory_num)
    TextView tv_now_inventory_num;
    @BindView(R.id.tv_batch_deal)
    TextView tv_batch_deal;
    @BindView(R.id.rlt_all_select_deal)
    RelativeLayout rlt_all_select_deal;
    @BindView(R.id.tv_need_payment)
    TextView tv_need_payment;
    @BindView(R.id.rlv_material_order)
    RecyclerView mRlvMaterialOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    /**
     * page is the next page to request and starts at 1; status and type come from the fragment
     * arguments and stay 0 when none are given.
     */
    private int page = 1, type, status;
    private LinearLayoutManager linearLayoutManager;
    private ReplenishmentOrderAdapter replenishmentOrderAdapter;
    /**
     * isAllSelect decides whether the next select-all tap selects or clears, and it is set false
     * by every page-1 load and every reset.
     */
    private boolean isAllSelect = false;//是否全选
    /**
     * The same list object the adapter receives in getDataS, so row positions from adapter clicks
     * index straight into it; page 1 replaces the reference and later pages append to it.
     */
    private List<DistributionOrderaBean.DataBeanX.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Receives the total order count from each successful response; when it is null the count is
     * simply not reported.
     */
    private MaterialOrderListFragment.OnUnReadCountListener onUnReadCountListener;
    private static final int ALL_TYPE = 0;
    private static final int RETAIL_TYPE = 1;
    private static final int DISTRIBUTION_TYPE = 4;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_goods_list_layout, container, false);
    }

    @Override
    protected void initView2(View view, Bundle savedInstanceState) {
        // Without arguments status and type keep their default of 0, so the request carries no
        // type filter.
        if (getArguments() != null) {
            status = getArguments().getInt("status");
            type = getArguments().getInt("type");
        }
        // Requests a refresh that runs the onRefresh listener registered in initEvent, which
        // resets page to 1 and loads.
        refreshLayout.autoRefresh();
        linearLayoutManager = new LinearLayoutManager(activity);
        // The adapter gets type as well, and the item click below uses it to pick the detail page
        // title.
        replenishmentOrderAdapter = new ReplenishmentOrderAdapter(activity, type);
        mRlvMaterialOrder.setLayoutManager(linearLayoutManager);
        mRlvMaterialOrder.setAdapter(replenishmentOrderAdapter);
    }

    @Override
    protected void initEvent(View view, Bundle savedInstanceState) {
        super.initEvent(view, savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, which makes getDataS replace the list
                // instead of appending to it.
                page = 1;
                getDataS(null, null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request; if that page comes back empty, getDataS
                // sets it back to the server's last page.
                page++;
                getDataS(null, null);
            }
        });
        replenishmentOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(activity, DistributionOrderDetailActivity.class);
                // position indexes dataBeanList directly, which holds because the adapter was
                // given this same list.
                intent.putExtra("order_id", dataBeanList.get(position).getOrder_id());
                // type 3 picks one title string and every other type picks the other.
                intent.putExtra("title", type == 3 ? getResources().getString(R.string.zhi20_v2_name_315) : getResources().getString(R.string.zhi20_v2_name_310));
                startActivity(intent);
            }

            @Override
            public void onItemClick(int position, View view) {

            }
        });
        replenishmentOrderAdapter.setOrderStatusOnClikmCallBack(new ReplenishmentOrderAdapter.OrderStatusOnClikmCallBack() {
            @Override
            public void updataPrice(int selectNum) {
                int selectCount = 0;
                long allPrice = 0;
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (dataBeanList.get(i).isSelect()) {
                        selectCount++;
                        // Orders without an order object count as selected but add nothing to the
                        // total, as in select-all.
                        if (dataBeanList.get(i).getOrder() != null)
                            allPrice += dataBeanList.get(i).getOrder().getActual_price();
                    }
                }
                // Only a selection of every item counts as all-selected, so with some left out the
                // next select-all tap selects the rest rather than clearing every item.
                if (selectCount < dataBeanList.size()) {
                    isAllSelect = false;
                    iv_select_all.setImageResource(R.mipmap.zhi_v2_unselect);
                } else {
                    isAllSelect = true;
                    iv_select_all.setImageResource(R.mipmap.zhi_v2_select);
                }
                tv_need_payment.setText(PriceSubstringUtil.centToYuanGrouped(allPrice));
                // Redraws every row so the select marks match the flags just read.
                replenishmentOrderAdapter.notifyDataSetChanged();
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int id) {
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

    /**
     * One handler for the four bound views; the generated binding class routes their clicks here.
     */
    @OnClick({R.id.tv_batch_deal, R.id.llt_select_all, R.id.tv_batch_deal_goods, R.id.llt_go_my_inventory})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_batch_deal:
                // Batch mode is read from the button's label: when it shows string 375 the list is
                // in normal mode and this tap enters batch mode, while any other label means batch
                // mode is on and this tap leaves it. The two label strings must therefore differ.
                if (TextUtils.equals(getResources().getString(R.string.zhi20_v2_name_375), tv_batch_deal.getText().toString().trim())) {
                    tv_batch_deal.setText(getResources().getString(R.string.zhi20_v2_name_121));
                    tv_batch_deal.setTextColor(getResources().getColor(R.color.text_color_2));
                    rlt_all_select_deal.setVisibility(View.VISIBLE);
                    replenishmentOrderAdapter.setIsShowSelect(true);
                } else {
                    // Leaving batch mode clears every select flag and the total, so nothing stays
                    // selected for the next batch.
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
                // Select-all sums actual_price over every order, skipping beans with no order
                // object, and flags all beans; the clearing branch leaves allPrice at 0. Example:
                // prices 300 and 700 give 1000 for centToYuanGrouped, the same formatter the
                // adapter callback uses.
                long allPrice = 0;
                if (!isAllSelect) {
                    iv_select_all.setImageResource(R.mipmap.zhi_v2_select);
                    isAllSelect = true;
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        if (dataBeanList.get(i).getOrder() != null)
                            allPrice += dataBeanList.get(i).getOrder().getActual_price();
                        dataBeanList.get(i).setSelect(true);
                    }
                } else {
                    iv_select_all.setImageResource(R.mipmap.zhi_v2_unselect);
                    isAllSelect = false;
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        dataBeanList.get(i).setSelect(false);
                    }

                }
                tv_need_payment.setText(PriceSubstringUtil.centToYuanGrouped(allPrice));
                replenishmentOrderAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_batch_deal_goods://确认收货
                jumpConfirmDelivery();
                break;
            case R.id.llt_go_my_inventory://我的库存
                MyMallInventoryManagementActivity.launch(activity);
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void getDataS(View view, Bundle savedInstanceState) {
        // Calls the base class's initData22 with the given arguments, which every caller here
        // passes as null, before building the request.
        super.initData22(view, savedInstanceState);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        // The request status is fixed at 0, and the fragment's status only picks the type filter:
        // status 1 sends type 4, status 2 sends type 1, any other status sends no type.
        map.put("status", 0);
        switch (status) {
            case 1:
                map.put("type", 4);
                break;
            case 2:
                map.put("type", 1);
                break;
        }
        RetrofitManager.build(getContext())
                .getDistributionOrder(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<DistributionOrderaBean>() {
                    @Override
                    public void accept(DistributionOrderaBean shannAnSellBean) throws Exception {
                        // Both indicators are finished whichever gesture started the request, and
                        // the inventory header is reloaded after every list response, whether its
                        // status is true or false.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        getGoodsSpecial();
                        if (shannAnSellBean.isStatus()) {
                            // Page 1 also resets the displayed total and the select-all icon.
                            if (page == 1) {
                                tv_need_payment.setText("0.00");
                                isAllSelect = false;
                                iv_select_all.setImageResource(R.mipmap.zhi_v2_unselect);
                                // Replaces the list reference outright; a null list becomes an empty
                                // one so later pages can append. Select flags live on the beans, so
                                // the old selection goes with the old list.
                                dataBeanList = shannAnSellBean.getData().getData();
                                if (dataBeanList == null) {
                                    dataBeanList = new ArrayList<>();
                                }
                            } else {
                                // An empty later page means the end was passed, so page is set to
                                // last_page and the next load-more asks for the page after it
                                // again. Example: page advanced to 4, an empty response with
                                // last_page 3 sets page to 3, and the next pull requests 4.
                                if (shannAnSellBean.getData().getData() == null || shannAnSellBean.getData().getData().size() == 0) {
                                    page = shannAnSellBean.getData().getLast_page();
                                    Util.showTextToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_159));
                                } else {
                                    dataBeanList.addAll(shannAnSellBean.getData().getData());
                                }
                            }
                            // The empty view and the order summary bar are chosen from the merged
                            // list, not from the latest page alone.
                            if (dataBeanList == null || dataBeanList.size() == 0) {
                                typeLayout.showEmpty();
                                rlt_replenishment_order.setVisibility(View.GONE);
                            } else {
                                typeLayout.showContent();
                                rlt_replenishment_order.setVisibility(View.VISIBLE);
                            }
                            // Passes the current reference so the adapter and this fragment keep
                            // sharing one list after a page-1 replacement.
                            replenishmentOrderAdapter.setData(dataBeanList);
                            if (shannAnSellBean.getData() != null && onUnReadCountListener != null)
                                onUnReadCountListener.onUnRead(shannAnSellBean.getData().getTotal());
                        } else {
                            showError(shannAnSellBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), ReplenishmentOrderListFragment.this));
                        // A failed request swaps in a network or load error view only when no rows
                        // are held; with rows on screen only the error message appears.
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
     * 获取补货单的特价数据和现有库存数据
     */
    @SuppressLint("CheckResult")
    private void getGoodsSpecial() {
        RetrofitManager.build(getContext())
                .getGoodsSpecial()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<GoodsSpecialBean>() {
                    @Override
                    public void accept(GoodsSpecialBean shannAnSellBean) throws Exception {
                        dismissLoading();
                        if (shannAnSellBean.isStatus()) {
                            // Fills the inventory header with the response text and the sum shown
                            // as a plain number.
                            tv_now_inventory.setText(shannAnSellBean.getData().getText());
                            tv_now_inventory_num.setText("" + shannAnSellBean.getData().getSum());
                        } else {
                            showError(shannAnSellBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        dismissLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), ReplenishmentOrderListFragment.this));
                    }
                });
    }

    /**
     * 跳转到确认订货页面，传入选中订单的id
     */
    private void jumpConfirmDelivery() {
        StringBuffer stringBuffer = new StringBuffer();
        // Builds a comma-joined id string from the selected orders in list order. Example: orders
        // 12 and 15 selected give "12,15," and the trailing comma is cut before "12,15" is sent.
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (dataBeanList.get(i).isSelect()) {
                stringBuffer.append(dataBeanList.get(i).getOrder_id());
                stringBuffer.append(",");
            }
        }
        // An empty buffer means nothing is selected, so a toast asks the user to pick an order and
        // nothing opens; returning here also keeps the substring below from running on an empty
        // buffer.
        if (TextUtils.isEmpty(stringBuffer.toString())) {
            Util.showTextBToast2(App.INSTANCE, "请选择补货订单");
            return;
        }
        Intent intent = new Intent(activity, ConfirmBookingGoodsActivity.class);
        intent.putExtra("string_ids", stringBuffer.substring(0, stringBuffer.length() - 1));
        intent.putExtra("isShowButton", true);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the adapter's timers so they do not keep running after the fragment is gone. A
        // fragment destroyed before its view was ever created has no adapter.
        if (replenishmentOrderAdapter != null) {
            replenishmentOrderAdapter.cancelAllTimers();
        }
    }

    /**
     * Set by the hosting code; the listener type is the one declared by MaterialOrderListFragment.
     */
    public void setOnUnReadCountListener(MaterialOrderListFragment.OnUnReadCountListener onUnReadCountListener) {
        this.onUnReadCountListener = onUnReadCountListener;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page is hidden and still attached, it leaves batch mode and reloads from page 1
        // so it opens fresh next time.
        if (!isVisibleToUser && isAdded()) {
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
            // page is reset before reloading so the hidden tab holds only a fresh first page.
            page = 1;
            getDataS(null, null);
        }
    }
}
