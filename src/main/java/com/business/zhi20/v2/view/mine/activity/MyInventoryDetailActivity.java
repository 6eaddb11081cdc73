/*
 * Shows a paged list of inventory detail records, with a popup menu that filters the list by one
 * of six types. initView2 sets up the header, the adapter and the popup. initEvent hooks
 * pull-to-refresh, load-more and the retry action of the state layout. The unfiltered type 0 is
 * fetched by initData22 and the other types by switchData. Both share page, list and selectType,
 * write the result into the adapter and switch typeLayout between content, empty and error views.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.adapter.MyInventoryDetailAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MyStocksDetailBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.animation.AnimationManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ck/MyInventoryActivity")
public class MyInventoryDetailActivity extends BaseActivity {
    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line_inventory_right_top)
    LinearLayout lineInventoryRightTop;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.iv_right_title_arrow)
    ImageView ivRightTitleArrow;
    @BindView(R.id.inventory_detail_recycler)
    RecyclerView inventoryDetailRecycler;
    @BindView(R.id.inventory_detail_smart)
    SmartRefreshLayout inventoryDetailSmart;
    /**
     * Read from the intent extra "id", defaulting to -1 when the extra is absent.
     */
    private int id = -1;
    /**
     * One-based page number. A value of 1 replaces the list with the response, and any higher
     * value appends to it.
     */
    private int page = 1;
    /**
     * Current filter, from 0 to 5. It indexes popupTvList and is sent as the type of the filtered
     * request, while 0 uses the unfiltered request.
     */
    private int selectType = 0;
    /**
     * Replaced outright by the server's list on page 1, so it may become null if the response
     * carries none; every reader checks for null.
     */
    private List<MyStocksDetailBean.DataBean.GoodsDataBean> list = new ArrayList<>();
    private MyInventoryDetailAdapter myInventoryDetailAdapter;
    private LinearLayoutManager linearLayoutManager;
    private PopupWindow popupWindowMenu;
    /**
     * Filled in menu order, so index i is the item highlighted for selectType i.
     */
    private List<TextView> popupTvList = new ArrayList<>();
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    /**
     * Loads page `page` of the unfiltered details. Callers set page first: 1 for refresh or a
     * filter change, page + 1 for load more.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        RetrofitManager.build(this).getMyInventoryDetail(page).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyStocksDetailBean>() {
                    @Override
                    public void accept(MyStocksDetailBean myStocksDetailBean) throws Exception {
                        // When the status is false, the server's message is shown and the list is
                        // left unchanged.
                        if (myStocksDetailBean.isStatus()) {
                            if (page == 1) {
                                list = myStocksDetailBean.getData().getData();
                            } else {
                                // An empty later page sets page to the response's last_page and
                                // shows a toast. For example, on page 4 with last_page 3, page
                                // becomes 3, so the next load more asks for page 4 again.
                                if (myStocksDetailBean.getData().getData().size() != 0) {
                                    if (list == null) {
                                        list = new ArrayList<>();
                                    }
                                    list.addAll(myStocksDetailBean.getData().getData());
                                } else {
                                    //没有多的数据
                                    page = myStocksDetailBean.getData().getLast_page();
                                    Util.showTextToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_159));
                                }
                            }
                            initDataView();
                        } else {
                            showError(myStocksDetailBean.getError_msg());
                        }
                        // Both are finished on every outcome, so the spinner stops whichever
                        // gesture started the request.
                        inventoryDetailSmart.finishRefresh();
                        inventoryDetailSmart.finishLoadMore();
                        // The empty-or-content choice runs after every response, including a
                        // failed status, based on whatever the list now holds.
                        if (list == null || list.size() == 0) {
                            typeLayout.showEmpty();
                        } else {
                            typeLayout.showContent();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        inventoryDetailSmart.finishRefresh();
                        inventoryDetailSmart.finishLoadMore();
                        // The error page appears only when nothing is listed. Rows already shown
                        // stay on screen, and the connectivity check picks between the network
                        // error and the load error view.
                        if (list == null || list.isEmpty()) {
                            if (!NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                                typeLayout.showNetError();
                            } else {
                                typeLayout.showLoadError();
                            }
                        }
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(),
                                MyInventoryDetailActivity.this));
                    }
                });
    }

    /**
     * Passes the whole current list to the adapter, not just the newly fetched page.
     */
    private void initDataView() {
        myInventoryDetailAdapter.setData(list);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The header, the adapter and then the popup are set up here. The popup must exist before
        // onClick or switchData runs, because both use popupWindowMenu and popupTvList.
        id = getIntent().getIntExtra("id", -1);
        lineInventoryRightTop.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getString(R.string.zhi20_v2_name_157));
        tvTitle.setTextColor(getResources().getColor(R.color.text_color_1));
        tvRightTitle.setText(getResources().getString(R.string.zhi20_v2_name_158));
        tvRightTitle.setTextColor(getResources().getColor(R.color.zhi20_v2_color_5));
        myInventoryDetailAdapter = new MyInventoryDetailAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        inventoryDetailRecycler.setLayoutManager(linearLayoutManager);
        inventoryDetailRecycler.setAdapter(myInventoryDetailAdapter);
        initPopupWindow();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        inventoryDetailSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, and load more below adds one. Both re-run the query
                // for the current filter; for example, filter 2 on page 1 followed by load more
                // requests page 2 of type 2 and appends it.
                page = 1;
                if (selectType == 0) {
                    initData22(null);
                } else {
                    switchData(selectType);
                }
            }
        });
        inventoryDetailSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page += 1;
                if (selectType == 0) {
                    initData22(null);
                } else {
                    switchData(selectType);
                }
            }
        });
        // Retry always reloads through the unfiltered initData22 with the current page, whatever
        // filter is selected.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int actionType) {
                typeLayout.showLoading();
                initData22(null);
            }
        });
    }

    /**
     * The header area rotates the arrow and opens the filter popup, and the back button closes the
     * activity.
     */
    @OnClick({R.id.line_inventory_right_top, com.example.commonlib.R.id.rlt_back})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.line_inventory_right_top) {
            AnimationManager.rotateArrow(ivRightTitleArrow, true);
            // The popup is MATCH_PARENT in both directions and shown at 0,0 with no gravity, so it
            // covers the whole window.
            popupWindowMenu.showAtLocation(lineInventoryRightTop, Gravity.NO_GRAVITY, 0, 0);
        } else if (viewId == com.example.commonlib.R.id.rlt_back) {
            finish();
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_inventory_detail);
    }

    /**
     * The popup's content is inflated here once and reused every time the menu is shown.
     */
    private void initPopupWindow() {
        popupWindowMenu = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        View popupView = View.inflate(this, R.layout.popupwindow_inventory_detail_meun, null);
        TextView tvAll = popupView.findViewById(R.id.tv_all);
        TextView tvDistributionDeduction = popupView.findViewById(R.id.tv_distribution_deduction);
        TextView tvRetailDeduction = popupView.findViewById(R.id.tv_retail_deduction);
        TextView tvIncomingPurchase = popupView.findViewById(R.id.tv_incoming_purchase);
        TextView tvPlatformGift = popupView.findViewById(R.id.tv_platform_gift);
        TextView tvSelfWithdrawingDeduction = popupView.findViewById(R.id.tv_self_withdrawing_deduction);
        // The order of these adds fixes the index mapping used by
        // popupWindowText(popupTvList.get(type)).
        popupTvList.add(tvAll);
        popupTvList.add(tvDistributionDeduction);
        popupTvList.add(tvRetailDeduction);
        popupTvList.add(tvIncomingPurchase);
        popupTvList.add(tvPlatformGift);
        popupTvList.add(tvSelfWithdrawingDeduction);
        popupWindowMenu.setContentView(popupView);
    }

    /**
     * page is reset before dispatching, so switchData shows the loading view and the response
     * replaces the list instead of appending. The close frame only closes the menu and leaves the
     * filter unchanged.
     */
    public void popupClick(View view) {
        page = 1;
        switch (view.getId()) {
            case R.id.tv_all:
                selectType = 0;
                switchData(selectType);
                tvRightTitle.setText(R.string.zhi20_v2_name_z_all);
                break;
            case R.id.tv_distribution_deduction:
                selectType = 1;
                switchData(selectType);
                tvRightTitle.setText(R.string.zhi20_v2_name_z_distribution_deduction);
                break;
            case R.id.tv_retail_deduction:
                selectType = 2;
                switchData(selectType);
                tvRightTitle.setText(R.string.retail_deduction);
                break;
            case R.id.tv_incoming_purchase:
                selectType = 3;
                switchData(selectType);
                tvRightTitle.setText("订货");
                break;
            case R.id.tv_platform_gift:
                selectType = 4;
                switchData(selectType);
                tvRightTitle.setText(R.string.zhi20_v2_name_z_platform_gift);
                break;
            case R.id.tv_self_withdrawing_deduction:
                selectType = 5;
                switchData(selectType);
                tvRightTitle.setText("自提扣减");
                break;
            case R.id.frame_close:
                AnimationManager.rotateArrow(ivRightTitleArrow, false);
                popupWindowMenu.dismiss();
                break;
        }
    }

    /**
     * Closes the menu and shows the loading view only on the first page, so load more keeps the
     * current rows visible. It then highlights the chosen menu item and fetches the data for the
     * type.
     */
    @SuppressLint("CheckResult")
    private void switchData(int type) {
        AnimationManager.rotateArrow(ivRightTitleArrow, false);
        popupWindowMenu.dismiss();
        if (page == 1) {
            typeLayout.showLoading();
        }
        // type must be from 0 to 5, or this lookup throws.
        popupWindowText(popupTvList.get(type));
        if (type == 0) {
            // Type 0 reuses the unfiltered request, including its handling of an empty later page.
            initData22(null);
        } else {
            RetrofitManager.build(this).getMyInventoryOther(page, type).compose(RxUtil.rxSchedulerHelper())
                    .subscribe(new Consumer<MyStocksDetailBean>() {
                        @Override
                        public void accept(MyStocksDetailBean myStocksDetailBean) throws Exception {
                            if (myStocksDetailBean.isStatus()) {
                                if (page == 1) {
                                    list = myStocksDetailBean.getData().getData();
                                } else {
                                    // Unlike initData22, an empty later page is appended as-is,
                                    // with no toast and no change to page.
                                    if (list == null) {
                                        list = new ArrayList<>();
                                    }
                                    list.addAll(myStocksDetailBean.getData().getData());
                                }
                                initDataView();
                                inventoryDetailSmart.finishRefresh();
                                inventoryDetailSmart.finishLoadMore();
                            } else {
                                showError("" + myStocksDetailBean.getError_msg());
                                inventoryDetailSmart.finishRefresh();
                                inventoryDetailSmart.finishLoadMore();
                            }
                            if (list == null || list.size() == 0) {
                                typeLayout.showEmpty();
                            } else {
                                typeLayout.showContent();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            inventoryDetailSmart.finishRefresh();
                            inventoryDetailSmart.finishLoadMore();
                            // With nothing listed, a connected device gets the empty view here,
                            // and only a missing connection gets the network error view.
                            if (list == null || list.isEmpty()) {
                                if (!NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                                    typeLayout.showNetError();
                                } else {
                                    typeLayout.showEmpty();
                                }
                            }
                            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(),
                                    MyInventoryDetailActivity.this));
                        }
                    });
        }
    }

    /**
     * Every item is first reset to the normal colours, then the chosen one is highlighted, so
     * exactly one item looks selected.
     */
    private void popupWindowText(TextView nowTv) {
        for (int i = 0; i < popupTvList.size(); i++) {
            TextView tv = popupTvList.get(i);
            tv.setTextColor(getResources().getColor(R.color.zhi20_v2_color_5));
            tv.setBackgroundColor(getResources().getColor(R.color.white));
        }
        nowTv.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
        nowTv.setBackgroundColor(getResources().getColor(R.color.zhi20_v2_color_18));
    }
}
