/*
 * Connects WalletPageTwo's three row views to its onClick method. The constructor finds each
 * required view in source and sets a debouncing listener that forwards the click. unbind detaches
 * those listeners and drops the references, after which this binding cannot be used again.
 */
package com.business.zhi20.v2.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class WalletPageTwo_ViewBinding<T extends WalletPageTwo> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the listeners set on these views.
     */
    private View viewLineDistributionIncome;
    private View viewLineRetailIncome;
    private View viewLineMarketSubsidy;

    @UiThread
    public WalletPageTwo_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from source, so the inflated layout must
        // contain all three rows.
        view = Utils.findRequiredView(source, R.id.line_distribution_income, "method 'onClick'");
        viewLineDistributionIncome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_retail_income, "method 'onClick'");
        viewLineRetailIncome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_market_subsidy, "method 'onClick'");
        viewLineMarketSubsidy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) {
            // target is nulled at the end of unbind, so a second call throws here instead of
            // touching cleared fields.
            throw new IllegalStateException("Bindings already cleared.");
        }

        viewLineDistributionIncome.setOnClickListener(null);
        viewLineDistributionIncome = null;
        viewLineRetailIncome.setOnClickListener(null);
        viewLineRetailIncome = null;
        viewLineMarketSubsidy.setOnClickListener(null);
        viewLineMarketSubsidy = null;

        this.target = null;
    }
}
