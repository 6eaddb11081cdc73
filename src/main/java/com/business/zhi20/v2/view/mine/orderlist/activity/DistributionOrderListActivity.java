/*
 * Shows distribution orders in three tabs: a MagicIndicator tab bar over a ViewPager, with one
 * list fragment per tab. Each fragment gets its tab index as "status" and a fixed "type" of 2.
 * Every fragment reports unread counts through an MOnUnReadListener, but only the count from tab 1
 * becomes a badge. The activity listens on EventBus, and a RefreshDataEvent only sets a flag. The
 * next onResume then rebuilds the tabs and fragments from scratch. The search icon opens the order
 * search for distribution orders, and back closes the screen.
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
import com.business.zhi20.v2.view.mine.orderlist.fragment.DistributionOrderListFragment;
import com.business.zhi20.v2.view.mine.orderlist.fragment.MaterialOrderListFragment;
import com.business.zhi20.v2.view.mine.orderlist.fragment.ReplenishmentOrderListFragment;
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

/**
 * ARouter navigates to this screen by this path string.
 */
@Route(path = "/ck/DistributionOrderListActivity")
public class DistributionOrderListActivity extends BaseActivity {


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
     * A new manager is built on every initView, so after a refresh the unread badges are updated
     * on the new instance.
     */
    private MagicIndicatorManager magicIndicatorManager;
    /**
     * Parallel lists: the title at index i labels the fragment at index i, and initFragmentArray
     * clears and refills both together.
     */
    private List<String> tabTitleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_order_goods_list_layout);
    }

    /**
     * Set by refreshDataEvent and cleared in onResume just before the rebuild it triggers.
     */
    private boolean isRefresh;

    /**
     * Fragments must exist before the manager receives the lists. setPosition(0) opens on the
     * first tab.
     */
    private void initView() {
        initFragmentArray();
        magicIndicatorManager = new MagicIndicatorManager();
        magicIndicatorManager.setMagicIndicator(magicIndicator)
                .setViewPager(viewPager)
                .setTitleList(tabTitleList)
                .setFragmentList(fragmentList)
                .setPosition(0)
                .initView(activity, fragmentManager, 1, 15f, getResources().getColor(R.color.zhi20_v2_color_3), getResources().getColor(R.color.text_color_2));
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // EventBus throws if an object registers twice, so the check keeps a repeated onInitView
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_310));
        iv_top_title_line.setVisibility(View.GONE);
        iv_search_data.setVisibility(View.VISIBLE);
        initView();
    }

    /**
     * Clearing first makes a rebuild replace the tabs rather than append to them. With three
     * titles, i=0 and i=2 become distribution fragments and i=1 a replenishment fragment, each
     * told its own status index.
     */
    public void initFragmentArray() {
        tabTitleList.clear();
        fragmentList.clear();
        tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_158));
        tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_313));
        tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_265));
        for (int i = 0; i < tabTitleList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("status", i);
            bundle.putInt("type", 2);
            BaseFragment fragment;
            if (i == 1) {
                fragment = new ReplenishmentOrderListFragment();
                fragment.setArguments(bundle);
                ((ReplenishmentOrderListFragment) fragment).setOnUnReadCountListener(new MOnUnReadListener(i));
            } else {
                fragment = new DistributionOrderListFragment();
                fragment.setArguments(bundle);
                ((DistributionOrderListFragment) fragment).setOnUnReadCountListener(new MOnUnReadListener(i));
            }
            fragmentList.add(fragment);
        }
    }

    /**
     * The binding routes clicks on both ids here, and the switch picks the action by view id.
     */
    @OnClick({R.id.iv_search_data, com.example.commonlib.R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_data:  //搜索
                AllOrderListSearchActivity.open(this, AllOrderListSearchActivity.OrderType.DISTRIBUTION_ORDER);
                break;
            case com.example.commonlib.R.id.rlt_back:  //返回
                finish();
                break;
        }
    }

    /**
     * Shared by both fragment types through MaterialOrderListFragment's listener interface. As an
     * inner class it holds the activity, so magicIndicatorManager is read at callback time.
     */
    class MOnUnReadListener implements MaterialOrderListFragment.OnUnReadCountListener {
        int position;

        public MOnUnReadListener(int position) {
            this.position = position;
        }


        @Override
        public void onUnRead(int unReadCount) {
            // Only tab 1 shows a badge; for example a count of 3 reported by tab 0 is dropped.
            if (position != 1) {
                return;
            }
            magicIndicatorManager.updataConrseMarke2(position, unReadCount);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onInitView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before the rebuild, so several events received while away cause only
        // one rebuild on return.
        if (isRefresh) {
            isRefresh = false;
            initView();
        }
    }

    /**
     * Delivered on the main thread. Only the flag is set here, so the rebuild waits until the
     * screen resumes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDataEvent(RefreshDataEvent event) {
        if (event != null) {
            isRefresh = true;
        }
    }
}
