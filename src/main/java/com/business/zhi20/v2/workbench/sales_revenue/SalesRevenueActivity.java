/*
 * Shows a sales revenue dashboard with top cumulative totals, a revenue detail view, a trend
 * chart, an income analysis table and two ranking lists, each filled from its own
 * SalesRevenueModel LiveData. The filters (dateType, date, type, source) live in fields and are
 * passed whole to every model request, so changing one filter re-queries with the others kept.
 * Each response is stored in a field and rendered, and the eye toggle re-renders the stored
 * responses masked or unmasked. initView2 creates the model, so it must run before initEvent
 * registers observers and before initData22 sends the first requests.
 */
package com.business.zhi20.v2.workbench.sales_revenue;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.ActivitySalesRevenueBinding;
import com.business.zhi20.v2.model.SalesRevenueModel;
import com.business.zhi20.v2.workbench.sales_revenue.custom_view.DistributionTrendAnalysisView;
import com.business.zhi20.v2.workbench.sales_revenue.custom_view.RevenueDataView;
import com.business.zhi20.v2.workbench.sales_revenue.custom_view.ServiceBusinessContributeListView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ButtonUtil;
import com.example.commonlib.commonutil.TimeUtil;
import com.example.commonlib.commonutil.ToastUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenueBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenueChartBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenueRankBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenueTableBean;
import com.example.commonlib.widget.CustomSpannableStringTypefaceSpanUtils;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.RequestLiveData;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 销售营收
 */
public class SalesRevenueActivity extends BaseActivity {
    /**
     * Set in initLayout; every view in the screen is reached through it.
     */
    private ActivitySalesRevenueBinding binding;
    private SalesRevenueModel model;
    /**
     * Filled in initView2 in the order day, month, year; changceDate styles these three tabs.
     */
    private List<TextView> tabViews = new ArrayList<>();
    private String dateType = "day";
    /**
     * Day filters use TimeUtil.getNowDateShort() whole, month keeps its first 7 characters and
     * year its first 4.
     */
    private String date;  //时间筛选的日期
    private String source; //地区来源的筛选
    private String type;  //分销零售的筛选

    /**
     * Mirrors the selected state of ivEye: true shows amounts, false replaces them with "******".
     */
    private boolean isShow = true;
    /**
     * Set only by the type click callback and passed to both ranking lists.
     */
    private boolean isShowTwo = false;  //角色筛选

    //请求数据
    private SaleRevenueBean topData;  //营收顶部
    /**
     * Each bean stays null until its first response and is replaced by every later one, so a
     * re-render always uses the latest data per section.
     */
    private SaleRevenueBean saleRevenueBean; //营收详情
    private SaleRevenueChartBean saleRevenueChartBean;  //销售营收图表
    private SaleRevenueTableBean saleRevenueTableBean; //营收数据
    private SaleRevenueRankBean saleRevenueRankBean;  //服务商
    private SaleRevenueRankBean returnListBean;  //归还列表

    /**
     * Highlights the tab whose id matches and resets the rest; an id matching no tab resets all
     * three. Callers set dateType and date first, because the reload reads them.
     */
    private void changceDate(int id, boolean loadData) {
        for (int i = 0; i < tabViews.size(); i++) {
            if (id == tabViews.get(i).getId()) {
                tabViews.get(i).setTextColor(getResources().getColor(R.color.zhi20_v2_color_4567EB));
                tabViews.get(i).setBackgroundResource(R.mipmap.icon_sale_date_tab_bg);
            } else {
                tabViews.get(i).setTextColor(getResources().getColor(R.color.zhi20_v2_color_1E223B));
                tabViews.get(i).setBackgroundResource(R.color.white);
            }
        }

        // initView2 and the retry listener pass false, only restyling the tabs, because a request
        // is sent elsewhere on those paths.
        if (loadData) {
            showLoading();
            model.getAllData(dateType, date, source, type);
        }
    }

