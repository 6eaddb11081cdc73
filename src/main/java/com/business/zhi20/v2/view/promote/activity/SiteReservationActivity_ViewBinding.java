/*
 * Wires the activity's two tab buttons, the "mine" text and the back control from the inflated
 * layout. Each view is looked up as required, the first three are also stored in the activity's
 * fields, and all four get a debouncing click listener that forwards to target.onClick. The views
 * are kept so unbind can detach their listeners, and unbind throws if called a second time.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class SiteReservationActivity_ViewBinding<T extends SiteReservationActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four view fields holds a bound view so unbind can remove its listener later.
   */
  private View view2131299306;

  private View view2131296558;

  private View view2131296596;

  private View view2131298684;

  @UiThread
  public SiteReservationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout,
    // naming both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_site_reservation, "field 'tvMySiteReserVation' and method 'onClick'");
    target.tvMySiteReserVation = Utils.castView(view, R.id.my_site_reservation, "field 'tvMySiteReserVation'", TextView.class);
    view2131298684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back control comes from the common library's ids and gets only a listener, with no
    // activity field.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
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
    // target is nulled at the end, so a repeated unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnLeft = null;
    target.btnRight = null;
    target.tvMySiteReserVation = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131298684.setOnClickListener(null);
    view2131298684 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    this.target = null;
  }
}
