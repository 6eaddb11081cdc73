/*
 * Shows the pick-up order list as seven tabs, one MyDeliverOrderListFragment per tab, with a
 * search button that opens the order search screen in its self-order mode. Titles and fragments
 * are filled into two parallel lists by the same index, so position i in each list refers to the
 * same tab. MagicIndicatorManager then ties the indicator, pager, titles and fragments together
 * and starts on the first tab.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.orderlist.fragment.MyDeliverOrderListFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 提货订单列表: 按状态分页签, 每个页签是一个 MyDeliverOrderListFragment (参数 status 为页签序号)
 */
@Route(path = "/ck/custom_order_list")
public class MyDeliverOrderListActivity extends BaseActivity {

    /**
     * initView2 appends to both lists without clearing them, so they stay matched only while it
     * runs once per instance.
     */
    private final List<String> tabTitleList = new ArrayList<>();
    private final List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_order_goods_list_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        TextView tvTitle = findViewById(R.id.tv_title);
        MagicIndicator magicIndicator = findViewById(R.id.order_list_tab_layout);
        ViewPager viewPager = findViewById(R.id.order_list_order_viewpager);
        View ivSearch = findViewById(R.id.iv_search_data);
        // Hides the divider under the top bar on this screen.
        findViewById(R.id.iv_top_title_line).setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.zhi20_v2_name_22));
        ivSearch.setVisibility(View.VISIBLE);
        // The search screen is opened in its self-order mode.
        ivSearch.setOnClickListener(v -> AllOrderListSearchActivity.open(MyDeliverOrderListActivity.this, AllOrderListSearchActivity.OrderType.SELF_ORDER));
        findViewById(com.example.commonlib.R.id.rlt_back).setOnClickListener(v -> finish());

        // 页签序号即 fragment 的 status: 0 全部, 1 待付款, 2 待审核, 3 待发货, 4 待收货, 5 已取消, 6 已完成
        tabTitleList.add("全部");
        tabTitleList.add("待付款");
        tabTitleList.add("待审核");
        tabTitleList.add("待发货");
        tabTitleList.add("待收货");
        tabTitleList.add("已取消");
        tabTitleList.add("已完成");
        // The status sent to each fragment is its tab index; for example, the fourth title, at
        // index 3, gets a fragment with status 3.
        for (int i = 0; i < tabTitleList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("status", i);
            MyDeliverOrderListFragment fragment = new MyDeliverOrderListFragment();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // setPosition(0) selects the first tab; the two colors passed at the end style the tab
        // titles.
        new MagicIndicatorManager().setMagicIndicator(magicIndicator)
                .setViewPager(viewPager)
                .setTitleList(tabTitleList)
                .setFragmentList(fragmentList)
                .setPosition(0)
                .initView(activity, fragmentManager, 1, 15.0F,
                        getResources().getColor(R.color.zhi20_v2_color_3),
                        getResources().getColor(R.color.text_color_2));
    }
}
