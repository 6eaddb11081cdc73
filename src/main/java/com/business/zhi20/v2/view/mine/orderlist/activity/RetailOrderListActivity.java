/*
 * Shows the retail order list screen with six fixed tabs whose titles come from string resources.
 * initView2 registers this screen with EventBus and sets up the header. initView then builds the
 * fragments and hands them to a new MagicIndicatorManager that opens on tab 0. Tab 2 uses
 * ReplenishmentOrderListFragment and the others use RetailOrderListFragment. Each fragment gets
 * its index as "status" and the value 3 as "type", and reports unread counts through
 * MOnUnreadListener, which updates its own tab's badge. A RefreshDataEvent sets a flag, and the
 * next onResume rebuilds everything.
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

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.orderlist.fragment.MaterialOrderListFragment;
import com.business.zhi20.v2.view.mine.orderlist.fragment.ReplenishmentOrderListFragment;
import com.business.zhi20.v2.view.mine.orderlist.fragment.RetailOrderListFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.eventbus.RefreshDataEvent;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RetailOrderListActivity extends BaseActivity {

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

    private List<String> tabTitleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private boolean isRefresh;

    /**
     * Replaced on every initView. MOnUnreadListener reads this field when a count arrives, so
     * callbacks always update the manager created last.
     */
    private MagicIndicatorManager magicIndicatorManager;

    /**
     * initFragmentArray must run first so the title and fragment lists are filled before they are
     * handed to the manager.
     */
    private void initView() {
        initFragmentArray();
        magicIndicatorManager = new MagicIndicatorManager();
        magicIndicatorManager.setMagicIndicator(magicIndicator)
                .setViewPager(viewPager)
                .setTitleList(tabTitleList)
                .setFragmentList(fragmentList)
                .setPosition(0)
                .initView(activity, fragmentManager, 1, 15, getResources().getColor(R.color.zhi20_v2_color_3), getResources().getColor(R.color.text_color_2));
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_315));
        iv_top_title_line.setVisibility(View.GONE);
        iv_search_data.setVisibility(View.VISIBLE);
        initView();
    }

    /**
     * Clears both lists first because a refresh calls this again, and tabs would otherwise double
     * up.
     */
    public void initFragmentArray() {
        tabTitleList.clear();
        fragmentList.clear();
        tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_158));
        tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_262));
        tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_313));
        tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_263));
        tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_264));
        tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_265));
        // Runs once per title, six times. Each fragment's "status" equals its tab index, from 0 to
        // 5.
        for (int i = 0; i < tabTitleList.size(); i++) {
            BaseFragment baseFragment;
            Bundle bundle = new Bundle();
            bundle.putInt("status", i);
            // Every tab, including the replenishment one, gets the same type value 3.
            bundle.putInt("type", 3);
            // Only index 2 gets the replenishment fragment. Changing the title order above changes
            // which tab that is.
            if (i == 2) {
                baseFragment = new ReplenishmentOrderListFragment();
                baseFragment.setArguments(bundle);
                ReplenishmentOrderListFragment replenishmentOrderListFragment = (ReplenishmentOrderListFragment) baseFragment;
                // Each listener captures its own tab index, so a fragment's count lands on the
                // badge of the tab it sits in.
                replenishmentOrderListFragment.setOnUnReadCountListener(new MOnUnreadListener(i));
            } else {
                baseFragment = new RetailOrderListFragment();
                baseFragment.setArguments(bundle);
                RetailOrderListFragment retailOrderListFragment = (RetailOrderListFragment) baseFragment;
                retailOrderListFragment.setOnUnReadCountListener(new MOnUnreadListener(i));
            }
            fragmentList.add(baseFragment);
        }
    }

    @OnClick({R.id.rlt_back, R.id.iv_search_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.iv_search_data:
                // Search opens in the CLIENT_RETAIL_REPLENISHMENT_ORDER mode.
                AllOrderListSearchActivity.open(this, AllOrderListSearchActivity.OrderType.CLIENT_RETAIL_REPLENISHMENT_ORDER);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView2.
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag before rebuilding means one event gives one rebuild, which recreates
        // every fragment and the manager.
        if (isRefresh) {
            isRefresh = false;
            initView();
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_order_goods_list_layout);
    }

    /**
     * Runs on the main thread. Unlike the stock order screen, this sets no result for the caller
     * and only schedules a rebuild.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDataEvent(RefreshDataEvent event) {
        if (event != null) {
            isRefresh = true;
        }
    }

    /**
     * Uses the listener type declared in MaterialOrderListFragment, which both fragment types used
     * here accept.
     */
    class MOnUnreadListener implements MaterialOrderListFragment.OnUnReadCountListener {
        int position;

        public MOnUnreadListener(int position) {
            this.position = position;
        }

        @Override
        public void onUnRead(int unRead) {
            // the first and the last tab show no unread badge
            if (position != 0 && position != 5) {
                // Index 5 is the sixth and last tab built by initFragmentArray, so the check must
                // change if the tab count does.
                magicIndicatorManager.updataConrseMarke2(position, unRead);
            }
        }
    }


}
