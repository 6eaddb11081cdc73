/*
 * Shows the user's sign-up orders as tabs, one tab per order status returned by the server.
 * initData22 requests the status list, and initData builds a fragment for each status with its
 * status_code as an argument. It then hands titles, counts and fragments to MagicIndicatorManager,
 * which links the tab strip to the pager. typeLayout switches between loading, content, empty and
 * error states, and its retry action re-runs the request. An EdUpdataOrderListTitleEvent only sets
 * a flag, and the next onResume re-fetches the tabs. The search icon opens order search for ticket
 * orders.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.orderlist.activity.AllOrderListSearchActivity;
import com.business.zhi20.v2.view.store.tickets.fragment.EdSignUpTrainingOrderListFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.eventbus.EdUpdataOrderListTitleEvent;
import com.example.commonlib.httplib.RetrofitManagerTicket;
import com.example.commonlib.httplib.bean.beanresponse.EdOrderStatuesInfo;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的报名-订单列表
 */
@Route(path = "/ck/my_ticket_list")
public class EdSignUpTrainingOrderListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_search_data)
    ImageView iv_search_data;

    @BindView(R.id.order_sign_up_order_tab_layout)
    MagicIndicator magicIndicator;

    @BindView(R.id.sign_up_order_viewpager)
    ViewPager viewPager;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_transfer_reminder)
    TextView tvTransferReminder;

    @BindView(R.id.iv_top_title_line)
    View iv_top_title_line;

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    /**
     * titles, counts and fragmentList are parallel lists. Index i in each one describes the same
     * status and pager page, so they are always cleared and refilled together.
     */
    private List<String> titles = new ArrayList<>();
    private List<Integer> counts = new ArrayList();

    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Read from the intent in initView2. After the tabs are built, the pager jumps to the last
     * tab.
     */
    private boolean isLast;//是不是跳转到最后一个列表
    /**
     * Set by the refresh event and consumed once in onResume.
     */
    private boolean isRefresh;

    /**
     * Holds the status request subscriptions. onDestroy disposes them so callbacks stop reaching
     * views after the screen is gone.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();


    /**
     * 网络请求获取订单页顶部title
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        // Loading stays visible until the response replaces it with the content, empty or an error
        // state.
        typeLayout.showLoading();
        mDisposables.add(RetrofitManagerTicket.build(getApplicationContext())
                .getTicketOrderListStataue()
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<EdOrderStatuesInfo>() {

            @Override
            public void accept(EdOrderStatuesInfo edOrderStatuesInfo) {
                // A response that arrives but reports a false status shows the server's error_msg
                // and the load-error state.
                if (edOrderStatuesInfo.isStatus()) {
                    initData(edOrderStatuesInfo);
                } else {
                    showError(edOrderStatuesInfo.getError_msg());
                    typeLayout.showLoadError();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), EdSignUpTrainingOrderListActivity.this));
                // The same failure shows a network-error view when there is no connection, and a
                // generic load error otherwise.
                if (!NetWorkUtils.isNetWorkConnect(EdSignUpTrainingOrderListActivity.this)) {
                    typeLayout.showNetError();
                } else {
                    typeLayout.showLoadError();
                }
            }
        }));
    }

    /**
     * 根据网络请求成功后动态创建顶部tab
     */
    public void initData(EdOrderStatuesInfo edOrderStatuesInfo) {
        // A null or empty status list shows the empty view and returns before the lists are
        // cleared. Any tabs from an earlier load stay in the lists and the pager.
        if (edOrderStatuesInfo.getData() == null || edOrderStatuesInfo.getData().size() == 0) {
            typeLayout.showEmpty();
            return;
        }
        typeLayout.showContent();
        // Clearing first means a refresh replaces the tabs instead of appending duplicates.
        titles.clear();
        fragmentList.clear();
        counts.clear();

        // For example, three statuses give three new fragments, each with its own status_code
        // bundle. titles and counts get three entries at the matching indexes.
        for (int i = 0; i < edOrderStatuesInfo.getData().size(); i++) {
            fragmentList.add(new EdSignUpTrainingOrderListFragment());
            titles.add(edOrderStatuesInfo.getData().get(i).getText());
            counts.add(edOrderStatuesInfo.getData().get(i).getCount());
            Bundle bundle = new Bundle();
            bundle.putString("status_code", edOrderStatuesInfo.getData().get(i).getStatus_code());
            fragmentList.get(i).setArguments(bundle);
        }
        // A new manager is built on every successful load, and position 0 is passed as the
        // starting tab.
        new MagicIndicatorManager()
                .setMagicIndicator(magicIndicator)
                .setViewPager(viewPager)
                .setTitleList(titles)
                .setFragmentList(fragmentList)
                .setCountList(counts)
                .setPosition(0)
                .initView(activity, fragmentManager, 1, 15f, getResources().getColor(R.color.zhi20_v2_color_3), getResources().getColor(R.color.text_color_2));
        // For example, with four statuses and isLast true, the pager moves to page 3 after the
        // default tab is set.
        if (isLast) {
            viewPager.setCurrentItem(edOrderStatuesInfo.getData().size() - 1);
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The guard avoids a second register call on this instance, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The default is false, so the list opens on the first tab unless the caller asks
        // otherwise.
        isLast = getIntent().getBooleanExtra("isLast", false);
        tvTitle.setText(getResources().getString(R.string.zhi20_v2_name_24));
        iv_search_data.setVisibility(View.VISIBLE);
        iv_top_title_line.setVisibility(View.GONE);
        // The retry action calls initData22, which shows loading itself, so nothing else is needed
        // here.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int id) {
                initData22(null);
            }
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The transfer reminder is shown only when the selected tab's title equals one of
                // two fixed strings; every other tab hides it. The index i is valid here because
                // pages and titles come from the same list.
                if (titles != null && titles.size() > 0) {
                    tvTransferReminder.setVisibility(
                            TextUtils.equals("\u5168\u90e8", titles.get(i))
                                    || TextUtils.equals("\u5df2\u4ed8\u6b3e", titles.get(i)) ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.iv_search_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.iv_search_data:
                AllOrderListSearchActivity.open(this, AllOrderListSearchActivity.OrderType.TICKET_ORDER);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed before the base teardown, and the EventBus subscriber is
        // removed afterwards.
        mDisposables.dispose();
        super.onDestroy();
        EventBus.getDefault().unregister(EdSignUpTrainingOrderListActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before re-fetching. Several events received while the screen was
        // hidden lead to a single reload.
        if (isRefresh) {
            isRefresh = false;
            initData22(null);
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_ed_order_list_layout);
    }


    /**
     * 监听接收订单列表数量刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataOrderListTitle(EdUpdataOrderListTitleEvent event) {
        // The event's contents are not read. The reload waits for onResume instead of running
        // inside the event callback.
        if (event != null) {
            isRefresh = true;
        }
    }

}