    /**
     * Re-renders every section after the eye toggle. Each bean stays null until its response
     * arrives, so sections whose data has not arrived yet are skipped.
     */
    private void isShowData() {
        try {
            if (topData != null) {
                // Same masking as the top-data observer; the masked text is always six asterisks,
                // whatever the length of the amount.
                binding.tvAccumulatedRevenue.setText(isShow ? CustomSpannableStringTypefaceSpanUtils.getInstance().getMatcherSpStr(activity, topData.total_user_income_format, 24, 122) : "******");
                binding.tvCumulativeGain.setText(isShow ? CustomSpannableStringTypefaceSpanUtils.getInstance().getMatcherSpStr(activity, topData.total_user_earnings_format, 24, 122) : "******");
                binding.tvReturnAmount.setText(isShow ? CustomSpannableStringTypefaceSpanUtils.getInstance().getMatcherSpStr(activity, topData.total_user_refund_format, 24, 122) : "******");
            }

            if (saleRevenueBean != null)
                binding.revenueDataView.setData(saleRevenueBean, dateType, date, isShow); //营收数据
            if (saleRevenueChartBean != null)
                binding.distributionTrendAnalysisView.setData(saleRevenueChartBean.data, isShow);  //分销趋势分析
            // Income analysis needs the income and earnings totals from topData as well as the
            // table, so it waits for both.
            if (saleRevenueTableBean != null && topData != null)
                binding.inComeAnalysisView.setData(saleRevenueTableBean, isShow, dateType, date, type, topData.total_user_income, topData.total_user_earnings);  //分销营收、收益分析

            // Lists are re-rendered only when non-empty; an empty list keeps the visibility its
            // observer set.
            if (saleRevenueRankBean != null && saleRevenueRankBean.data != null && saleRevenueRankBean.data.size() > 0)
                binding.serviceBusListView.setData(saleRevenueRankBean.data, isShow, isShowTwo, ServiceBusinessContributeListView.ITEM_KIND_1, dateType, date, type);
            if (returnListBean != null && returnListBean.data != null && returnListBean.data.size() > 0)
                binding.returnListView.setData(returnListBean.data, isShow, isShowTwo, ServiceBusinessContributeListView.ITEM_KIND_2, dateType, date, type);
        } catch (Exception e) {
            // An exception in one section stops the sections after it in this pass and is only
            // printed, so the eye state has still changed.
            e.printStackTrace();
        }
    }

    /**
     * Only "day" and "month" are handled by initView2. Any other non-empty value, such as "year",
     * is kept as dateType, but date stays null, so initData22 resets to day with today's date.
     */
    public static void openActivity(Context context, String dateType) {
        Intent intent = new Intent();
        intent.setClass(context, SalesRevenueActivity.class);
        intent.putExtra("dateType", dateType);
        context.startActivity(intent);
    }

    /**
     * Also the retry path from the error layout. It asks for today's day data unless a date is
     * already set, with distribution type and all sources.
     */
    @Override
    protected void initData22(Bundle bundle) {
        super.initData22(bundle);
        // Top totals take no filter arguments, so they are requested apart from the filtered
        // batch.
        model.getSaleTopData();
        // A month start sets date in initView2, so the month filter survives here; the retry
        // listener sets a day date before calling, so it stays day.
        if (date == null) {
            dateType = "day";
            date = TimeUtil.getNowDateShort();
        }
        // Type and source are reset on every call, including retry, so a retry drops earlier type
        // and region choices.
        type = "distribution";
        source = "all";
        model.getAllData(dateType, date, source, type);
    }

    @Override
    protected void initView2(Bundle bundle) {
        binding.topView.setVisibility(View.VISIBLE);
        // Sizes the top spacer to the status bar height.
        binding.topView.getLayoutParams().height = Util.getStatusBarHeight(activity);
        model = ViewModelProviders.of(this).get(SalesRevenueModel.class);
        binding.tvTitle.setText("销售营收");
        binding.ivEye.setVisibility(View.VISIBLE);
        // Starts selected to match isShow being true.
        binding.ivEye.setSelected(true);
        tabViews.add(binding.tvDay);
        tabViews.add(binding.tvMonth);
        tabViews.add(binding.tvYear);

        if (!TextUtils.isEmpty(getIntent().getStringExtra("dateType"))) {
            dateType = getIntent().getStringExtra("dateType");
            if ("day".equals(dateType)) {
                date = TimeUtil.getNowDateShort();
                changceDate(R.id.tvDay, false);
            } else if ("month".equals(dateType)) {
                // Month date is the first 7 characters of today's day string.
                date = TimeUtil.getNowDateShort().substring(0, 7);
                changceDate(R.id.tvMonth, false);
            }
        }
    }

