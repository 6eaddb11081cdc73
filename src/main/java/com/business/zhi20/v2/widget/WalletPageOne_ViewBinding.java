/*
 * Wires WalletPageOne's onClick to its four income rows. The constructor finds each required view
 * in source by id, keeps a reference and installs a DebouncingOnClickListener that forwards the
 * clicked view to the target. unbind removes the listeners and drops every reference, and may run
 * only once.
 */
package com.business.zhi20.v2.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class WalletPageOne_ViewBinding<T extends WalletPageOne> implements Unbinder {
  protected T target;

  private View distributionIncomeView;

  private View retailIncomeView;

  private View retailCommissionView;

  private View marketSubsidyView;

  @UiThread
  public WalletPageOne_ViewBinding(final T bindingTarget, View source) {
    this.target = bindingTarget;

    View view;
    view = Utils.findRequiredView(source, R.id.line_distribution_income, "method 'onClick'");
    distributionIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        bindingTarget.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_retail_income, "method 'onClick'");
    retailIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        bindingTarget.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_retail_commission, "method 'onClick'");
    retailCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        bindingTarget.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_market_subsidy, "method 'onClick'");
    marketSubsidyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        bindingTarget.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    distributionIncomeView.setOnClickListener(null);
    distributionIncomeView = null;

    retailIncomeView.setOnClickListener(null);
    retailIncomeView = null;

    retailCommissionView.setOnClickListener(null);
    retailCommissionView = null;

    marketSubsidyView.setOnClickListener(null);
    marketSubsidyView = null;

    this.target = null;
  }
}
