/*
 * Binds the logistics-type screen's title, notice text and list views into the activity's fields,
 * and routes taps on the back and confirm buttons to the activity's single onClick. Each tap goes
 * through a debouncing listener. The views that got listeners are kept so unbind can detach them
 * and clear every bound field.
 */
package com.business.zhi20.v2.view.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class LogisticsTypeSelectActivity_ViewBinding<T extends LogisticsTypeSelectActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button so unbind can remove its click listener; the number in the name is only
   * a label.
   */
  private View view2131299306;

  private View view2131301179;

  @UiThread
  public LogisticsTypeSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvshunfengtishi = Utils.findRequiredViewAsType(source, R.id.tvshunfengtishi, "field 'tvshunfengtishi'", TextView.class);
    target.rlvLogisticsTypeSelect = Utils.findRequiredViewAsType(source, R.id.rlvLogisticsTypeSelect, "field 'rlvLogisticsTypeSelect'", RecyclerView.class);
    // The back button's id comes from the shared library's R, not this module's. A missing view
    // makes the lookup throw, not return null.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    // DebouncingOnClickListener drops taps that come right after another one, so a double tap runs
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The confirm button shares the back button's handler, so the activity's onClick must tell the
    // two apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_ok_logistics, "method 'onClick'");
    view2131301179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tvshunfengtishi = null;
    target.rlvLogisticsTypeSelect = null;

    // The listeners are removed before the references are dropped so the anonymous listeners stop
    // holding the activity.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131301179.setOnClickListener(null);
    view2131301179 = null;

    this.target = null;
  }
}