    @Override
    protected void initEvent(Bundle bundle) {
        super.initEvent(bundle);
        // Retry from the error layout ignores the code. It puts both views back in yesterday mode
        // and highlights the day tab without loading, then lets initData22 send the requests with
        // the day date set here.
        binding.vZhi20Layout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int code) {
                binding.revenueDataView.setShowYester(true);
                binding.inComeAnalysisView.setShowYester(true);
                changceDate(R.id.tvDay, false);
                dateType = "day";
                date = TimeUtil.getNowDateShort();
                initData22(null);
            }
        });

        //日期筛选
        binding.revenueDataView.setCallBackInterface(date -> {
            // A date picked in the detail view reloads every section for that date with dateType
            // unchanged.
            showLoading();
            this.date = date;
            model.getAllData(dateType, this.date, source, type);
        }, dateValue -> {
            // Takes the second dash-separated part of dateValue, so the value must contain a dash.
            // "1".endsWith(d) is true only when that part is "1" or empty: "x-1" gives true,
            // "x-01" false.
            String d = dateValue.split("-")[1];
            binding.inComeAnalysisView.setShowYester("1".endsWith(d));
        });

        //分销零售
        binding.revenueDataView.setOnClickTypeInterface(new RevenueDataView.OnClickTypeInterface() {
            @Override
            public void clickType(String tp, boolean isShowTwo) {
                // Reloads only the type-dependent data through getTypeData, then retitles the
                // chart and income views; any type other than "distribution" gets the retail
                // titles.
                showLoading();
                type = tp;
                SalesRevenueActivity.this.isShowTwo = isShowTwo;
                model.getTypeData(dateType, date, source, type);

                binding.distributionTrendAnalysisView.setTitle("distribution".equals(type) ? "分销趋势分析" : "零售趋势分析");
                binding.inComeAnalysisView.setTitle("distribution".equals(type) ? "分销营收/收益分析" : "零售营收/收益分析");
            }
        });

        //地区筛选
        binding.distributionTrendAnalysisView.setOnClickSourceInterface(new DistributionTrendAnalysisView.OnClickSourceInterface() {
            @Override
            public void onClickSource(String sr) {
                // A region change reloads only the chart; the other sections keep their data.
                showLoading();
                source = sr;
                model.getSaleChartData(dateType, date, source, type);
            }
        });

        // Also renders the income analysis if the table response came first, so either arrival
        // order fills it. This observer does not hide the loading view.
        model.respReqTopData.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<SaleRevenueBean>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<SaleRevenueBean> requestBody) {
                topData = requestBody.getBody();
                binding.tvAccumulatedRevenue.setText(isShow ? CustomSpannableStringTypefaceSpanUtils.getInstance().getMatcherSpStr(activity, topData.total_user_income_format, 24, 122) : "******");
                binding.tvCumulativeGain.setText(isShow ? CustomSpannableStringTypefaceSpanUtils.getInstance().getMatcherSpStr(activity, topData.total_user_earnings_format, 24, 122) : "******");
                binding.tvReturnAmount.setText(isShow ? CustomSpannableStringTypefaceSpanUtils.getInstance().getMatcherSpStr(activity, topData.total_user_refund_format, 24, 122) : "******");
                if (saleRevenueTableBean != null)
                    binding.inComeAnalysisView.setData(saleRevenueTableBean, isShow, dateType, date, type, topData.total_user_income, topData.total_user_earnings);
            }
        });

        // The detail response is the one that switches the layout from loading or error to
        // content.
        model.respReqDetailData.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<SaleRevenueBean>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<SaleRevenueBean> requestBody) {
                saleRevenueBean = requestBody.getBody();
                // The cutoff text is shown as the detail bean's time_mark.
                binding.tvEndTime.setText(String.format("截止 %s", saleRevenueBean.time_mark));
                binding.revenueDataView.setData(saleRevenueBean, dateType, date, isShow); //营收数据
                binding.vZhi20Layout.showContent();
                // Each observer hides loading on its own arrival, so the spinner goes away with
                // the first response of a batch, not the last.
                hideLoading();
            }
        });

        //销售营收图表
        model.respReqChartData.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<SaleRevenueChartBean>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<SaleRevenueChartBean> requestBody) {
                saleRevenueChartBean = requestBody.getBody();
                // Only the chart's data list is passed, together with the current mask state.
                binding.distributionTrendAnalysisView.setData(saleRevenueChartBean.data, isShow);  //分销趋势分析
                hideLoading();
            }
        });

        //营收数据列表
        model.respReqTableData.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<SaleRevenueTableBean>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<SaleRevenueTableBean> requestBody) {
                saleRevenueTableBean = requestBody.getBody();
                // Reads totals from topData; if the top request is still pending, its observer
                // renders this section once it completes.
                if (topData != null)
                    binding.inComeAnalysisView.setData(saleRevenueTableBean, isShow, dateType, date, type, topData.total_user_income, topData.total_user_earnings);  //营收数据
                // Hides loading even when the income analysis is still waiting for topData.
                hideLoading();
            }
        });

        //服务商排行列表
        model.respReqRankData.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<SaleRevenueRankBean>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<SaleRevenueRankBean> requestBody) {
                saleRevenueRankBean = requestBody.getBody();
                // A null or empty list hides the view instead of rendering it.
                if (saleRevenueRankBean.data != null && saleRevenueRankBean.data.size() > 0) {
                    binding.serviceBusListView.setData(saleRevenueRankBean.data, isShow, isShowTwo, ServiceBusinessContributeListView.ITEM_KIND_1, dateType, date, type);
                    binding.serviceBusListView.setVisibility(View.VISIBLE);
                } else {
                    binding.serviceBusListView.setVisibility(View.GONE);
                }
                hideLoading();
            }
        });

        //归还列表
        model.respReqReturnListData.getSuccessLiveData().observe(this, requestBody -> {
            // Hides loading before rendering, unlike the other observers.
            hideLoading();
            returnListBean = requestBody.getBody();
            if (returnListBean.data != null && returnListBean.data.size() > 0) {
                binding.returnListView.setData(returnListBean.data, isShow, isShowTwo, ServiceBusinessContributeListView.ITEM_KIND_2, dateType, date, type);
                binding.returnListView.setVisibility(View.VISIBLE);
            } else {
                binding.returnListView.setVisibility(View.GONE);
            }
        });

        //清理缓存
        model.respReqClearCache.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<String>>() {
            // Runs after the refresh button's clearCache succeeds. It reloads every filtered
            // section with the current filters and scrolls to the top; top totals are not
            // re-requested.
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<String> requestBody) {
                showLoading();
                model.getAllData(dateType, date, source, type);
                binding.scrollView.scrollTo(0, 0);
            }
        });

        // Any failed request hides loading and toasts the message. Unless the message contains
        // "刷新太频繁", the whole layout switches to the error view, whose retry runs the listener
        // above.
        model.errorLiveData.getErrorLiveData().observe(this, new Observer<LoadDataException>() {
            @Override
            public void onChanged(@Nullable LoadDataException loadDataException) {
                hideLoading();
                ToastUtil.toast(loadDataException.getMsg());
                if (!loadDataException.getMsg().contains("刷新太频繁")) binding.vZhi20Layout.showLoadError();
            }
        });
    }

    /**
     * Receives clicks for the seven views wired by SalesRevenueActivity_ViewBinding.
     */
    @OnClick({R.id.tvDay, R.id.tvMonth, R.id.tvYear, R.id.tvRefresh, R.id.rlt_back, R.id.ivEye, R.id.share_card_icon})
    public void onClick(View v) {
        // Drops a click that ButtonUtil reports as a fast repeat, before any branch runs.
        if (ButtonUtil.isFastDoubleClick500()) return;
        switch (v.getId()) {
            case R.id.rlt_back: //返回
                finish();
                break;
            // Only the day tab puts both views back in yesterday mode; month and year leave that
            // mode as it was.
            case R.id.tvDay: //日
                date = TimeUtil.getNowDateShort();
                dateType = "day";
                binding.revenueDataView.setShowYester(true); //日期选中的文字是否显示前一天
                binding.inComeAnalysisView.setShowYester(true);
                changceDate(v.getId(), true);
                break;
            case R.id.tvMonth: //月
                date = TimeUtil.getNowDateShort().substring(0, 7);
                dateType = "month";
                changceDate(v.getId(), true);
                break;
            case R.id.tvYear: //年
                // Year date is the first 4 characters of today's day string.
                date = TimeUtil.getNowDateShort().substring(0, 4);
                dateType = "year";
                changceDate(v.getId(), true);
                break;
            case R.id.tvRefresh:  //刷新
                // Only clears the cache; the reload happens in the clear-cache observer once this
                // succeeds.
                model.clearCache();
                break;
            case R.id.ivEye: //点击眼睛
                // Flips the selection, swaps the icon, then copies the new state into isShow
                // before re-rendering.
                binding.ivEye.setSelected(!binding.ivEye.isSelected());
                binding.ivEye.setImageResource(binding.ivEye.isSelected() ? R.mipmap.see_open_icon : R.mipmap.see_close_icon);
                isShow = binding.ivEye.isSelected();
                isShowData();
                break;
            case R.id.share_card_icon://点击顶部分享卡片按钮
                // Needs the detail and top responses.
                if (saleRevenueBean != null && topData != null)
                    ShareSalesRevenueCardActivity.openActivity(activity, dateType, date, topData.total_user_income, saleRevenueBean);
                // Without both responses the click does nothing.
                break;
        }
    }

    @Override
    protected void initLayout() {
        // The binding is created here, and initView2 and the observers depend on it already
        // existing.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sales_revenue);
    }
}
