/*
 * Shows a titled screen with three swipeable tabs, each one a MeetApplyNuclearSalesFragment for
 * the same meet. initView2 reads meet_id from the launching intent and then calls initTab, which
 * first fills the title and fragment lists and then hands both lists to a MagicIndicatorManager
 * that links the tab indicator to the ViewPager. Each fragment gets its tab index as "type" and
 * the shared meet_id in its arguments. The back button only finishes the activity.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.promote.fragment.MeetApplyNuclearSalesFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MeetApplyNuclearSalesActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_top_title_line)
    ImageView iv_top_title_line;
    @BindView(R.id.order_list_order_viewpager)
    ViewPager viewPager;
    @BindView(R.id.order_list_tab_layout)
    MagicIndicator magicIndicator;

    /**
     * Tab titles and fragments are parallel lists: index i of one belongs to index i of the other,
     * and both are filled by initFragmentData.
     */
    private List<String> tabTitleList = new ArrayList<>();

    // 初始化fragment集合
    private List<Fragment> fragmentList = new ArrayList<>();

    // 初始化MagicIndicatorUtil
    private MagicIndicatorManager magicIndicatorManager;
    /**
     * The id of the meet whose records are shown, or -1 when the intent has no "meet_id" extra;
     * the -1 is passed on to every fragment unchanged.
     */
    private int meet_id;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_meet_apply_nuclear_sales_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("售出/核销");
        iv_top_title_line.setVisibility(View.GONE);
        // meet_id must be read before initTab, because initFragmentData copies it into each
        // fragment's arguments when the fragment is created.
        meet_id = getIntent().getIntExtra("meet_id", -1);
        initTab();
    }

    /**
     * 初始化TableLayout和ViewPage
     */
    private void initTab() {
        // The lists are filled before the manager is built, because setTitleList and
        // setFragmentList are given these same list objects.
        initFragmentData();
        // 初始化MagicIndicatorUtil
        magicIndicatorManager = new MagicIndicatorManager();
        magicIndicatorManager.
                setMagicIndicator(magicIndicator).
                setViewPager(viewPager).
                setTitleList(tabTitleList).
                setFragmentList(fragmentList).
                setPosition(0).
                initView(activity, fragmentManager, 4 , 15.0F ,
                        getResources().getColor(R.color.zhi20_v2_color_3), getResources().getColor(R.color.text_color_2));
    }

    /**
     * 初始化fragment数据
     */
    private void initFragmentData() {
        // Clearing both lists first means a repeated call rebuilds exactly three tabs instead of
        // adding three more.
        tabTitleList.clear();
        fragmentList.clear();
        tabTitleList.add("已售出");
        tabTitleList.add("已核销");
        tabTitleList.add("待核销");

        Fragment fragment;

        // One fragment per title; with three titles the loop creates fragments with type 0 (sold),
        // 1 (written off) and 2 (pending write-off), matching the tab order.
        for (int i = 0; i < tabTitleList.size(); i++) {
            fragment = new MeetApplyNuclearSalesFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            bundle.putInt("meet_id", meet_id);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
    }

    @OnClick({R.id.rlt_back})
    public void onClick(View v) {
        // The back button's id belongs to the common library's R class, so the comparison uses
        // that class and not the app's R.
        if (v.getId() == com.example.commonlib.R.id.rlt_back) {
            finish();
        }
    }
}
