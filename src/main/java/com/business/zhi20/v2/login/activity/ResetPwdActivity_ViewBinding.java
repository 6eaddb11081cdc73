/*
 * ButterKnife-style binding for ResetPwdActivity. The constructor looks up the title, the confirm
 * button and both password views in source and assigns them to the activity's fields. It attaches
 * debounced click listeners to the confirm button and the back view, and both forward to
 * target.onClick. unbind reverses this: it clears the fields, detaches both listeners and drops
 * the target.
 */
package com.business.zhi20.v2.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.activity.newVersion.customView.PassWordInputView;

public class ResetPwdActivity_ViewBinding<T extends ResetPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps each clicked view so unbind can remove its listener after the activity's fields are
   * cleared.
   */
  private View view2131296544;

  private View view2131299306;

  @UiThread
  public ResetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, so the layout must contain
    // every bound id.
    view = Utils.findRequiredView(source, R.id.btn_confirm_change, "field 'btn_confirm_change' and method 'onClick'");
    target.btn_confirm_change = Utils.castView(view, R.id.btn_confirm_change, "field 'btn_confirm_change'", Button.class);
    view2131296544 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps sends one password
    // request, not several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.passWordView = Utils.findRequiredViewAsType(source, R.id.pwView, "field 'passWordView'", PassWordInputView.class);
    target.passWordAgainView = Utils.findRequiredViewAsType(source, R.id.pwAgainView, "field 'passWordAgainView'", PassWordInputView.class);
    // The back view gets a listener only; it has no matching field on the activity.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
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
    // A second unbind call throws instead of silently doing nothing, because target is nulled at
    // the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.btn_confirm_change = null;
    target.passWordView = null;
    target.passWordAgainView = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    this.target = null;
  }
}
