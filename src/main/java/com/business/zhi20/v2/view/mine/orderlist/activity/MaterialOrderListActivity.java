/*
 * Shows material orders as four tabs, with one MaterialOrderListFragment per tab, inside a
 * ViewPager driven by a MagicIndicator. initView2 registers for EventBus events and sets up the
 * title bar. It then builds the fragment list before handing it, with the titles, to
 * MagicIndicatorManager. A RefreshDataEvent only raises isRefresh, and the next onResume rebuilds
 * the fragments and tabs. Fragments for tabs 1 and 2 report unread counts that become badges on
 * their tabs.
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
import com.business.zhi20.v2.view.mine.orderlist.fragment.MaterialOrderListFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.eventbus.RefreshDataEvent;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 物资订单列表
 */
@Route(path = "/ck/my_material_list")
public class MaterialOrderListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.order_list_tab_layout)
    MagicIndicator magicIndicator;
    @BindView(R.id.order_list_order_viewpager)
    ViewPager viewPager;
    @BindView(R.id.iv_top_title_line)
    ImageView iv_top_title_line;
    @BindView(R.id.iv_search_data)
    ImageView iv_search_data;

    /**
     * 选项卡标题列表
     */
    private List<String> tabTitleList = new ArrayList<>();
    /**
     * 页面列表
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * 每个选项卡的数量
     */
    private List<Integer> countList = new ArrayList<>();

    private MagicIndicatorManager magicIndicatorManager;
    /**
     * Set by refreshDataEvent and cleared by onResume after the rebuild, so several events before
     * one resume lead to a single rebuild.
     */
    private boolean isRefresh = false;

    /**
     * 初始化数量
     */
    private void initCount() {
        // Appends rather than resets, so each call adds four more zeros; it is called only from
        // initView2.
        countList.add(0);
        countList.add(0);
        countList.add(0);
        countList.add(0);
    }

    /**
     * 初始化 TabLayout
     */
    private void initTab() {
        // A new manager is made on every call, so a refresh replaces the old one; the unread
        // listeners read this field at call time and update the current manager.
        magicIndicatorManager = new MagicIndicatorManager();
        magicIndicatorManager.setMagicIndicator(magicIndicator)
                .setViewPager(viewPager)
                .setTitleList(tabTitleList)
                .setFragmentList(fragmentList)
                .setPosition(0)
                .initView(activity, fragmentManager, 1, 15.0F,
                        getResources().getColor(R.color.zhi20_v2_color_3),
                        getResources().getColor(R.color.text_color_2));
    }

    /**
     * Fragments must be created first, because initTab gives the manager the title and fragment
     * lists as they stand at that moment.
     */
    private void initView()  {
        initFragmentArray();
        initTab();
    }
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_order_goods_list_layout);
    }


    @Override
    protected void initView2(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the check protects against a
        // repeated initView2 call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_277));
        iv_top_title_line.setVisibility(View.GONE);
        iv_search_data.setVisibility(View.VISIBLE);
        initCount();
        initView();
    }

    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.iv_search_data})
    public void onClick(View v) {
        int id = v.getId();
        // Search opens the shared order search screen limited to material orders; back simply
        // closes this activity.
        if (id == R.id.iv_search_data) {
            AllOrderListSearchActivity.open(MaterialOrderListActivity.this, AllOrderListSearchActivity.OrderType.MATERIALS);
        } else if (id == com.example.commonlib.R.id.rlt_back) {
            finish();
        }
    }
    /**
     * 初始化页面
     */
    public void initFragmentArray() {
        // Both lists are cleared first, so a rebuild from onResume leaves exactly four titles and
        // four fragments rather than eight.
        tabTitleList.clear();
        fragmentList.clear();
        tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_158));
        tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_263));
        tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_264));
        tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_265));
        for (int i = 0; i < tabTitleList.size(); i++) {
            Bundle bundle = new Bundle();
            // The tab position is passed to the fragment as its status argument, 0 to 3 in title
            // order.
            bundle.putInt("status", i);
            MaterialOrderListFragment fragment = new MaterialOrderListFragment();
            fragment.setArguments(bundle);
            // Each fragment gets its own listener holding its tab index, so an unread count lands
            // on the matching tab.
            fragment.setOnUnReadCountListener(new MOnUnReadCountListener(i));
            fragmentList.add(fragment);
        }
    }

    class MOnUnReadCountListener implements MaterialOrderListFragment.OnUnReadCountListener {
        int tabIndex;

        MOnUnReadCountListener(int tabIndex) {
            this.tabIndex = tabIndex;
        }

        @Override
        public void onUnRead(int num) {
            // Counts from the first and last tabs are ignored; for example, a count of 5 from tab
            // 2 becomes the badge on tab 2, while one from tab 3 changes nothing.
            if (tabIndex != 0 && tabIndex != 3) {
                magicIndicatorManager.updataConrseMarke2(tabIndex, num);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView2 so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The rebuild is deferred to onResume, so an event received while another screen is on top
        // is applied on return, and one received while this screen is resumed waits for the next
        // resume.
        if (isRefresh) {
            initView();
            isRefresh = false;
        }
    }

    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDataEvent(RefreshDataEvent event) {
        // ThreadMode.MAIN delivers this on the main thread, so the flag is written and later read
        // by onResume on the same thread.
        if (null != event) {
            isRefresh = true;
        }
    }
}
