/*
 * Links SalesPlanDetailActivity to its layout by wiring only the back button to target.onClick.
 * Clicks go through a debouncing listener, so rapid repeat taps are collapsed. unbind detaches
 * that listener and drops both references, and it may run only once.
 */
package com.business.zhi20.v2.workbench.sales_revenue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class SalesPlanDetailActivity_ViewBinding<T extends SalesPlanDetailActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public SalesPlanDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This throws if rlt_back is absent from the source view; the description string is used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    backView = view;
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
    T target = this.target;
    // A second unbind call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
