/*
 * Hosts the gift screen. It asks GiftMainModel for the list of gift statuses, then builds one tab
 * and one GiftExchangeListFragment per status and hands them to MagicIndicatorManager, which ties
 * the indicator to the view pager. A loading indicator covers the request: success hides it and
 * builds the tabs, and failure hides it and shows the error message. The back header closes the
 * screen.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.GiftMainModel;
import com.business.zhi20.v2.view.mine.orderlist.fragment.MaterialOrderListFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.bean.beanresponse.GiftMainStatusBean;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 我的礼品页面
 */
@Route(path = "/ck/GiftExchangeListActivity")
public class GiftMainActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tab_layout)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Tab titles and fragments are kept in parallel, so index i of each list comes from the same
     * status entry.
     */
    private List<String> tabTitleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private MagicIndicatorManager magicIndicatorManager;

    public void initFragmentArray() {
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("我的礼品");
        GiftMainModel viewModel = ViewModelProviders.of(this).get(GiftMainModel.class);
        // The observers are registered before the request starts, so the first result is not
        // missed.
        viewModel.statusListData.getSuccessLiveData().observe(this, httpMultiResponseBean -> {
            hideLoading();
            List<GiftMainStatusBean> list = httpMultiResponseBean.getBody();
            initView(list);
        });

        viewModel.errorLiveData.getErrorLiveData().observe(this, exception -> {
            hideLoading();
            showError(exception.getMsg());
        });
        showLoading();
        viewModel.getRetailGiftList();

    }

    private void initView(List<GiftMainStatusBean> list) {
        tabTitleList.clear();
        fragmentList.clear();
        // Example: two status entries give two tabs, and each fragment gets its entry's status
        // code as the filter for its own requests.
        for (GiftMainStatusBean bean : list) {
            tabTitleList.add(bean.getStatus_text());
            fragmentList.add(GiftExchangeListFragment.newInstance(bean.getStatus()));
        }

        // A new manager is built on each successful result, after both lists were cleared and
        // refilled, with the first tab selected.
        magicIndicatorManager = new MagicIndicatorManager();
        magicIndicatorManager
                .setMagicIndicator(magicIndicator)//MagicIndicator
                .setViewPager(viewPager)//ViewPager
                .setTitleList(tabTitleList)//标题列表
                .setFragmentList(fragmentList)//Fragment列表
                .setPosition(0)//默认选中的Position
                .initView(activity, fragmentManager, 1, 15, getResources().getColor(R.color.zhi20_v2_color_3), getResources().getColor(R.color.text_color_2));

    }

    @OnClick({com.example.commonlib.R.id.rlt_back})
    public void onClick(View view) {
        if (view.getId() == com.example.commonlib.R.id.rlt_back) {
            finish();
        }
    }

    @Override
    protected void initLayout() {

        setContentView(R.layout.activity_gift_main);
    }

    /**
     * Starts the screen with a plain intent; no extras are needed because the statuses come from
     * the request.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, GiftMainActivity.class);

        context.startActivity(intent);
    }


    /**
     * Listener for a per-tab unread count; it only updates the tab marker when it was created for
     * tab index 1 and ignores the rest.
     */
    class MOnUnReadListener implements MaterialOrderListFragment.OnUnReadCountListener {

        int tabIndex;

        public MOnUnReadListener(int tabIndex) {
            this.tabIndex = tabIndex;
        }

        @Override
        public void onUnRead(int unreadNum) {
            if (tabIndex == 1) {
                magicIndicatorManager.updataConrseMarke2(tabIndex, unreadNum);
            }
        }
    }
}
