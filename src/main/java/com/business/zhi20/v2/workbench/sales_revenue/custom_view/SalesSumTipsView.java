/*
 * Shows one line of tip text from an inflated layout. The XML constructor leaves the text null,
 * while the code constructor sets the string it is given.
 */
package com.business.zhi20.v2.workbench.sales_revenue.custom_view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.LayoutSumBottomTipBinding;

public class SalesSumTipsView extends ConstraintLayout {
    private LayoutSumBottomTipBinding binding;

    public SalesSumTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, null);
    }

    public SalesSumTipsView(Context context, String str) {
        super(context);
        initView(context, str);
    }

    /**
     * The layout is inflated and attached first, because tvTips exists only once the binding has
     * been created.
     */
    private void initView(Context context, String str) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_sum_bottom_tip, this, true);
        binding.tvTips.setText(str);
    }
}
