/*
 * Connects ApplyInvoiceDetailActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's field and routes the back button's clicks to onClick; unbind
 * reverses every step.
 */
package com.business.zhi20.v2.view.performance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyInvoiceDetailActivity_ViewBinding<T extends ApplyInvoiceDetailActivity> implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Back button view, kept only so unbind can remove its click listener.
   */
  private View view2131299306;

  @UiThread
  public ApplyInvoiceDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup here is required, so a layout missing one of these ids, or holding a view of
    // another type, fails at binding time instead of at first use.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.apply_status_Layout = Utils.findRequiredViewAsType(source, R.id.apply_status_Layout, "field 'apply_status_Layout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.steps_contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.apply_status_text = Utils.findRequiredViewAsType(source, R.id.apply_status_text, "field 'apply_status_text'", TextView.class);
    target.apply_status_time = Utils.findRequiredViewAsType(source, R.id.apply_status_time, "field 'apply_status_time'", TextView.class);
    target.apply_status_img = Utils.findRequiredViewAsType(source, R.id.apply_status_img, "field 'apply_status_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    // The debouncing listener filters a burst of rapid taps, so finish is not requested several
    // times at once.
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
    // Calling unbind a second time is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.mTvTitle = null;
    target.apply_status_Layout = null;
    target.contentLayout = null;
    target.apply_status_text = null;
    target.apply_status_time = null;
    target.apply_status_img = null;

    // Detaching the listener drops its reference to the activity before the field is cleared.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    this.target = null;
  }
}
