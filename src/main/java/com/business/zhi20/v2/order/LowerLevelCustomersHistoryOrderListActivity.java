/*
 * Opens a single-tab history screen of lower-level customers' retail orders. initView2 sizes the
 * status bar spacer, sets the title, and hides the tab strip and the right-hand text.
 * initFragmentList then builds one order-list fragment and binds it to the ViewPager through the
 * tab layout view. The back button closes the screen, and the right image opens the order search.
 */
package com.business.zhi20.v2.order;

import android.content.Context;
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
import com.business.zhi20.v2.order.coustomView.OrderListTabLayoutView;
import com.business.zhi20.v2.view.mine.orderlist.activity.AllOrderListSearchActivity;
import com.business.zhi20.v2.view.mine.orderlist.fragment.MaterialOrderListFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;

import java.util.ArrayList;
import java.util.List;

public class LowerLevelCustomersHistoryOrderListActivity extends BaseActivity {

    //平台标签
    public static final String Tab_Yun = "中食云创App";

    @BindView(com.example.commonlib.R.id.topView)
    View viewStatusBar;

    @BindView(R.id.tv_title)
    TextView titleText;

    @BindView(R.id.tv_right)
    TextView rightText;

    @BindView(R.id.right_img)
    ImageView imgRight;

    @BindView(R.id.tab_tips)
    TextView tabTips;

    @BindView(R.id.tab_view)
    OrderListTabLayoutView tabLayoutView;

    @BindView(R.id.list_viewPager)
    ViewPager viewPager;

    /**
     * Starts this screen with no extras; every setting comes from the fixed bundle built in
     * initFragmentList.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, LowerLevelCustomersHistoryOrderListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The spacer's height is set to the status bar height, so the content starts below the
        // status bar.
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);
        viewStatusBar.setVisibility(View.VISIBLE);
        titleText.setText("历史订单");
        tabTips.setVisibility(View.VISIBLE);
        // With only one tab, the tab strip is hidden and the tab tips text is shown.
        tabLayoutView.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        initFragmentList();
    }

    @OnClick({R.id.iv_back, R.id.right_img, R.id.tv_right,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.right_img:
                AllOrderListSearchActivity.open(this, AllOrderListSearchActivity.OrderType.CLIENT_RETAIL_REPLENISHMENT_ORDER);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化fragment
     */
    private void initFragmentList() {

        List<String> tabModes = new ArrayList();
        List<Fragment> fragments = new ArrayList<>();
        tabModes.add("全部");

        Bundle bundle = new Bundle();
        // With status -1 the fragment sends no status filter, so the tab lists orders of every
        // status. The platform tag matches neither value the fragment checks, so it selects the
        // default retail order request.
        bundle.putInt("type", 3);
        bundle.putString("from_type", Tab_Yun);
        bundle.putInt("status", -1);

        Fragment fragment;

        // No unread listener is set on this fragment, so its counts never reach a tab badge.
        fragment = new CustomerMallRetailOrderListFragment();

        fragment.setArguments(bundle);
        fragments.add(fragment);

        // The tab layout view takes the titles and fragments by index and attaches them to the
        // ViewPager using this activity's fragment manager.
        tabLayoutView.setTitleList(tabModes)
                .setFragmentList(fragments)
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
            // Tab 0 never gets a count badge; other tabs show the count passed in.
            if (tabIndex == 0) return;
            tabLayoutView.updateTabCountTag(tabIndex, unReadCount);
            MLog.e("onUnRead", unReadCount + "-----");
        }
    }
}
