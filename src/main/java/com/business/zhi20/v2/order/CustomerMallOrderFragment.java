/*
 * Shows one platform tab of the customer mall order list: a row of sort tabs above a
 * LimitedViewPager whose pages are built from tab data fetched by CustomerMallOrderModel. Nothing
 * is requested until the fragment first becomes visible. At that point onFragmentFirstVisible
 * calls init, which reads the arguments set by getInstance and, only for customer type 15, creates
 * the model and calls getData. The success observer builds one child fragment per tab bean in
 * initFragmentList. The sort row and the pager then follow each other: tapping a tab moves the
 * pager, and a page change highlights its tab.
 */
package com.business.zhi20.v2.order;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.CustomerMallOrderModel;
import com.business.zhi20.v2.order.coustomView.LimitedViewPager;
import com.business.zhi20.v2.order.coustomView.OrderListCallBack;
import com.business.zhi20.v2.order.coustomView.OrderListSortLayoutView;
import com.business.zhi20.v2.view.mine.orderlist.fragment.MaterialOrderListFragment;
import com.business.zhi20.v2.view.mine.orderlist.fragment.ReplenishmentOrderListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseOneLoadFragment;
import com.example.commonlib.base.ViewpagerSimpleAdapter;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.httplib.bean.beanresponse.ReplenishmentTabBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CustomerMallOrderFragment extends BaseOneLoadFragment {

	CustomerMallOrderModel orderModel;

	OrderListSortLayoutView sortLayoutView;
	LimitedViewPager viewPager;

	OrderListCallBack callBackListener;
	private String status;
	/**
	 * Stays 0 when no arguments are set, in which case init loads nothing.
	 */
	private int customer_type = 0;
	private View view;

	private void getData() {
		// The observers are registered before the request starts so the response posted by the
		// model reaches them; both paths hide the loading view.
		orderModel.tabData.getSuccessLiveData().observe(this, rsp -> {
			hideLoading();
			initFragmentList(rsp.getBody());
		});
		orderModel.errorLiveData.getErrorLiveData().observe(this, errorB -> {
			hideLoading();
			showError(errorB.getMsg());
		});
		showLoading();
		// status holds the tab title passed by the activity. A title matching neither constant
		// starts no request and leaves the loading view shown.
		switch (status) {
			case CustomerMallOrderListActivity.Tab_Yun:
				orderModel.getYunStatusList();
				break;
			case CustomerMallOrderListActivity.Tab_ShouBa:
				orderModel.getShoubaStatusList();
				break;
		}
	}

	/**
	 * The arguments travel in a Bundle so init can read them again after the system recreates the
	 * fragment.
	 */
	public static CustomerMallOrderFragment getInstance(int type, String status) {
		CustomerMallOrderFragment fragment = new CustomerMallOrderFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("customer_type", type);
		bundle.putString("status", status);
		fragment.setArguments(bundle);
		return fragment;
	}

	private void init() {
		if (getArguments() != null) {
			status = getArguments().getString("status");
			customer_type = getArguments().getInt("customer_type", 0);
		}
		// ViewModelProviders.of(this) scopes the model to this fragment, so each tab of the
		// activity gets its own model and request.
		if (customer_type == 15) {
			//零售商订货 订单
			orderModel = ViewModelProviders.of(this).get(CustomerMallOrderModel.class);
			//获取 头部切换数据
			getData();
		}
	}

	private void initFragmentList(List<ReplenishmentTabBean> list) {
		List<String> tabTextList = new ArrayList<>();
		List<Fragment> fragmentList = new ArrayList<>();
		Fragment fragment;
		for (ReplenishmentTabBean bean : list) {
			tabTextList.add(bean.text);
			Bundle bundle = new Bundle();
			bundle.putInt("type", 3);//复用  订货订单 这里传递 类型值
			// A bean whose status is "1" reuses the replenishment order list with status 2. Any
			// other bean gets a retail list whose status is status_code parsed as an int: "3"
			// gives 3, and an empty code gives -1. Every page is given type 3.
			if (!TextUtils.isEmpty(bean.status) && "1".equals(bean.status)) {
				bundle.putInt("status", 2);//复用 订货订单
				fragment = new ReplenishmentOrderListFragment();
			} else {
				bundle.putString("from_type", status);
				bundle.putInt("status", TextUtils.isEmpty(bean.status_code) ? -1 : Integer.parseInt(bean.status_code));
				fragment = new CustomerMallRetailOrderListFragment();
 			}
			fragment.setArguments(bundle);
			fragmentList.add(fragment);
		}
		sortLayoutView.setSortList(tabTextList, new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				viewPager.setCurrentItem(position);
			}
		});
		ViewpagerSimpleAdapter sampleFragmentAdapter = new ViewpagerSimpleAdapter(getChildFragmentManager(), fragmentList, tabTextList);
		viewPager.setAdapter(sampleFragmentAdapter);
		// After a 500 ms delay the pager is moved back to page 0 and the first tab is highlighted,
		// so the screen opens on the first page.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				viewPager.setCurrentItem(0);
				sortLayoutView.setSortList(0);
			}
		}, 500);
	}

	@Override
	protected void onFragmentVisibleChange(boolean isVisible) {
		MLog.e("ffff", "onFragmentVisibleChange--" + isVisible);
	}

	@Override
	protected void onFragmentFirstVisible() {
//等首次可见时 再请求 数据
		init();
		MLog.e("ffff", "onFragmentFirstVisible");
	}


	@Nullable
	@Override
	public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The inflated view is cached and reused on later calls. It is first detached from any
		// previous parent, because a view can have only one parent and returning it while still
		// attached would fail when it is added again.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_mall_customer_order, container, false);
			sortLayoutView = view.findViewById(R.id.sortLayoutView);
			viewPager = view.findViewById(R.id.limited_viewPager);
			viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageSelected(int position) {
					// Makes the tab highlight follow swipes, the reverse of the tab click listener
					// set in initFragmentList.
					sortLayoutView.setSortList(position);

				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}
			});
		}
		ViewGroup viewGroup = (ViewGroup) view.getParent();
		if (viewGroup != null) viewGroup.removeView(view);
		return view;
	}

	public void setCallBackListener(OrderListCallBack callBackListener) {
		this.callBackListener = callBackListener;
	}

	class MOnUnreadListener implements MaterialOrderListFragment.OnUnReadCountListener {
		int tabType;

		public MOnUnreadListener(int tabType) {
			this.tabType = tabType;
		}

		@Override
		public void onUnRead(int total) {
			// Counts for tab types 0 and 5 are not forwarded. Any other type passes the total to
			// callBackListener, which must be set before this runs.
			if (tabType != 0 && tabType != 5)
				callBackListener.tabListCount(total);
		}
	}

}
