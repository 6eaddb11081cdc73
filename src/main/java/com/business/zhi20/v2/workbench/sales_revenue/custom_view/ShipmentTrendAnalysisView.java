/*
 * Draws a sales trend chart with three selectable series: total, director and distribution income.
 * setChartData refills the three series and the date labels in place, selects the first tab and
 * draws the total series. Each tab click highlights that tab and redraws the chart from the
 * matching list. The click handlers hold the same list objects, so they always draw the latest
 * data. showChart builds seven y-axis labels from the largest value.
 */
package com.business.zhi20.v2.workbench.sales_revenue.custom_view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.LayoutShipmentDistributionAnalysisBinding;
import com.example.commonlib.httplib.bean.beanresponse.ServiceShipMentChartBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShipmentTrendAnalysisView extends ConstraintLayout {
    private LayoutShipmentDistributionAnalysisBinding binding;

    /**
     * The four lists run in parallel: index i of each series belongs to dates.get(i).
     */
    private ArrayList<Float> allDataList = new ArrayList<>();
    private ArrayList<Float> directorDataList = new ArrayList<>();
    private ArrayList<Float> distributeDataList = new ArrayList<>();
    private ArrayList<String> dates = new ArrayList<>();

    public ShipmentTrendAnalysisView(Context context) {
        super(context);
        setContentView(context);
    }

    public ShipmentTrendAnalysisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(context);
    }

    public ShipmentTrendAnalysisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentView(context);
    }

    /**
     * Filled once at inflation, in the order all, director, retail.
     */
    private List<TextView>tabViews = new ArrayList<>();

    /**
     * Highlights only the tab whose id matches, giving it a white rounded background and blue
     * text; every other tab gets the grey background and dark text.
     */
    private void changceUi(int id) {
        for (int i = 0; i < tabViews.size(); i++) {
            if (id == tabViews.get(i).getId()) {
                tabViews.get(i).setTextColor(getResources().getColor(R.color.zhi20_v2_color_4567EB));
                tabViews.get(i).setBackgroundResource(R.drawable.shape_white_3dp);
            } else {
                tabViews.get(i).setTextColor(getResources().getColor(R.color.zhi20_v2_color_1E223B));
                tabViews.get(i).setBackgroundResource(R.color.zhi20_v2_color_f2f4fa);
            }
        }
    }

    private void setContentView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_shipment_distribution_analysis, this, true);
        tabViews.add(binding.tvPlatFromAll);
        tabViews.add(binding.tvDirector);
        tabViews.add(binding.tvRetail);
        // Each handler highlights its tab first and then draws its list.
        binding.tvPlatFromAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changceUi(binding.tvPlatFromAll.getId());
                showChart(allDataList);
            }
        });
        binding.tvDirector.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changceUi(binding.tvDirector.getId());
                showChart(directorDataList);
            }
        });
        binding.tvRetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changceUi(binding.tvRetail.getId());
                showChart(distributeDataList);
            }
        });
    }

    private void showChart(ArrayList<Float> dataList) {
        ArrayList<String> datasY = new ArrayList<>();
        // Collections.max and min throw on an empty list, so an empty chart list, as on a tab
        // click before any data is loaded, takes 0 for both and the chart draws nothing.
        float maxIvalue = dataList.isEmpty() ? 0 : Collections.max(dataList);
        float minValue = dataList.isEmpty() ? 0 : Collections.min(dataList);
        // The step is rounded up to an int, e.g. max 1250 gives 209 and labels 0, 209 … 1254. A max
        // of 0 gives step 0, and fixed labels 0 to 600 in steps of 100 are used instead.
        int newval = (int) Math.ceil(maxIvalue / 6);
        for (int i = 0; i < 7; i++) {
            datasY.add(String.valueOf(newval == 0 ? i * 100 : (i * newval)));
        }
        // The labels are reversed so that they run from the largest down to 0.
        Collections.reverse(datasY);
        binding.chartBarView.setData(dataList, null, dates, datasY, maxIvalue, minValue);
    }

    /**
     * Clears every list before refilling, so an empty chartList leaves an empty chart drawn with
     * the zero fallback in showChart.
     */
    public void setChartData(List<ServiceShipMentChartBean> chartList) {
        dates.clear();
        allDataList.clear();
        directorDataList.clear();
        distributeDataList.clear();
        for (int i = 0; i < chartList.size(); i++) {
            allDataList.add(Float.valueOf(chartList.get(i).total_income));
            directorDataList.add(Float.valueOf(chartList.get(i).director_income));
            distributeDataList.add(Float.valueOf(chartList.get(i).distribute_income));
            dates.add(chartList.get(i).time);
        }

        // New data always resets the selection to the total tab, whichever tab was active before.
        changceUi(binding.tvPlatFromAll.getId());
        showChart(allDataList);
    }

    /**
     * vHideShow is made visible when show is false and removed when it is true.
     */
    public void setShow(boolean show) {
        binding.vHideShow.setVisibility(show ? View.GONE : View.VISIBLE);
    }
}
