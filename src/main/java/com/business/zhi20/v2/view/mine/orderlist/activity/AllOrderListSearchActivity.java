/*
 * Searches one category of orders, chosen by the OrderType given to open, and shows the matches in
 * a paged list. A search starts from the keyboard's search action (keyword) or from a picked month
 * (date range plus any typed text). Both set page to 1 and call search, which rebuilds the shared
 * parameterHashMap and, by orderType, hands off to otherSearch, distributionSearchOrder or
 * ticketSearch. Each of those attaches its adapter once, subscribes one request into disposable
 * and wires row clicks to a detail screen. The matching consumer replaces or extends its list
 * depending on page, switches between the result and empty views and feeds the adapter;
 * pull-to-refresh and load-more reuse the last criteria.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.orderlist.adapter.AllOrderListAdapter;
import com.business.zhi20.v2.view.mine.orderlist.adapter.ReplenishmentOrderAdapter;
import com.business.zhi20.v2.view.store.tickets.activity.EdSignTrainingOrderDetailActivity;
import com.business.zhi20.v2.view.store.tickets.adapter.EdSignUpTraingOrderListAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.VeDate;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.RetrofitManagerTicket;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderListBean;
import com.example.commonlib.httplib.bean.beanresponse.DistributionOrderaBean;
import com.example.commonlib.httplib.bean.beanresponse.EdSignUpTrainingOrderListInfo;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.widget.multandmanager.DateSelectManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 订单列表搜索（我下的订货、物料、自营、分销、应用报名）
 */

