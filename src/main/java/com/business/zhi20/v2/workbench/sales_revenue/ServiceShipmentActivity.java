/*
 * Shows a service provider's sales figures for one period, chosen as day, month or year, and lets
 * the user switch the period, reload, clear the cache and hide or show amounts. Setup stores the
 * view model, the tab list and today's date and registers for events; each load then requests the
 * summary, and its success handler caches the response sections, draws them through setCenterData
 * and only then asks for the chart data. The tab clicks, the pull-up gesture, a cache clear and a
 * RefreshDateEvent all change or keep dateType and date and then call initData22 again. Errors go
 * to one observer that shows a toast.
 */
package com.business.zhi20.v2.workbench.sales_revenue;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.ActivityServiceShipmentBinding;
import com.business.zhi20.v2.model.ServiceShipMentModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ButtonUtil;
import com.example.commonlib.commonutil.TimeUtil;
import com.example.commonlib.commonutil.ToastUtil;
import com.example.commonlib.eventbus.RefreshDateEvent;
import com.example.commonlib.httplib.bean.beanresponse.ServiceShipMentBean;
import com.example.commonlib.httplib.bean.beanresponse.ServiceShipMentChartBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceShipmentActivity extends BaseActivity {
    private ActivityServiceShipmentBinding binding;

    private List<TextView> tabViews = new ArrayList<>();

    /**
     * dateType and date always travel together into both requests; date is today's short date for
     * "day" and a prefix of it for "month" (first 7 characters) and "year" (first 4 characters).
     */
    private String dateType = "day";//day，month，year
    private String date;//时间  查询时间

    private ServiceShipMentModel shipMentModel;
    /**
     * These response sections are kept so the eye toggle can redraw through setCenterData without
     * a new request.
     */
    private ServiceShipMentBean.TotalCurrentBean totalCurrentBean;
    private ServiceShipMentBean.DirectorSalesAmount director_sales_amount;
    private ServiceShipMentBean.DirectorSalesAmount distribution_sales_amount;
    private List<ServiceShipMentBean.DistributionContributionList> distribution_contribution_list;//经销商贡献

    private ServiceShipMentBean.ServiceShipmentAnalyse service_shipment_analyse;//销售分析摘要
    /**
     * Mirrors the eye icon's selected state; it starts true to match the setSelected(true) call
     * made at setup.
     */
    private boolean isShow = true;


    @Override
    protected void initLayout() {
        binding = (ActivityServiceShipmentBinding) DataBindingUtil.setContentView(this, R.layout.activity_service_shipment);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        shipMentModel = ViewModelProviders.of(this).get(ServiceShipMentModel.class);
        binding.baseTitleLayouts.tvTitle.setText("服务商销售");
        binding.baseTitleLayouts.clTitleLayout.setBackgroundColor(Color.parseColor("#00000000"));

        binding.baseTitleLayouts.ivEye.setVisibility(View.VISIBLE);
        binding.baseTitleLayouts.ivEye.setSelected(true);

        tabViews.add(binding.tvDay);
        tabViews.add(binding.tvMonth);
        tabViews.add(binding.tvYear);

        // Starts with the day period, which matches the dateType default.
        date = TimeUtil.getNowDateShort();

        // The guard keeps a second register call from failing if setup runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        // Only the summary is requested here; the chart request is chained from the summary's
        // success handler.
        shipMentModel.getServiceShipmentData(dateType, date);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                initData22(null);
                // The pull gesture only triggers a reload; the load-more indicator is finished after
                // a 50 ms delay.
                binding.smartRefreshLayout.finishLoadMore(50);
            }
        });

        shipMentModel.respReqData.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<ServiceShipMentBean>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<ServiceShipMentBean> homeDataBeanRequestBody) {
                hideLoading();
                // The body is used with no null check, so a success without a body would throw
                // here.
                binding.tvEndTime.setText(String.format("截止 %s", homeDataBeanRequestBody.getBody().time_mark));
                ServiceShipMentBean body = homeDataBeanRequestBody.getBody();
                totalCurrentBean = body.total_current;
                director_sales_amount = body.director_sales_amount;
                distribution_sales_amount = body.distribution_sales_amount;

                service_shipment_analyse = body.service_shipment_analyse;//销售分析

                distribution_contribution_list = body.distribution_contribution_list;

                setCenterData();
                binding.zhi20TypeLayout.showContent();

                // Chart data is fetched only after a summary success, so a failed summary also
                // leaves the chart without new data.
                shipMentModel.getServiceShipmentChartData(dateType, date);//加载趋势数据
            }
        });

        shipMentModel.respReqChartData.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<List<ServiceShipMentChartBean>>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<List<ServiceShipMentChartBean>> dataResRequestBody) {

                List<ServiceShipMentChartBean> service_distribution_chart = dataResRequestBody.getBody();

                binding.distributionTrendAnalysisView.setChartData(service_distribution_chart);

            }
        });

        shipMentModel.respReqClearCache.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<String>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<String> stringRequestBody) {
                // The cache has been cleared on the server side, so the handler reloads the
                // current period and jumps back to the top.
                showLoading();
                initData22(null);
                binding.scrollView.scrollTo(0, 0);
            }
        });

        shipMentModel.errorLiveData.getErrorLiveData().observe(this, new Observer<LoadDataException>() {
            @Override
            public void onChanged(@Nullable LoadDataException e) {
                hideLoading();
                ToastUtil.toast(e.getMsg());
                // A message containing this text only shows the toast and keeps the current
                // content; any other message switches the layout to its error state.
                if (!e.getMsg().contains("刷新太频繁")) {
                    binding.zhi20TypeLayout.showLoadError();
                }
            }
        });
    }


    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.tvDay, R.id.tvYear, R.id.tvMonth, R.id.tvRefresh, R.id.ivEye})
    public void onClick(View view) {
        // A second click within 500 ms of the last one is dropped.
        if (ButtonUtil.isFastDoubleClick500()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvRefresh:
                showLoading();
                // The loading indicator stays up until the clear-cache success handler reloads the
                // data.
                shipMentModel.clearCache();//刷新缓存
                break;
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.tvDay:
                dateType = "day";
                date = TimeUtil.getNowDateShort();
                changceDate(view.getId());

                // Only the day tab calls these two methods with true; the month and year branches
                // leave them as they are.
                binding.revenueDataView.showYesterData(true);
                binding.inComeAnalysisView.showYesterView(true);
                break;
            case R.id.tvYear:
                dateType = "year";
                // Example: for a 10-character short date, the year branch keeps characters 0 to 3
                // and the month branch keeps characters 0 to 6.
                date = TimeUtil.getNowDateShort().substring(0, 4);
                changceDate(view.getId());
                break;
            case R.id.tvMonth:
                dateType = "month";
                date = TimeUtil.getNowDateShort().substring(0, 7);
                changceDate(view.getId());

                break;
            case R.id.ivEye:
                // Flips the icon first, then reads the new state back into isShow before
                // redrawing.
                binding.baseTitleLayouts.ivEye.setSelected(!binding.baseTitleLayouts.ivEye.isSelected());
                binding.baseTitleLayouts.ivEye.setImageResource(binding.baseTitleLayouts.ivEye.isSelected() ? R.mipmap.see_open_icon : R.mipmap.see_close_icon);
                isShow = binding.baseTitleLayouts.ivEye.isSelected();
                setCenterData();
                break;
        }
    }

    /**
     * Highlights the tab whose id matches, resets the other two to plain style, scrolls to the top
     * and reloads with the dateType and date the caller has already set.
     */
    private void changceDate(int id) {
        binding.scrollView.scrollTo(0, 0);
        for (int i = 0; i < tabViews.size(); i++) {
            if (id == tabViews.get(i).getId()) {
                tabViews.get(i).setTextColor(getResources().getColor((R.color.zhi20_v2_color_4567EB)));
                tabViews.get(i).setBackgroundResource(R.mipmap.icon_sale_date_tab_bg);
            } else {
                tabViews.get(i).setTextColor(getResources().getColor((R.color.zhi20_v2_color_1E223B)));
                tabViews.get(i).setBackgroundResource(R.color.white);
            }
        }
        showLoading();
        initData22(null);
    }

    public static void openActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ServiceShipmentActivity.class);
        context.startActivity(intent);
    }

    private void setCenterData() {
        // Before the first summary success nothing is drawn, so an early eye toggle only updates
        // the flag.
        if (totalCurrentBean == null) {
            return;
        }
        binding.revenueDataView.setData(totalCurrentBean, director_sales_amount, distribution_sales_amount, dateType, date, isShow);
        binding.inComeAnalysisView.setData(service_shipment_analyse, dateType, date, isShow);//销售分析

        // A null or empty contributor list hides the list view instead of passing it empty data.
        if (distribution_contribution_list == null || distribution_contribution_list.size() == 0) {
            binding.serviceBusListView.setVisibility(View.GONE);
        } else {
            binding.serviceBusListView.setVisibility(View.VISIBLE);
            binding.serviceBusListView.setData(distribution_contribution_list, isShow, dateType, date);
        }

        binding.distributionTrendAnalysisView.setShow(isShow);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread; it replaces the period and reloads, but does not change the
     * highlighted tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDateEvent(RefreshDateEvent event) {
        showLoading();
        dateType = event.getDateType();
        date = event.getDate();
        initData22(null);
    }
}
