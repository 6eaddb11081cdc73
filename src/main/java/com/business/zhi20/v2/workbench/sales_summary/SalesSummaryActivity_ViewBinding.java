/*
 * Routes clicks from the back button, the four period tabs and the sort row to
 * SalesSummaryActivity.onClick, and detaches them again in unbind. Each view is looked up with
 * findRequiredView, so a layout that lacks one of these ids fails in the constructor rather than
 * on the first click. The views are kept in fields only so that unbind can clear their listeners.
 */
package com.business.zhi20.v2.workbench.sales_summary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class SalesSummaryActivity_ViewBinding<T extends SalesSummaryActivity> implements Unbinder {
  protected T target;

  private View viewRltBack;

  private View viewToDay;

  private View viewToMonth;

  private View viewToYear;

  private View viewToAll;

  private View viewLlSort;

  @UiThread
  public SalesSummaryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    viewRltBack = view;
    // DebouncingOnClickListener lets only one click through until the main thread handles its next
    // message; onClick then applies its own 500 ms check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvToDay, "method 'onClick'");
    viewToDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvToMonth, "method 'onClick'");
    viewToMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvToYear, "method 'onClick'");
    viewToYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvToAll, "method 'onClick'");
    viewToAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.llSort, "method 'onClick'");
    viewLlSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    viewToDay.setOnClickListener(null);
    viewToDay = null;
    viewToMonth.setOnClickListener(null);
    viewToMonth = null;
    viewToYear.setOnClickListener(null);
    viewToYear = null;
    viewToAll.setOnClickListener(null);
    viewToAll = null;
    viewLlSort.setOnClickListener(null);
    viewLlSort = null;

    this.target = null;
  }
}
