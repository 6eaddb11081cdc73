/*
 * Shows one sales metric for two data sets side by side: a current value and a previous-period
 * comparison line for each. The name attribute read from XML chooses which metric setData shows:
 * sales amount (销售金额), order count (下单数) or ordering-customer count (下单客户数). A name matching none
 * of these makes setData leave every text unchanged. The dateType passed to setData picks the
 * comparison prefix, and isShow replaces every value with asterisks. showYesterView hides or shows
 * both comparison lines.
 */
package com.business.zhi20.v2.workbench.sales_revenue.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.ItemShipmentAnalysisBinding;
import com.example.commonlib.httplib.bean.beanresponse.ServiceShipMentBean;

public class ShipmentAnalysisItemView extends ConstraintLayout {
    private String name;
    private Drawable icon;
    private boolean showTab = false;
    private ItemShipmentAnalysisBinding binding;
    /**
     * Prefix of the comparison lines; setData resets it to 昨日 on every call before choosing 去年 or
     * 上月.
     */
    private String yesterStr = "昨日";
    private boolean isShow = true;
    /**
     * Current values are masked with six asterisks and previous-period values with five.
     */
    private String hideString6="******";
    private String hideString5="*****";

    /**
     * With no attributes, name stays null and showTab false, so the tab row is hidden and setData
     * matches no metric.
     */
    public ShipmentAnalysisItemView(Context context) {
        super(context);
        setContentView(context);
    }

    public ShipmentAnalysisItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by position (2 name, 1 icon, 0 showTab), so these indices must
        // follow the attribute order of the AnalysisType styleable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnalysisType);
        name = typedArray.getString(2);
        icon = typedArray.getDrawable(1);
        showTab = typedArray.getBoolean(0, false);
        typedArray.recycle();
        // Must run after the attributes are read, because setContentView uses name and showTab.
        setContentView(context);
    }

    /**
     * Joins with single spaces; for example prefix 上月, value 12 and unit 单 give "上月 12 单".
     */
    private String getNewString(String value, String unit) {
        return String.format("%s %s %s", yesterStr, value, unit);
    }

    private void setContentView(Context context) {
        // attachToRoot is true, so the item layout becomes this view's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_shipment_analysis, this, true);
        // An empty or null name keeps the title text from the layout file.
        if (!TextUtils.isEmpty(name)) {
            binding.tvTypeName.setText(name);
        }
        // The tab row and its helper view always share the same visibility.
        binding.llTab.setVisibility(showTab ? View.VISIBLE : View.GONE);
        binding.vHelper.setVisibility(showTab ? View.VISIBLE : View.GONE);
    }

    /**
     * The beans are dereferenced only when isShow is true, because each field read sits in the
     * true branch of a ternary; with isShow false, null beans are never touched.
     */
    public void setData(ServiceShipMentBean.ServiceShipmentAnalyse.DirectorAnalyse directorAnalyse, ServiceShipMentBean.ServiceShipmentAnalyse.DirectorAnalyse distributionAnalyse, String dateType, boolean isShow) {
        this.isShow = isShow;
        // Resetting here stops a day or unknown dateType from keeping the 去年 or 上月 prefix of an
        // earlier call.
        yesterStr = "昨日";
        if ("year".equals(dateType)) {
            yesterStr = "去年";
        } else if ("month".equals(dateType)) {
            yesterStr = "上月";
        }
        if ("销售金额".equals(name)) {
            // %S upper-cases its argument, which leaves digits and asterisks unchanged; a hidden
            // value shows as "¥ ******".
            binding.tvCurrentVal.setText(String.format("¥ %S", isShow?directorAnalyse.sales_amount:hideString6));
            // For example prefix 去年 and amount 980 give "去年 ¥ 980".
            binding.tvYesterVal.setText(String.format("%s ¥ %S", yesterStr, isShow?directorAnalyse.last_sales_amount:hideString5));

            binding.tvCurrentVal2.setText(String.format("¥ %S", isShow?distributionAnalyse.sales_amount:hideString6));
            binding.tvYesterVal2.setText(String.format("%s ¥ %S", yesterStr, isShow?distributionAnalyse.last_sales_amount:hideString5));
        } else if ("下单数".equals(name)) {
            // Counts are shown without a currency sign, and the comparison line carries the unit
            // 单, e.g. "昨日 35 单".
            binding.tvCurrentVal.setText(isShow?directorAnalyse.order_num:hideString6);
            binding.tvYesterVal.setText(getNewString(isShow?directorAnalyse.last_order_num:hideString5, "单"));

            binding.tvCurrentVal2.setText(isShow?distributionAnalyse.order_num:hideString6);
            binding.tvYesterVal2.setText(getNewString(isShow?distributionAnalyse.last_order_num:hideString5, "单"));
        } else if ("下单客户数".equals(name)) {
            // Same layout as the order count, but with the unit 人.
            binding.tvCurrentVal.setText(isShow?directorAnalyse.user_order_num:hideString6);
            binding.tvYesterVal.setText(getNewString(isShow?directorAnalyse.last_user_order_num:hideString5, "人"));

            binding.tvCurrentVal2.setText(isShow?distributionAnalyse.user_order_num:hideString6);
            binding.tvYesterVal2.setText(getNewString(isShow? distributionAnalyse.last_user_order_num:hideString5, "人"));
        }
    }

    /**
     * GONE removes both comparison lines from the layout, not just from sight.
     */
    public void showYesterView(boolean show){
        binding.tvYesterVal.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.tvYesterVal2.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
