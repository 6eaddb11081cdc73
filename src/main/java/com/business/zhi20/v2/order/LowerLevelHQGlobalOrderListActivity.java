package com.business.zhi20.v2.order;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.CustomerMallOrderModel;
import com.business.zhi20.v2.order.coustomView.OrderListTabLayoutView;
import com.business.zhi20.v2.view.mine.orderlist.activity.AllOrderListSearchActivity;
import com.business.zhi20.v2.view.mine.orderlist.fragment.MaterialOrderListFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.ReplenishmentTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 : 订单列表
 */
@Route(path = "/ck/RetailHQGlobalOrderActivity")
public class LowerLevelHQGlobalOrderListActivity extends BaseActivity {

    /**
     * Passed to every tab fragment as "from_type".
     */
    public static final String Tab_HQ_Global = "HuanQiuGou";//环球购
    @BindView(com.example.commonlib.R.id.topView)
    View viewStatusBar;
    @BindView(R.id.tv_right)
    TextView rightTv;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tab_view)
    OrderListTabLayoutView tabLayoutView;
    @BindView(R.id.list_viewPager)
    ViewPager viewPager;

    /**
     * Initial tab handed to the tab layout; nothing shown here changes it from 0.
     */
    int position = 0;
    CustomerMallOrderModel customerMallOrderModel;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_lower_level_custimers_order_list);
    }

    /**
     * Builds one fragment per tab bean, in list order, so tab i and fragment i always match.
     */
    private void initFragmentList(List<ReplenishmentTabBean> data) {
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ReplenishmentTabBean bean = data.get(i);
            titleList.add(bean.text);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            bundle.putString("from_type", Tab_HQ_Global);
            // An empty status_code becomes -1. A non-numeric code makes Integer.parseInt throw
            // NumberFormatException.
            bundle.putInt("status", TextUtils.isEmpty(bean.status_code) ? -1 : Integer.parseInt(bean.status_code));
            CustomerMallRetailOrderListFragment purchaseOrderListFragment = new CustomerMallRetailOrderListFragment();
            purchaseOrderListFragment.setArguments(bundle);
            // The listener keeps the loop index so an unread count lands on that tab's badge.
            purchaseOrderListFragment.setOnUnReadCountListener(new MOnUnreadListener(i));
            fragmentList.add(purchaseOrderListFragment);
        }
        // Each successful tab response runs this again and replaces the whole title and fragment
        // list.
        tabLayoutView.setTitleList(titleList)
                .setFragmentList(fragmentList)
                .setPosition(position)
                .setViewPager(viewPager)
                .setNumTagBag(R.drawable.tab_item_num_yellow_bg)
                .setAverage(true)
                .bindData(activity, getSupportFragmentManager(), 10);
    }

    class MOnUnreadListener implements MaterialOrderListFragment.OnUnReadCountListener {
        int position;

        public MOnUnreadListener(int position) {
            this.position = position;
        }

        @Override
        public void onUnRead(int n) {
            // The first tab never shows a count badge; its counts are dropped.
            if (position == 0) {
                return;
            }
            tabLayoutView.updateTabCountTag(position, n);
            MLog.e("onUnRead", ("" + n) + "-----");
        }
    }

    /**
     * Stores the tab index under "select_pos" for the activity to read.
     */
    public static void launch(Context context, int selectPos) {
        Intent intent = new Intent(context, LowerLevelHQGlobalOrderListActivity.class);
        intent.putExtra("select_pos", selectPos);
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The status bar spacer is sized to the real status bar height before it is made visible.
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);
        viewStatusBar.setVisibility(View.VISIBLE);
        rightTv.setVisibility(View.GONE);
        titleTv.setText("环球购订单");

        // Scoped to this activity, so the model outlives a configuration change, and the observers
        // stop with the lifecycle.
        customerMallOrderModel = ViewModelProviders.of(this).get(CustomerMallOrderModel.class);
        customerMallOrderModel.tabData.getSuccessLiveData().observe(this, listReplenishmentTabBeanBaseResp -> {
            // Both the success and the error path hide the loading indicator that showLoading()
            // below turns on.
            hideLoading();
            initFragmentList(listReplenishmentTabBeanBaseResp.getBody());
        });
        customerMallOrderModel.errorLiveData.getErrorLiveData().observe(this, exception -> {
            hideLoading();
            showError(exception.getMsg());
        });
        // Observers are registered first so the response to this request cannot arrive before
        // anyone listens.
        showLoading();
        customerMallOrderModel.getHQGlobalStatusList();
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.right_img})
    public void onClick(View view) {
        // tv_right is bound but hidden in initView2, so it has no branch here.
        int id=view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.right_img) {
            AllOrderListSearchActivity.open(this, AllOrderListSearchActivity.OrderType.CLIENT_RETAIL_REPLENISHMENT_ORDER_HQGLOBAL);
        }
    }
}
