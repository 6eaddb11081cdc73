/*
 * Groups three child item views and fans one shipment-analysis result out to all of them. Each
 * child gets the same director and distribution data and picks its own metric from its name
 * attribute. After the data is set, the comparison lines are turned on or off for all three at
 * once. For day they are always shown; for month or year they are shown only when date is the
 * current period.
 */
package com.business.zhi20.v2.workbench.sales_revenue.custom_view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.LayoutShipmentAnalysisBinding;
import com.example.commonlib.commonutil.TimeUtil;
import com.example.commonlib.httplib.bean.beanresponse.ServiceShipMentBean;

public class ShipmentAnalysisView extends ConstraintLayout {

    private LayoutShipmentAnalysisBinding binding;

    public ShipmentAnalysisView(Context context) {
        super(context);
        setContentView(context);
    }

    public ShipmentAnalysisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(context);
    }

    public ShipmentAnalysisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentView(context);
    }

    private void setContentView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_shipment_analysis, this, true);
    }

    /**
     * date must be non-null when dateType is month or year, since date.equals is called on it; it
     * is compared as yyyy-MM for month and yyyy for year.
     */
    public void setData(ServiceShipMentBean.ServiceShipmentAnalyse data, String dateType, String date, boolean isShow) {
        binding.analysisViewShop.setData(data.director_analyse, data.distribution_analyse, dateType, isShow);
        binding.analysisViewShouba.setData(data.director_analyse, data.distribution_analyse, dateType, isShow);
        binding.analysisViewZhi20.setData(data.director_analyse, data.distribution_analyse, dateType, isShow);
        // A dateType other than day, month or year leaves the comparison lines as an earlier call
        // set them.
        if ("day".equals(dateType)) {
            showYesterView(true);
        } else if ("month".equals(dateType)) {
            // The first seven characters of TimeUtil.getNowDateShort() are compared with date, so
            // only a zero-padded yyyy-MM for the current month shows the comparison.
            if (date.equals(TimeUtil.getNowDateShort().substring(0, 7))) {
                showYesterView(true);
            } else {
                showYesterView(false);
            }
        } else if ("year".equals(dateType)) {
            if (date.equals(TimeUtil.getNowDateShort().substring(0, 4))) {
                showYesterView(true);
            } else {
                showYesterView(false);
            }
        }

    }

    /**
     * Applies the same flag to the comparison lines of all three children.
     */
    public void showYesterView(boolean show){
        binding.analysisViewShop.showYesterView(show);
        binding.analysisViewShouba.showYesterView(show);
        binding.analysisViewZhi20.showYesterView(show);
    }
}