public class AllOrderListSearchActivity extends BaseActivity implements
        TextView.OnEditorActionListener,
        DateSelectManager.OnTimeSelectListener,
        DateSelectManager.OnTimeSelectListener2 {

    @BindView(R.id.ed_input)
    EditText ed_input;
    @BindView(R.id.rlv_search_all_order)
    RecyclerView rlv_search_all_order;
    @BindView(R.id.tv_search_number)
    TextView tv_search_number;
    @BindView(R.id.rlt_search_result)
    RelativeLayout rlt_search_result;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * After each successful response, llt_no_data is shown and refreshLayout plus
     * rlt_search_result hidden when the current list is empty; the reverse happens when it has
     * rows.
     */
    @BindView(R.id.llt_no_data)
    LinearLayout llt_no_data;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Created by otherSearch on its first call and reused afterwards; setType is applied again
     * before each request for the types that need it.
     */
    private AllOrderListAdapter allOrderListAdapter;
    /**
     * Created once in distributionSearchOrder with mode 2, 1 or 3 depending on orderType;
     * orderType is only set in initView2, so that mode holds for the activity's life.
     */
    private ReplenishmentOrderAdapter replenishmentOrderAdapter;
    /*搜索条件*/
    private String searchContent;
    /**
     * Month bounds written by onTimeSelect; search sends them as start_time and end_time only
     * while isTimer is 2.
     */
    private long start_time, end_time;
    private DateSelectManager dateSelectManager;
    /**
     * Handle of the one request in flight. search disposes it before starting the next, and
     * onDestroy disposes it so no consumer runs on a finished screen.
     */
    private Disposable disposable;
    /**
     * Page sent as "page", starting at 1. Every new search and refresh resets it to 1, load-more
     * increments it, and an empty load-more page sets it back to the server's last page.
     */
    private int page = 1;
    /**
     * Rows for the otherSearch types: replaced on page 1, appended on later pages, and indexed by
     * row clicks, so it must stay the list the adapter shows.
     */
    private List<AllOrderListBean.DataBeanX.DataBean> dataBeanList1 = new ArrayList();
    /**
     * Same role for the distributionSearchOrder types, filled by ServiceSearchConsumer.
     */
    private List<DistributionOrderaBean.DataBeanX.DataBean> dataBeanList2 = new ArrayList();
    /**
     * Same role for ticket orders, filled by ServiceSearchConsumer3.
     */
    private List<EdSignUpTrainingOrderListInfo.DataBean.ListBean> listBeanList = new ArrayList<>();
    /**
     * Read from the "orderType" extra in initView2. It decides the hint, the endpoint, the adapter
     * and the detail screen.
     */
    OrderType orderType = OrderType.NONE_ORDER;
    /**
     * Cleared and refilled on every search call; the later steps add endpoint-specific keys
     * (status, status_code) before the request uses it.
     */
    private HashMap<String, Object> parameterHashMap = new HashMap<>();
    private int isTimer = 0;//0 全部搜索 1输入内容搜索 2 月份搜索
    /**
     * Created on the first ticket search only.
     */
    private EdSignUpTraingOrderListAdapter edSignUpTraingOrderListAdapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_all_order_list_search_layout);
    }

    /**
     * Order categories this screen can search. search maps each one to one of three request paths,
     * and NONE_ORDER sends nothing.
     */
    public enum OrderType {
        NONE_ORDER,
        ORDER_ORDER,
        MATERIALS,
        SELF_ORDER,
        DISTRIBUTION_ORDER,
        CLIENT_RETAIL_REPLENISHMENT_ORDER,/*消费者零售补货订单*/
        CLIENT_RETAIL_REPLENISHMENT_ORDER_NEW,/*消费者零售补货订单*/
        CLIENT_RETAIL_REPLENISHMENT_ORDER_HQGLOBAL,/*消费者零售补货订单*/
        MY_RETAIL_REPLENISHMENT_ORDER,/*我的零售补货订单*/
        REPLENISHMENT_ORDER,
        TICKET_ORDER /*入场券*/
    }

    /**
     * The enum travels as a Serializable extra under "orderType", the same key initView2 reads
     * back.
     */
    public static void open(Context mContext, OrderType orderType) {
        Intent intent = new Intent(mContext, AllOrderListSearchActivity.class);
        intent.putExtra("orderType", orderType);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        orderType = (OrderType) getIntent().getSerializableExtra("orderType");
        iv_no_data.setImageResource(R.mipmap.icon_status_empty_invoice);
        tv_no_data.setText(getResources().getString(R.string.zhi20_v2_name_489));
        linearLayoutManager = new LinearLayoutManager(this);
        rlv_search_all_order.setLayoutManager(linearLayoutManager);
        // Registers this activity for the picker's callbacks; the picker is opened from the
        // tv_all_order button.
        dateSelectManager = new DateSelectManager();
        dateSelectManager.setOnTimeSelectListener2(this);
        // Ticket orders and the three customer retail types get hints naming the fields a keyword
        // matches; other types keep the layout's hint.
        if (orderType == OrderType.TICKET_ORDER) {
            ed_input.setHint("请输入订单号/商品");
        }
        if (orderType == OrderType.CLIENT_RETAIL_REPLENISHMENT_ORDER_NEW
                || orderType == OrderType.CLIENT_RETAIL_REPLENISHMENT_ORDER
                || orderType == OrderType.CLIENT_RETAIL_REPLENISHMENT_ORDER_HQGLOBAL) {
            ed_input.setHint("请输入订单编号/商品名称/下单人ID");
        }

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // The IME search action is routed to onEditorAction.
        ed_input.setOnEditorActionListener(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 with the same criteria (isTimer, searchContent and
                // the month bounds stay as they are), so the consumer replaces the list.
                page = 1;
                search();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page and the consumer appends. On an empty page,
                // page is set to last_page. Example: page 3 returns nothing and last_page is 2, so
                // page becomes 2 and the next pull asks for page 3 again.
                page++;
                search();
            }
        });
    }

    /*订货、物料、自营、我的零售补货*/
    private void otherSearch() {
        // The adapter is attached once, with its buttons hidden, since rows here only open
        // details.
        if (allOrderListAdapter == null) {
            allOrderListAdapter = new AllOrderListAdapter(this);
            rlv_search_all_order.setAdapter(allOrderListAdapter);
            allOrderListAdapter.setIsShowButton(false);
        }
        Flowable flowable = null;
        // Only ORDER_ORDER, MATERIALS, SELF_ORDER and MY_RETAIL_REPLENISHMENT_ORDER reach this
        // method from search. The other cases leave flowable null, so the method returns without a
        // request.
        switch (orderType) {
            case NONE_ORDER:
                break;
            case DISTRIBUTION_ORDER:
            case CLIENT_RETAIL_REPLENISHMENT_ORDER:
            case CLIENT_RETAIL_REPLENISHMENT_ORDER_NEW:
            case CLIENT_RETAIL_REPLENISHMENT_ORDER_HQGLOBAL:
                break;
            case ORDER_ORDER:
                // ORDER_ORDER sets type 2 and SELF_ORDER type 1; MATERIALS and
                // MY_RETAIL_REPLENISHMENT_ORDER leave the adapter's type unchanged.
                allOrderListAdapter.setType(2);
                flowable = RetrofitManager.build(getApplicationContext()).getMyBooking(parameterHashMap);
                break;
            case MY_RETAIL_REPLENISHMENT_ORDER:
                flowable = RetrofitManager.build(getApplicationContext()).getMyOrdersDetail(parameterHashMap);
                break;
            case MATERIALS:
                flowable = RetrofitManager.build(getApplicationContext()).materialOrders(parameterHashMap);
                break;
            case SELF_ORDER:
                allOrderListAdapter.setType(1);
                flowable = RetrofitManager.build(getApplicationContext()).myDeliverGoods(parameterHashMap);
                break;
            default:
                break;
        }
        if (flowable == null) {
            return;
        }
        // Results go to ServiceSearchConsumer2 and failures to ErrorConsumer, both after RxUtil's
        // scheduler transform. The handle is kept so the next search or onDestroy can cancel it.
        disposable = flowable.compose(RxUtil.rxSchedulerHelper()).
                subscribe(new ServiceSearchConsumer2(), new ErrorConsumer());
        // The listener is set again on each search. It reads orderType and dataBeanList1 when a
        // row is clicked, so the position indexes the list the consumer last gave the adapter.
        allOrderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = null;
                switch (orderType) {
                    case NONE_ORDER:
                        break;
                    case ORDER_ORDER:
                        intent = new Intent(activity, MyBookingOrderDetailActivity.class);
                        intent.putExtra("order_id", dataBeanList1.get(position).getId());
                        break;
                    case MY_RETAIL_REPLENISHMENT_ORDER:
                        intent = new Intent(activity, MyRetailOrderDetailActivity.class);
                        intent.putExtra("order_id", dataBeanList1.get(position).getId());
                        // Retail replenishment details also take plan_id from the same row.
                        intent.putExtra("plan_id", dataBeanList1.get(position).getPlan_id());
                        break;
                    case MATERIALS:
                        intent = new Intent(activity, MaterialOrderDetailActivity.class);
                        intent.putExtra("order_id", dataBeanList1.get(position).getId());
                        break;
                    case SELF_ORDER:
                        intent = new Intent(activity, MyDeliverOrderDetailActivity.class);
                        intent.putExtra("order_id", dataBeanList1.get(position).getId());
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }

            @Override
            public void onItemClick(int position, View view) {

            }
        });
    }

    /*分销*/
    private void distributionSearchOrder() {
        Flowable flowable = null;
        // Each branch creates the adapter only if none exists yet, so the mode passed to it comes
        // from the first call.
        switch (orderType) {
            case NONE_ORDER:
                break;
            case DISTRIBUTION_ORDER:
                if (replenishmentOrderAdapter == null) {
                    replenishmentOrderAdapter = new ReplenishmentOrderAdapter(this, 2);
                    rlv_search_all_order.setAdapter(replenishmentOrderAdapter);
                }
                // DISTRIBUTION_ORDER calls getReplenishrder, while REPLENISHMENT_ORDER below calls
                // getDistributionOrder; ServiceSearchConsumer reads both responses as
                // DistributionOrderaBean.
                flowable = RetrofitManager.build(getApplicationContext()).getReplenishrder(parameterHashMap);
                break;
            case REPLENISHMENT_ORDER:
                if (replenishmentOrderAdapter == null) {
                    replenishmentOrderAdapter = new ReplenishmentOrderAdapter(this, 1);
                    rlv_search_all_order.setAdapter(replenishmentOrderAdapter);
                }
                flowable = RetrofitManager.build(getApplicationContext()).getDistributionOrder(parameterHashMap);
                break;
            case CLIENT_RETAIL_REPLENISHMENT_ORDER_NEW:
            case CLIENT_RETAIL_REPLENISHMENT_ORDER_HQGLOBAL:
            case CLIENT_RETAIL_REPLENISHMENT_ORDER:
                if (replenishmentOrderAdapter == null) {
                    replenishmentOrderAdapter = new ReplenishmentOrderAdapter(this, 3);
                    rlv_search_all_order.setAdapter(replenishmentOrderAdapter);
                    // Customer retail rows hide the goods type tag.
                    replenishmentOrderAdapter.setShowGoodTypeTag(false);
                }
                // The three customer retail types share one adapter and one consumer, but each
                // calls its own endpoint.
                if (orderType == OrderType.CLIENT_RETAIL_REPLENISHMENT_ORDER_NEW) {
                    flowable = RetrofitManager.build(getApplicationContext()).getShouba_CustomerRetailOrderList(parameterHashMap);
                } else if (orderType == OrderType.CLIENT_RETAIL_REPLENISHMENT_ORDER_HQGLOBAL) {
                    flowable = RetrofitManager.build(getApplicationContext()).getHQGlobal_OrderList(parameterHashMap);
                } else {
                    flowable = RetrofitManager.build(getApplicationContext()).getRetailOrders(parameterHashMap);
                }
                break;
        }
        // Buttons are hidden on every call, not only at creation, and before the null check, so
        // this happens even when no request is sent.
        if (replenishmentOrderAdapter != null) {
            replenishmentOrderAdapter.setIsShowButton(false);
        }
        if (flowable == null) {
            return;
        }
        disposable = flowable.compose(RxUtil.rxSchedulerHelper()).
                subscribe(new ServiceSearchConsumer(), new ErrorConsumer());
        // Set after subscribing. As in otherSearch, it reads the current dataBeanList2 at click
        // time.
        replenishmentOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = null;
                switch (orderType) {
                    case NONE_ORDER:
                        break;
                    case REPLENISHMENT_ORDER:
                    case DISTRIBUTION_ORDER:
                        intent = new Intent(activity, DistributionOrderDetailActivity.class);
                        // Distribution and replenishment rows send the row's order_id and a fixed
                        // title resource; customer retail rows send the id of the row's nested
                        // order.
                        intent.putExtra("order_id", dataBeanList2.get(position).getOrder_id());
                        intent.putExtra("title", getResources().getString(R.string.zhi20_v2_name_310));
                        break;
                    case CLIENT_RETAIL_REPLENISHMENT_ORDER:
                    case CLIENT_RETAIL_REPLENISHMENT_ORDER_NEW:
                    case CLIENT_RETAIL_REPLENISHMENT_ORDER_HQGLOBAL:
                        intent = new Intent(activity, RetailOrderDetailActivity.class);
                        intent.putExtra("order_id", dataBeanList2.get(position).getOrder().getId());
                        // from_type is a label picked from orderType: this default for
                        // CLIENT_RETAIL_REPLENISHMENT_ORDER, and another value for each of the
                        // _NEW and _HQGLOBAL variants.
                        String from_type = "中食云创App";
                        if (orderType == OrderType.CLIENT_RETAIL_REPLENISHMENT_ORDER_NEW) {
                            from_type = "瘦吧App";
                        } else if (orderType == OrderType.CLIENT_RETAIL_REPLENISHMENT_ORDER_HQGLOBAL) {
                            from_type = "HuanQiuGou";
                        }
                        intent.putExtra("from_type", from_type);
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }

            @Override
            public void onItemClick(int position, View view) {

            }
        });
    }

    @OnClick({R.id.tv_all_order, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_order:
                // Hides the keyboard, then opens the year-month picker; a chosen date arrives in
                // onTimeSelect.
                Util.hideKeyBoard3(this);
                dateSelectManager.showTimeYHPickerView(this);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /*取消网络请求*/
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the search action is consumed. Returning false for any other action leaves it to
        // the EditText's normal handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) { //处理搜索按钮
            String searchContentTemp = textView.getText().toString();
            // Empty text shows a toast and starts no search. Text that is not empty, even only
            // spaces, is saved as the keyword, switches to keyword mode (isTimer 1) and starts
            // again from page 1.
            if (!TextUtils.isEmpty(searchContentTemp)) {
                Util.hideKeyBoard(ed_input);
                searchContent = searchContentTemp;
                isTimer = 1;
                page = 1;
                // The loading dialog is closed by whichever consumer, or ErrorConsumer, gets the
                // result.
                showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                search();
            } else {
                Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_491));
            }
            return true;
        }
        return false;
    }

    private void search() {
        // The earlier request is disposed first, so a slow earlier response can't replace or
        // extend the list after a newer search has begun.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        parameterHashMap.clear();
        parameterHashMap.put("page", page);
        // In mode 1 the keyword saved at submit time is sent. In mode 2 the month range is sent,
        // plus the current text, trimmed, if any. In mode 0, before any search, only page is sent.
        if (isTimer == 1) {
            parameterHashMap.put("search", searchContent);
        } else if (isTimer == 2) {
            if (!TextUtils.isEmpty(ed_input.getText().toString().trim())) {
                parameterHashMap.put("search", ed_input.getText().toString().trim());
            }
            parameterHashMap.put("start_time", start_time);
            parameterHashMap.put("end_time", end_time);
        }
        switch (orderType) {
            case NONE_ORDER:
                break;
            // No break here: REPLENISHMENT_ORDER adds status 0 and then falls through to
            // distributionSearchOrder with the other distribution types.
            case REPLENISHMENT_ORDER:
                parameterHashMap.put("status", 0);
            case DISTRIBUTION_ORDER:
            case CLIENT_RETAIL_REPLENISHMENT_ORDER:
            case CLIENT_RETAIL_REPLENISHMENT_ORDER_NEW:
            case CLIENT_RETAIL_REPLENISHMENT_ORDER_HQGLOBAL:
                distributionSearchOrder();
                break;
            case ORDER_ORDER:
            case MATERIALS:
            case SELF_ORDER:
            case MY_RETAIL_REPLENISHMENT_ORDER:
                otherSearch();
                break;
            case TICKET_ORDER:
                ticketSearch();
                break;
            // Every OrderType constant has its own case above, so the current enum never reaches
            // this toast.
            default:
                Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_499), false);
                break;
        }
    }


    /*报名券*/
    private void ticketSearch() {
        // Created and attached on the first ticket search only.
        if (edSignUpTraingOrderListAdapter == null) {
            edSignUpTraingOrderListAdapter = new EdSignUpTraingOrderListAdapter(this);
            rlv_search_all_order.setAdapter(edSignUpTraingOrderListAdapter);
        }
        // The ticket endpoint, on RetrofitManagerTicket rather than RetrofitManager, always gets
        // status_code "all" on top of the shared page, search and time keys.
        parameterHashMap.put("status_code", "all");
        Flowable flowable = RetrofitManagerTicket.build(getApplicationContext()).getZqTicketOrderList(parameterHashMap);
        if (flowable == null) {
            return;
        }
        disposable = flowable.compose(RxUtil.rxSchedulerHelper()).
                subscribe(new ServiceSearchConsumer3(), new ErrorConsumer());
        edSignUpTraingOrderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Unlike the other row click handlers, this one checks the position against
                // listBeanList before reading it.
                if (position >= 0 && position < listBeanList.size()) {
                    Intent intent = new Intent(AllOrderListSearchActivity.this, EdSignTrainingOrderDetailActivity.class);
                    // order_no is passed as a string extra, whatever its type in the bean.
                    intent.putExtra("order_no", String.valueOf(listBeanList.get(position).getOrder_no()));
                    startActivity(intent);
                }
            }

            @Override
            public void onItemClick(int position, View view) {

            }
        });
    }


    /*分销*/
    class ServiceSearchConsumer implements Consumer<DistributionOrderaBean> {
        /**
         * Handles distribution, replenishment and customer retail results into dataBeanList2 and
         * replenishmentOrderAdapter.
         */
        @Override
        public void accept(DistributionOrderaBean distributionOrderaBean) throws Exception {
            // The loading dialog and both refresh indicators are cleared first, whether the server
            // reports success or not.
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (distributionOrderaBean.isStatus()) {
                // Page 1 replaces the list with the server's rows, and null becomes an empty list.
                // A later page appends its rows; if it is empty, page is set to last_page and a
                // toast is shown instead.
                if (page == 1) {
                    dataBeanList2 = distributionOrderaBean.getData().getData();
                    if (dataBeanList2 == null) {
                        dataBeanList2 = new ArrayList<>();
                    }
                } else {
                    if (distributionOrderaBean.getData().getData() == null ||
                            distributionOrderaBean.getData().getData().size() == 0) {
                        page = distributionOrderaBean.getData().getLast_page();
                        Util.showTextToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_159));
                    } else {
                        dataBeanList2.addAll(distributionOrderaBean.getData().getData());
                    }
                }
                if (dataBeanList2 == null || dataBeanList2.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    llt_no_data.setVisibility(View.VISIBLE);
                    rlt_search_result.setVisibility(View.GONE);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    rlt_search_result.setVisibility(View.VISIBLE);
                    llt_no_data.setVisibility(View.GONE);
                }
                // The count shows the rows loaded so far, not a server total: two loaded pages of
                // 10 rows show 20.
                tv_search_number.setText(getResources().getString(R.string.zhi20_v2_name_490) + dataBeanList2.size());
                replenishmentOrderAdapter.setData(dataBeanList2);
            } else {
                // When status is false, only the error is shown; the list and the adapter keep
                // their previous rows.
                showError(distributionOrderaBean.getError_msg());
            }
        }
    }


    /*我下的订货*/
    class ServiceSearchConsumer2 implements Consumer<AllOrderListBean> {
        /**
         * Same flow as ServiceSearchConsumer, for dataBeanList1 and allOrderListAdapter.
         */
        @Override
        public void accept(AllOrderListBean allOrderListBean) throws Exception {
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (allOrderListBean.isStatus()) {
                if (page == 1) {
                    dataBeanList1 = allOrderListBean.getData().getData();
                    if (dataBeanList1 == null) {
                        dataBeanList1 = new ArrayList<>();
                    }
                } else {
                    if (allOrderListBean.getData().getData() == null ||
                            allOrderListBean.getData().getData().size() == 0) {
                        page = allOrderListBean.getData().getLast_page();
                        Util.showTextToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_159));
                    } else {
                        dataBeanList1.addAll(allOrderListBean.getData().getData());
                    }
                }
                if (dataBeanList1 == null || dataBeanList1.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    llt_no_data.setVisibility(View.VISIBLE);
                    rlt_search_result.setVisibility(View.GONE);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    rlt_search_result.setVisibility(View.VISIBLE);
                    llt_no_data.setVisibility(View.GONE);
                }
                tv_search_number.setText(getResources().getString(R.string.zhi20_v2_name_490) + dataBeanList1.size());
                allOrderListAdapter.setData(dataBeanList1);
            } else {
                showError(allOrderListBean.getError_msg());
            }
        }
    }

    /*报名券*/
    class ServiceSearchConsumer3 implements Consumer<EdSignUpTrainingOrderListInfo> {
        /**
         * Same flow for ticket orders; the rollback page comes from getAll_page and rows go
         * through setSearchData with true.
         */
        @Override
        public void accept(EdSignUpTrainingOrderListInfo allOrderListBean) throws Exception {
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (allOrderListBean.isStatus()) {
                if (page == 1) {
                    listBeanList = allOrderListBean.getData().getList();
                    if (listBeanList == null) {
                        listBeanList = new ArrayList<>();
                    }
                } else {
                    if (allOrderListBean.getData().getList() == null ||
                            allOrderListBean.getData().getList().size() == 0) {
                        page = allOrderListBean.getData().getAll_page();
                        Util.showTextToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_159));
                    } else {
                        listBeanList.addAll(allOrderListBean.getData().getList());
                    }
                }
                if (listBeanList == null || listBeanList.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    llt_no_data.setVisibility(View.VISIBLE);
                    rlt_search_result.setVisibility(View.GONE);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    rlt_search_result.setVisibility(View.VISIBLE);
                    llt_no_data.setVisibility(View.GONE);
                }
                tv_search_number.setText(getResources().getString(R.string.zhi20_v2_name_490) + listBeanList.size());
                edSignUpTraingOrderListAdapter.setSearchData(listBeanList, true);
            } else {
                showError(allOrderListBean.getError_msg());
            }
        }
    }

    /**
     * Shared failure handler for all three request paths. It clears the loading and refresh states
     * and shows the message built by HttpFailResponse; the lists keep their rows.
     */
    class ErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) throws Exception {
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), AllOrderListSearchActivity.this));
        }
    }

    @Override
    public void onSelectAll() {
        /*不支持全部查看*/

    }

    @Override
    public void onTimeSelect(Date date, View view) {
        // The picked date becomes a yyyy-MM-dd string, because the VeDate month helpers take a
        // string and getTime parses that same pattern; the two results become end_time and
        // start_time.
        SimpleDateFormat tempDate = new SimpleDateFormat("yyyy-MM-dd");
        String time = tempDate.format(date);
        end_time = VeDate.getTime(VeDate.getEndDateOfMonth(time), "yyyy-MM-dd");
        start_time = VeDate.getTime(VeDate.getMonthBegin(time), "yyyy-MM-dd");
        // Switches to month mode and starts again from page 1, so search also sends any text
        // currently typed.
        isTimer = 2;
        page = 1;
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        search();
    }
}
