/*
 * Connects the activity's back, day, month, year, refresh and eye views to its onClick method, and
 * detaches them again when unbound. The constructor finds each view in the source view, keeps a
 * reference to it and sets a listener that forwards the click to target.onClick. unbind removes
 * each listener and drops the references, so a call after that is rejected.
 */
package com.business.zhi20.v2.workbench.sales_revenue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class ServiceShipmentActivity_ViewBinding<T extends ServiceShipmentActivity> implements Unbinder {
  protected T target;

  /**
   * Each field holds one bound view so unbind can remove its listener later.
   */
  private View view2131299306;

  private View view2131300249;

  private View view2131300718;

  private View view2131300419;

  private View view2131300523;

  private View view2131297633;

  @UiThread
  public ServiceShipmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back view's id comes from the common library's R class; the other five ids come from the
    // app's R class.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs, which is
    // separate from the 500 ms check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvDay, "method 'onClick'");
    view2131300249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvYear, "method 'onClick'");
    view2131300718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvMonth, "method 'onClick'");
    view2131300419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvRefresh, "method 'onClick'");
    view2131300523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.ivEye, "method 'onClick'");
    view2131297633 = view;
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
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131300249.setOnClickListener(null);
    view2131300249 = null;
    view2131300718.setOnClickListener(null);
    view2131300718 = null;
    view2131300419.setOnClickListener(null);
    view2131300419 = null;
    view2131300523.setOnClickListener(null);
    view2131300523 = null;
    view2131297633.setOnClickListener(null);
    view2131297633 = null;

    this.target = null;
  }
}
