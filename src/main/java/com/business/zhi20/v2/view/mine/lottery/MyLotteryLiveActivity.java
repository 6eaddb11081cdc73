/*
 * Lists the user's lottery activities on three tabs, each backed by its own MyLotteryLiveFragment.
 * initView2 sets up the title and calls initData. initData rebuilds the title and fragment lists
 * and hands them to initTab, which wires them into the MagicIndicator and ViewPager. A successful
 * result for request code 0 repeats the rebuild.
 */
package com.business.zhi20.v2.view.mine.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.lottery.fragment.MyLotteryLiveFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 *  抽奖活动
 */

public class MyLotteryLiveActivity extends BaseActivity {


    @BindView(R.id.iv_top_title_line)
    ImageView ivTopTitleLine;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.order_list_tab_layout)
    MagicIndicator magicIndicator;
    @BindView(R.id.order_list_order_viewpager)
    ViewPager viewPager;


    /**
     * The titles and fragments are parallel lists. Index i of one belongs with index i of the
     * other.
     */
    private List<String> tabTitleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private MagicIndicatorManager magicIndicatorManager;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_lottery_live_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {

        // Hides the separator line under the top title bar.
        ivTopTitleLine.setVisibility(View.GONE);


        mTvTitle.setText("我的抽奖活动");


        initData();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 0 with RESULT_OK rebuilds the tabs, which recreates every fragment
        // from scratch.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            initData();
        }
    }

    @OnClick({R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;

        }
    }

    private void initData() {


        // Both lists are cleared first, because the method also runs on rebuild. Without this, a
        // second call would leave 6 titles and 6 fragments.
        tabTitleList.clear();
        fragmentList.clear();
        tabTitleList.add("全部");
        tabTitleList.add("活动中");
        tabTitleList.add("已结束");
        for (int i = 0; i < tabTitleList.size(); i++) {
            Bundle bundle = new Bundle();
            // Each fragment receives its tab index as "type": 0 for the first tab, 1 for the
            // second and 2 for the third.
            bundle.putInt("type",i);
            MyLotteryLiveFragment fragment=new MyLotteryLiveFragment();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        initTab();
    }


    private void initTab() {
        // A new manager is created on every call. activity and fragmentManager are inherited from
        // BaseActivity, and the selection always resets to the first tab.
        magicIndicatorManager = new MagicIndicatorManager();
        magicIndicatorManager.setMagicIndicator(magicIndicator)
                .setViewPager(viewPager)
                .setTitleList(tabTitleList)
                .setFragmentList(fragmentList)
                .setPosition(0)
                .initView(activity, fragmentManager, 1,15.0f, getResources().getColor(R.color.zhi20_v2_color_3), getResources().getColor(R.color.text_color_2));
    }

}
