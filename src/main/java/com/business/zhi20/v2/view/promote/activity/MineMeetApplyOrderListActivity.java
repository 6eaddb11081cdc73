/*
 * Lists the user's meeting applications in tabs, one per status entry returned by the server.
 * initData22 requests the status list. On success, each entry becomes a tab title, a badge count
 * and a MineMeetApplyOrderListFragment carrying that entry's status code, and initTab then hands
 * the three parallel lists to MagicIndicatorManager. An empty list shows the empty state, while a
 * failed response or a thrown error shows a load or network error state. A RefreshDataEvent from
 * EventBus sets a flag that makes onResume repeat the request; registration happens in initView2
 * and ends in onDestroy.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.promote.fragment.MineMeetApplyOrderListFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.eventbus.RefreshDataEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MeetApplySignBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会议申报
 */
@Route(path = "/ck/MineMeetApplyOrderListActivity")
public class MineMeetApplyOrderListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.order_list_tab_layout)
    MagicIndicator magicIndicator;
    @BindView(R.id.order_list_order_viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_cancel_replenishment)
    TextView tv_cancel_replenishment;
    @BindView(R.id.iv_top_title_line)
    ImageView iv_top_title_line;
    @BindView(R.id.zhi20TypeLayout)
    Zhi20MultipleTypeLayout zhi20TypeLayout;
    private MagicIndicatorManager magicIndicatorManager;
    /**
     * These three lists are parallel: index i of each describes the same tab, so they must be
     * cleared and filled together.
     */
    private List<String> tabTitleList = new ArrayList<>();
    private List<Integer> countList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Set by refreshDataEvent and cleared by onResume once it has started the reload.
     */
    private boolean isRefresh = false;

    /**
     * Builds the tab strip and pager from the lists filled in initData22, so it must run only
     * after those lists are complete; it starts on the first tab. Each call creates a new manager
     * over the current lists, so every reload builds fresh tabs.
     */
    private void initTab() {
        magicIndicatorManager = new MagicIndicatorManager();
        magicIndicatorManager
                .setMagicIndicator(magicIndicator)
                .setViewPager(viewPager)
                .setTitleList(tabTitleList)
                .setFragmentList(fragmentList)
                .setCountList(countList)
                .setPosition(0)
                .initView(activity, fragmentManager, 1,15, getResources().getColor(R.color.zhi20_v2_color_3)
                        , getResources().getColor(R.color.text_color_2));
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData22(Bundle savedInstanceStats) {
        super.initData22(savedInstanceStats);
        // Both consumers call hideLoading first, so the loading state ends whether the call
        // succeeds, fails at the server or throws.
        RetrofitManager.build(getApplicationContext()).getMeetApplySign()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MeetApplySignBean>() {
                    @Override
                    public void accept(MeetApplySignBean meetApplySignBean) throws Exception {
                        hideLoading();
                        if (meetApplySignBean.isStatus()) {
                            // Null or empty data shows the empty view; the lists are not cleared
                            // and initTab is not called, so any earlier tabs stay as they were.
                            if (meetApplySignBean.getData() == null || meetApplySignBean.getData().size() == 0) {
                                zhi20TypeLayout.showEmpty();
                            } else {
                                zhi20TypeLayout.showContent();
                                // Clearing first keeps a reload from appending to the previous
                                // tabs. For example, two statuses returned on two loads would
                                // otherwise yield four tabs.
                                tabTitleList.clear();
                                fragmentList.clear();
                                countList.clear();
                                for (int i = 0; i < meetApplySignBean.getData().size(); i++) {
                                    tabTitleList.add(meetApplySignBean.getData().get(i).getText());
                                    countList.add(meetApplySignBean.getData().get(i).getCount());
                                    Bundle bundle = new Bundle();
                                    // The entry's status code is handed to the fragment under the
                                    // key status in its arguments bundle.
                                    bundle.putString("status", meetApplySignBean.getData().get(i).getStatus_code());
                                    MineMeetApplyOrderListFragment fragment = new MineMeetApplyOrderListFragment();
                                    fragment.setArguments(bundle);
                                    fragmentList.add(fragment);
                                }
                                initTab();
                            }
                        } else {
                            // A false status in the body counts as a failure even though the HTTP
                            // call completed, and the server's error message is shown.
                            showError(meetApplySignBean.getError_msg());
                            zhi20TypeLayout.showLoadError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MineMeetApplyOrderListActivity.this));
                        // Without a connection the network error state is shown; otherwise the
                        // generic load error is shown.
                        if (!NetWorkUtils.isNetWorkConnect(activity)) {
                            zhi20TypeLayout.showNetError();
                        } else {
                            zhi20TypeLayout.showLoadError();
                        }
                    }
                });
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_order_mine_meet_apply_list_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The check avoids a second registration, which EventBus rejects with an exception, if
        // initView2 runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_629));
        iv_top_title_line.setVisibility(View.GONE);
        tv_cancel_replenishment.setVisibility(View.VISIBLE);
        tv_cancel_replenishment.setText("会议申报");
        tv_cancel_replenishment.setTextColor(getResources().getColor(R.color.text_color_2));
        tv_cancel_replenishment.setTextSize(14);
    }


    @OnClick({R.id.rlt_back, R.id.tv_cancel_replenishment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_cancel_replenishment:
                startActivity(new Intent(MineMeetApplyOrderListActivity.this, SiteReservationActivity.class)
                        .putExtra("isSiteReservat",true));
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in initView2, so no further events reach
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 有刷新标记时重新加载列表
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The flag makes the reload happen at most once per refresh event. It is cleared right
        // after the request is started, not when the request completes.
        if (isRefresh) {
            initData22(null);
            isRefresh = false;
        }
    }

    /**
     * 监听刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDataEvent(RefreshDataEvent data) {
        // Any non-null event triggers a refresh, whatever its contents.
        if (data != null) {
            isRefresh = true;
            onResume();
        }
    }

}
