/*
 * Displays one revenue summary card with income, earnings, order count, user count and refund,
 * each paired with a comparison figure for the previous period. The label, icon and tab visibility
 * come from XML attributes or from setIcon. setData fills the numbers and masks them with stars
 * when they are not to be shown. setShowYester and setTitle change which comparison rows and
 * headings appear.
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

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.ItemIncomeAnalysisBinding;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenueBean;

/**
 * 描述: 营收分析item
 */
public class InComeAnalysisItemView extends ConstraintLayout {

    private String name;
    private Drawable icon;
    private boolean showTab = false;

    /**
     * Six stars mask the main figures and five stars mask the comparison figures.
     */
    private String hideString6 = "******";
    private String hideString5 = "*****";
    private ItemIncomeAnalysisBinding binding;

    public InComeAnalysisItemView(Context context) {
        super(context);
        setContentView(context);
    }

    public InComeAnalysisItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes are read before setContentView because setContentView applies name, icon
        // and showTab to the inflated views. The one-argument constructor skips this step, so it
        // starts with no label, no icon and the tab hidden.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnalysisType);
        // Attributes are read by fixed index in AnalysisType: 2 for name, 1 for icon and 0 for
        // showTab. The declared attribute order must match these indexes.
        name = typedArray.getString(2);
        icon = typedArray.getDrawable(1);
        showTab = typedArray.getBoolean(0, false);
        typedArray.recycle();
        setContentView(context);
    }

    private void setContentView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_income_analysis, this, true);
        // An empty or missing name keeps whatever text the layout defines, and a null icon keeps
        // the layout's image.
        if (!TextUtils.isEmpty(name)) {
            binding.ivPlatFormName.setText(name);
        }
        if (icon != null) {
            binding.ivPlatFormIcon.setImageDrawable(icon);
        }

        binding.llTab.setVisibility(showTab ? VISIBLE : GONE);
        binding.vHelper.setVisibility(showTab ? VISIBLE : GONE);
    }

    private String dateType;

    private void setTextShow(String dateType) {
        // "year" picks the last-year label and "month" the last-month label. Any other value, null
        // included, picks the yesterday label. All five comparison captions share the chosen
        // label.
        String showType = "year".equals(dateType) ? "去年" : ("month".equals(dateType) ? "上月" : "昨日");
        binding.tvText1.setText(showType);
        binding.tvText2.setText(showType);
        binding.tvText3.setText(showType);
        binding.tvText4.setText(showType);
        binding.tvText5.setText(showType);
    }

    public void setData(SaleRevenueBean data, String dateType, boolean isShow) {
        this.dateType = dateType;
        setTextShow(dateType);
        binding.tvIncome.setText(isShow ? String.valueOf(data.income) : hideString6);
        binding.tvYesterIncome.setText(isShow ? data.yester_income : hideString5);
        binding.tvEarnings.setText(isShow ? String.valueOf(data.earnings) : hideString6);
        binding.tvYesterEarnings.setText(isShow ? data.yester_earnings : hideString5);
        binding.tvOrderNum.setText(isShow ? data.order_num : hideString6);
        // The order and user comparisons keep their unit even when masked, giving for example
        // "***** 单".
        binding.tvYesterOrderNum.setText(String.format("%s 单", isShow ? data.yester_order_num : hideString5));
        binding.tvUserNum.setText(isShow ? data.user_num : hideString6);
        binding.tvYesterUserNum.setText(String.format("%s 人", isShow ? data.yester_user_num : hideString5));
        binding.tvReturnNum.setText(isShow ? data.refund_amount : hideString6);
        binding.tvYesterReturnNum.setText(isShow ? data.yester_refund_amount : hideString5);
    }

    /**
     * Applies the same three settings as setContentView, but after inflation, so code can set them
     * without XML attributes.
     */
    public void setIcon(String name, Drawable icon, boolean showTab) {
        this.name = name;
        this.icon = icon;
        this.showTab = showTab;
        if (!TextUtils.isEmpty(name)) {
            binding.ivPlatFormName.setText(name);
        }
        if (icon != null) {
            binding.ivPlatFormIcon.setImageDrawable(icon);
        }

        binding.llTab.setVisibility(showTab ? VISIBLE : GONE);
        binding.vHelper.setVisibility(showTab ? VISIBLE : GONE);
    }


    public void setShowYester(boolean show) {
        binding.tvText1.setVisibility(show ? VISIBLE : GONE);
        binding.tvText2.setVisibility(show ? VISIBLE : GONE);
        binding.tvText3.setVisibility(show ? VISIBLE : GONE);
        binding.tvText4.setVisibility(show ? VISIBLE : GONE);
        binding.tvText5.setVisibility(show ? VISIBLE : GONE);
        binding.tvYesterIncome.setVisibility(show ? VISIBLE : GONE);
        binding.tvYesterEarnings.setVisibility(show ? VISIBLE : GONE);
        binding.tvYesterOrderNum.setVisibility(show ? VISIBLE : GONE);
        binding.tvYesterUserNum.setVisibility(show ? VISIBLE : GONE);
        binding.tvYesterReturnNum.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        // title must be non-null. Any title containing 分销 switches both headings to distribution,
        // and any other title switches them to retail.
        if (title.contains("分销")) {
            binding.tvTitle1.setText("分销营收(元)");
            binding.tvTitle2.setText("分销收益(元)");

        } else {
            binding.tvTitle1.setText("零售营收(元)");
            binding.tvTitle2.setText("零售收益(元)");

        }


    }
}
