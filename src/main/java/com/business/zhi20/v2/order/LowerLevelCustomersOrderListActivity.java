/*
 * Shows the lower-level customers' order screen, with tabs loaded from the server. initView2
 * observes the view model's tab and error LiveData, shows a loading state and requests the status
 * list. Each tab list that arrives is turned by initFragmentList into one fragment per tab. Tabs
 * whose status is "1" get a replenishment order list; all other tabs get a retail order list
 * filtered by the tab's status code. Each fragment reports counts back to its tab badge through
 * MOnUnreadListener, and the tab named in the launch extra is selected when the pager is bound.
 */
package com.business.zhi20.v2.order;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.CustomerMallOrderModel;
import com.business.zhi20.v2.order.coustomView.OrderListTabLayoutView;
import com.business.zhi20.v2.view.mine.orderlist.activity.AllOrderListSearchActivity;
import com.business.zhi20.v2.view.mine.orderlist.fragment.MaterialOrderListFragment;
import com.business.zhi20.v2.view.mine.orderlist.fragment.ReplenishmentOrderListFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.ReplenishmentTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this screen with ARouter under this path, so it can be opened by route as well as
 * through launch.
 */
@Route(path = "/ck/RetailOrderActivity")
public class LowerLevelCustomersOrderListActivity extends BaseActivity {

    //平台标签
    public static final String Tab_ShouBa = "瘦吧App";

    @BindView(com.example.commonlib.R.id.topView)
    View viewStatusBar;

    @BindView(R.id.tab_view)
    OrderListTabLayoutView tabLayoutView;

    @BindView(R.id.list_viewPager)
    ViewPager viewPager;

    CustomerMallOrderModel orderModel;

    int selectedPosition = 0;

    /**
     * selectedPosition is the index of the tab to show first; initView2 reads it back from the
     * intent.
     */
    public static void launch(Context context, int selectedPosition) {
        Intent intent = new Intent(context, LowerLevelCustomersOrderListActivity.class);
        intent.putExtra("select_pos", selectedPosition);
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);
        viewStatusBar.setVisibility(View.VISIBLE);

        // Falls back to the first tab when the screen is started without the extra, for example by
        // route.
        selectedPosition = getIntent().getIntExtra("select_pos", 0);

        // The model is scoped to this activity, so it and its LiveData outlive configuration
        // changes for as long as the activity lives.
        orderModel = ViewModelProviders.of(this).get(CustomerMallOrderModel.class);

        // Fragments are created only here, after the tab list arrives; each emission builds and
        // binds the whole set again.
        orderModel.tabData.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            List<ReplenishmentTabBean> dataBeans = body.getBody();
            initFragmentList(dataBeans);
        });

        // On failure no fragments are created; only the error message is shown.
        orderModel.errorLiveData.getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMsg());
        });

        // The loading state is hidden by whichever observer fires first.
        showLoading();

        orderModel.getShoubaStatusList();
    }

    @OnClick({R.id.iv_back, R.id.right_img, R.id.tv_right,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.right_img:
                AllOrderListSearchActivity.open(this, AllOrderListSearchActivity.OrderType.CLIENT_RETAIL_REPLENISHMENT_ORDER_NEW);
                break;
            case R.id.tv_right:
                // The history screen holds a single retail list covering all statuses.
                LowerLevelCustomersHistoryOrderListActivity.launch(activity);
            default:
                break;
        }

    }

    /**
     * 初始化fragment
     */
    private void initFragmentList(List<ReplenishmentTabBean> tabs) {

        List<String> tabModes = new ArrayList();
        List<Fragment> fragments = new ArrayList<>();

        // tabIndex is both the tab's position and the index given to its unread listener, so badge
        // updates land on the matching tab.
        for (int tabIndex = 0; tabIndex < tabs.size(); tabIndex++) {
            ReplenishmentTabBean tabData = tabs.get(tabIndex);

            tabModes.add(tabData.text);

            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);

            BaseFragment fragment;
            // A null or empty status counts as not "1", so that tab gets a retail list.
            if (TextUtils.isEmpty(tabData.status) || !"1".equals(tabData.status)) {
                bundle.putString("from_type", Tab_ShouBa);
                // Example: status_code "3" filters by 3, and an empty code gives -1, meaning no
                // filter. A non-numeric code makes parseInt throw NumberFormatException.
                bundle.putInt("status", TextUtils.isEmpty(tabData.status_code) ? -1 : Integer.parseInt(tabData.status_code));
                fragment = new CustomerMallRetailOrderListFragment();
                fragment.setArguments(bundle);
                ((CustomerMallRetailOrderListFragment) fragment).setOnUnReadCountListener(new MOnUnreadListener(tabIndex));
            } else {
                // Replenishment tabs always use status 2 and carry no from_type.
                bundle.putInt("status", 2);
                fragment = new ReplenishmentOrderListFragment();
                fragment.setArguments(bundle);
                ((ReplenishmentOrderListFragment) fragment).setOnUnReadCountListener(new MOnUnreadListener(tabIndex));
            }
            fragments.add(fragment);
        }

        // selectedPosition from the launch extra picks the tab that is shown first when the pager
        // is bound.
        tabLayoutView.setTitleList(tabModes)
                .setFragmentList(fragments)
                .setPosition(selectedPosition)
                .setViewPager(viewPager)
                .setNumTagBag(R.drawable.tab_item_num_yellow_bg)
                .setAverage(true)
                .bindData(activity, getSupportFragmentManager(), 10);

    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_lower_level_custimers_order_list);
    }

    class MOnUnreadListener implements MaterialOrderListFragment.OnUnReadCountListener {
        int tabIndex;

        public MOnUnreadListener(int tabIndex) {
            this.tabIndex = tabIndex;
        }

        @Override
        public void onUnRead(int unReadCount) {
            // The first tab never shows a count badge; for the other tabs, the count comes from
            // the fragment after each successful load.
            if (tabIndex == 0) return;
            tabLayoutView.updateTabCountTag(tabIndex, unReadCount);
            MLog.e("onUnRead", unReadCount + "-----");
        }
    }

}
