/*
 * Shows the user's booking orders in a paged list with pull-to-refresh and load-more. initView2
 * registers for EventBus events and attaches the adapter to the list. initEvent wires the refresh
 * and load-more listeners, the empty-state screen and item clicks, and it uses the adapter from
 * initView2, so that method must run first. initData22 requests whatever page `page` holds, then
 * replaces or extends dataBeanList and switches the layout between content, empty and error
 * states. A RefreshDataEvent only sets a flag, and onResume turns that flag into a reload from
 * page one.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.activity.BookingGoodsActivity;
import com.business.zhi20.v2.view.mine.orderlist.adapter.AllOrderListAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.RefreshDataEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderListBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * ARouter can open this screen by the path "/ck/my_order_list".
 */
@Route(path = "/ck/my_order_list")
public class MyBookingOrderListActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_top_title_line)
    ImageView iv_top_title_line;
    @BindView(R.id.iv_search_data)
    ImageView iv_search_data;
    @BindView(R.id.rlv_my_booking)
    RecyclerView mRlvMyBooking;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private LinearLayoutManager linearLayoutManager;
    private AllOrderListAdapter allOrderListAdapter;
    /**
     * One-based page number shared by all callbacks: refresh and onResume set it to 1, load-more
     * increments it, and the response handlers move it back when a page yields nothing.
     */
    private int page = 1;
    /**
     * Item clicks index into this list, so it must match what the adapter shows; page one replaces
     * it with the server's list object, and later pages append to it.
     */
    private List<AllOrderListBean.DataBeanX.DataBean> dataBeanList = new ArrayList<>();

    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {

        super.initData22(savedInstanceState);

        // The request body carries only the page number.
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("page", page);

        RetrofitManager.build(getApplicationContext()).
                getMyBooking(
                        stringObjectHashMap).
                compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<AllOrderListBean>() {
                    @Override
                    public void accept(AllOrderListBean allOrderListBean) throws Exception {
                        // Both finish calls run on every reply because one handler serves refresh
                        // and load-more alike and cannot tell which started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (allOrderListBean.isStatus()) {
                            // Page one replaces rather than appends, so refreshing after three
                            // loaded pages leaves only the first page's items.
                            if (page == 1) {
                                dataBeanList = allOrderListBean.getData().getData();
                            } else {
                                // Example: with last_page 3, a load-more that asked for page 4 and
                                // got nothing sets page back to 3, so the next load-more asks for
                                // 4 again.
                                if (allOrderListBean.getData().getData() == null || allOrderListBean.getData().getData().size() == 0) {
                                    page = allOrderListBean.getData().getLast_page();//没有更多数据，页码退回到最后一页
                                    Util.showTextToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_159));
                                } else {
                                    dataBeanList.addAll(allOrderListBean.getData().getData());
                                }
                            }
                            // Guarded because a page-one reply can leave the list null.
                            if (dataBeanList != null)
                                allOrderListAdapter.setData(dataBeanList);
                        } else {
                            // A reply with a false status keeps the current list and only shows
                            // the server's message.
                            showError(allOrderListBean.getError_msg());
                        }

                        // Runs after both success and failure status: a null or empty list shows
                        // the configured empty screen; otherwise the content is shown and the
                        // adapter refreshed.
                        if (dataBeanList == null || dataBeanList.size() == 0) {
                            typeLayout.showEmpty();
                        } else {
                            typeLayout.showContent();
                            allOrderListAdapter.setData(dataBeanList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Undoes the load-more increment so a retry asks for the same page; page
                        // one is never taken below 1.
                        if (page > 1) {
                            page = page - 1;
                        }
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MyBookingOrderListActivity.this));
                        // The full-screen error state appears only when the list shows nothing;
                        // with items already visible, only the message is shown. The network check
                        // picks the net-error screen over the load-error screen.
                        if (allOrderListAdapter.getItemCount() == 0) {
                            if (!NetWorkUtils.isNetWorkConnect(MyBookingOrderListActivity.this)) {
                                typeLayout.showNetError();
                            } else {
                                typeLayout.showLoadError();//服务器错误
                            }
                        }
                    }
                });

    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_261));
        iv_top_title_line.setVisibility(View.GONE);
        iv_search_data.setVisibility(View.VISIBLE);
        linearLayoutManager = new LinearLayoutManager(this);
        allOrderListAdapter = new AllOrderListAdapter(MyBookingOrderListActivity.this);
        allOrderListAdapter.setType(2);
        mRlvMyBooking.setLayoutManager(linearLayoutManager);
        mRlvMyBooking.setAdapter(allOrderListAdapter);

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page one makes the reply replace the list instead of appending to
                // it.
                page = 1;
                initData22(null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. An empty reply moves it back via
                // last_page, while a failed request moves it back by one, so a retry asks for the
                // same page.
                page = page + 1;
                initData22(null);
            }
        });
        // Customises the empty state with a visible button, its text, colour and background, plus
        // a title and image; a press on that button arrives below as status 4.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity emptyData = super.getEmptyData();
                emptyData.setShowBt(true);
                emptyData.setBtText(MyBookingOrderListActivity.this.getResources().getString(R.string.zhi20_v2_name_211));
                emptyData.setBtColor(MyBookingOrderListActivity.this.getResources().getColor(R.color.white));
                emptyData.setBtDrawable(MyBookingOrderListActivity.this.getResources().getDrawable(R.drawable.shape_gradient_bg_2));
                emptyData.setTitle(MyBookingOrderListActivity.this.getResources().getString(R.string.zhi20_v2_name_603));
                emptyData.setPhotoDrawable(MyBookingOrderListActivity.this.getResources().getDrawable(R.mipmap.zhi_v2_booking_order));
                return emptyData;
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int status) {
                if (status == 4) {//空数据页的按钮
                    Intent intent = new Intent(MyBookingOrderListActivity.this, BookingGoodsActivity.class);
                    startActivity(intent);
                } else {
                    // Any other status, such as the error screens, shows loading and requests the
                    // current page again without changing page.
                    typeLayout.showLoading();
                    initData22(null);
                }
            }
        });
        allOrderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

            }

            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(activity, MyBookingOrderDetailActivity.class);
                // The position indexes dataBeanList, and the order id goes to the detail screen
                // under the extra "order_id".
                intent.putExtra("order_id", dataBeanList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_booking_order_list_goods);
    }

    /**
     * rlt_back is found through the common library's R in the binding, while iv_search_data comes
     * from the app's R.
     */
    @OnClick({R.id.iv_search_data, R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.iv_search_data:
                AllOrderListSearchActivity.open(MyBookingOrderListActivity.this, AllOrderListSearchActivity.OrderType.ORDER_ORDER);
                break;
            default:
                break;
        }
    }

    /**
     * Set by an event and consumed in onResume, so a reload requested while this screen is hidden
     * waits until it is shown again.
     */
    private boolean isRefresh = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDataEvent(RefreshDataEvent event) {
        if (event != null) {
            isRefresh = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView2.
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            // The flag is cleared before reloading so one event causes one reload, and page is
            // reset so the reply replaces the list.
            isRefresh = false;
            page = 1;
            refreshLayout.autoRefresh();
            initData22(null);
        }
    }
}
