/*
 * Attaches debounced click listeners that send clicks on the back button, the date text and the
 * down arrow to SalesCalendarActivity.onClick, and removes them in unbind.
 */
package com.business.zhi20.v2.workbench.sales_revenue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class SalesCalendarActivity_ViewBinding<T extends SalesCalendarActivity> implements Unbinder {
  protected T target;

  private View rltBackView;

  private View tvDateView;

  private View ivDownArrowView;

  @UiThread
  public SalesCalendarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back id comes from the common library's R and the other two from the app's R;
    // findRequiredView throws if a view is missing.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvDate, "method 'onClick'");
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The arrow and the date text both open the month dialog through the same onClick.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.ivDownArrow, "method 'onClick'");
    ivDownArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The listeners are removed and the references dropped so the views no longer call back into
    // the activity.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    ivDownArrowView.setOnClickListener(null);
    ivDownArrowView = null;

    this.target = null;
  }
}
