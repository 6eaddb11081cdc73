/*
 * Hosts the customer mall order list. It reads the customer type from the launching intent, sets
 * the title, and builds one CustomerMallOrderFragment per tab title, binding them to the tab view
 * and the pager. Type 16 gets a single tab and the service title. Every other type, including the
 * default 0 that is mapped to 15, gets the two platform tabs.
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
import com.business.zhi20.v2.order.coustomView.OrderListCallBack;
import com.business.zhi20.v2.order.coustomView.OrderListTabLayoutView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;

import java.util.ArrayList;
import java.util.List;

public class CustomerMallOrderListActivity extends BaseActivity {
	int customerType;
	/**
	 * These tab titles also serve as the status argument each fragment switches on, so the strings
	 * must match on both sides.
	 */
	public static final String Tab_Yun = "示例平台甲";
	public static final String Tab_ShouBa = "示例平台乙";
	@BindView(com.example.commonlib.R.id.topView)
	View viewStatusBar;

	//标题 及 右边 展示文字
	@BindView(R.id.tv_title)
	TextView titleText;
	@BindView(R.id.tv_right)
	TextView rightText;
	@BindView(R.id.right_img)
	ImageView imgRight;

	@BindView(R.id.tab_view)
	OrderListTabLayoutView tabLayoutView;

	@BindView(R.id.list_viewPager)
	ViewPager viewPager;

	private List<String> tabTitleList = new ArrayList<>();
	private List<Fragment> fragmentList = new ArrayList<>();

	/**
	 * The type is read back in initView2, where a missing extra defaults to 0.
	 */
	public static void launch(Context activity, int customerType) {
		Intent intent = new Intent(activity, CustomerMallOrderListActivity.class);
		intent.putExtra("customer_type", customerType);
		activity.startActivity(intent);
	}

	@Override
	protected void initView2(Bundle savedInstanceState) {


		// The status bar spacer is sized to the real status bar height before it is shown.
		viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);
		viewStatusBar.setVisibility(View.VISIBLE);

		//标题状态栏
		rightText.setVisibility(View.GONE);
		rightText.setText("历史订单");

		imgRight.setVisibility(View.VISIBLE);
		imgRight.setImageResource(R.mipmap.search);

		customerType = getIntent().getIntExtra("customer_type", 0);
		// A missing extra reads as 0 and is treated as type 15, the only type the fragment loads
		// data for.
		if (customerType == 0) customerType = 15;

		if (customerType == 16) {
			titleText.setText("服务商订货订单");
		} else {

			titleText.setText("零售订单");
		}
		initFragmentArray();

	}

	public void initFragmentArray() {
//默认初始化 切换卡片
		tabTitleList.clear();
		fragmentList.clear();
		if (customerType == 16) {
			tabTitleList.add("全部");
		} else {
			tabTitleList.add(Tab_Yun);
			tabTitleList.add(Tab_ShouBa);
		}


		for (int i = 0; i < tabTitleList.size(); i++) {
			CustomerMallOrderFragment fragment = CustomerMallOrderFragment.getInstance(customerType, tabTitleList.get(i));
			// Copies i into its own variable so each anonymous callback keeps its own tab
			// position.
			int index = i;
			fragment.setCallBackListener(new OrderListCallBack() {
				@Override
				public void tabListCount(int count) {
					// With a single tab, no count badge is drawn.
					if (tabTitleList.size() > 1)
						tabLayoutView.updateTabCountTag(index, count);
				}
			});


			fragmentList.add(fragment);
		}

		tabLayoutView.setTitleList(tabTitleList)
				.setFragmentList(fragmentList).setViewPager(viewPager).setAverage(true).bindData(activity, getSupportFragmentManager(), 10);
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_mall_order_list);
	}

	@OnClick({R.id.iv_back, R.id.right_img, R.id.tv_right})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;

			case R.id.right_img:
				//跳转到 下级客户 列表
				LowerLevelCustomersOrderListActivity.launch(activity, 1);
				break;

		}
	}
}
