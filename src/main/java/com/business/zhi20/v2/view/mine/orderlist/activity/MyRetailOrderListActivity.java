/*
 * Shows a tabbed list of the user's retail orders: five fragments, each given its tab index as a
 * status, are wired to a ViewPager and a tab indicator through MagicIndicatorManager. The tab
 * opened first can come from the intent's values map. A RefreshDataEvent received over EventBus
 * only sets a flag, and the next onResume rebuilds all tabs and fragments. Each fragment reports
 * unread counts back through a listener that updates its tab's badge.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.orderlist.fragment.MyRetailOrderListFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.eventbus.RefreshDataEvent;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的零售日配单列表
 */
@Route(path = "/ck/MyRetailOrderListActivity")
public class MyRetailOrderListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_top_title_line)
    ImageView iv_top_title_line;
    @BindView(R.id.iv_search_data)
    ImageView iv_search_data;
    @BindView(R.id.order_list_tab_layout)
    MagicIndicator magicIndicator;

    @BindView(R.id.order_list_order_viewpager)
    ViewPager viewPager;

    /**
     * Created anew on every initView call; unread-count callbacks read this field when they fire,
     * so they always use the current manager.
     */
    private MagicIndicatorManager magicIndicatorManager;

    private List<String> tabTitleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    private int position = 0; //打开的位置

    /**
     * Set by refreshDataEvent and consumed by onResume, so several events while the screen is
     * hidden cause a single rebuild.
     */
    private boolean isRefresh;

    /**
     * Fills both lists first, then hands them to the manager; titles and fragments are matched by
     * index, and position selects the starting tab.
     */
    private void initView() {

        initFragmentArray();

        magicIndicatorManager = new MagicIndicatorManager();
        magicIndicatorManager.setMagicIndicator(magicIndicator)//绑定控件
                .setViewPager(viewPager)//将fragment和tab绑定
                .setTitleList(tabTitleList)//tab上显示的文字
                .setFragmentList(fragmentList)//将fragment添加到activity
                .setPosition(position) //默认选中的位置
                .initView(activity, fragmentManager, 1, 15, getResources().getColor(R.color.zhi20_v2_color_3)
                        , getResources().getColor(R.color.text_color_2));
    }

    /**
     * 初始化Fragment
     */
    public void initFragmentArray() {
        // Clearing first keeps a rebuild from onResume from appending a second set of five tabs.
        tabTitleList.clear();
        fragmentList.clear();

        tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_158));
        tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_262));
        tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_263));
        tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_264));
        tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_265));

        // The status argument equals the tab index, so the fragments receive 0 to 4 in title
        // order.
        for (int a = 0; a < tabTitleList.size(); a++) {
            Bundle bundle = new Bundle();
            bundle.putInt("status", a);
            MyRetailOrderListFragment myOrderListFragment = new MyRetailOrderListFragment();
            myOrderListFragment.setOnUnReadCountListener(new MOnUnReadCount(a));
            myOrderListFragment.setArguments(bundle);
            fragmentList.add(myOrderListFragment);
        }

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_order_goods_list_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The check avoids a second registration, which EventBus rejects with an exception, if
        // this method runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_527));
        iv_top_title_line.setVisibility(View.GONE);
        iv_search_data.setVisibility(View.VISIBLE);
        // values is optional; when present it must map position to an Integer, since the cast
        // unboxes it and fails on a missing key.
        HashMap values = (HashMap) getIntent().getSerializableExtra("values");
        if (values != null) {
            position = (int) values.get("position");
        }
        initView();
    }

    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.iv_search_data})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.iv_search_data:
                AllOrderListSearchActivity.open(this, AllOrderListSearchActivity.OrderType.MY_RETAIL_REPLENISHMENT_ORDER);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refreshDataEvent(RefreshDataEvent refreshDataEvent) {
        if (refreshDataEvent != null) {
            isRefresh = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            isRefresh = false;
            initView();
        }
    }

    /**
     * Remembers which tab its fragment belongs to, so an unread count can be routed to that tab's
     * badge.
     */
    class MOnUnReadCount implements MyRetailOrderListFragment.OnUnReadCountListener {
        int tabIndex;

        public MOnUnReadCount(int tabIndex) {
            this.tabIndex = tabIndex;
        }

        @Override
        public void onUnRead(int unReadCount) {
            // The first tab, index 0, never gets a badge; other tabs pass their index and count to
            // the manager.
            if (tabIndex != 0 && tabIndex != 5) {
                magicIndicatorManager.updataConrseMarke2(this.tabIndex, unReadCount);
            }
        }
    }

}
