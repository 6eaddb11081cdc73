/*
 * Connects LossTradingDialog to its cancel and ok TextViews. Clicks on either view go to the
 * target's onClick through a debouncing listener, which filters out rapid repeated taps. unbind
 * clears the fields and listeners, and it throws if called a second time.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class LossTradingDialog_ViewBinding<T extends LossTradingDialog> implements Unbinder {
  protected T target;

  /**
   * The view fields keep the two clicked views so that unbind can remove their listeners.
   */
  private View view2131428126;

  private View view2131428186;

  @UiThread
  public LossTradingDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each view is looked up once and used for both the field cast and the listener. A missing id
    // throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131428126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOK' and method 'onClick'");
    target.tvOK = Utils.castView(view, R.id.tv_ok, "field 'tvOK'", TextView.class);
    view2131428186 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancel = null;
    target.tvOK = null;

    // Removing the listeners drops their references to the target after unbind.
    view2131428126.setOnClickListener(null);
    view2131428126 = null;
    view2131428186.setOnClickListener(null);
    view2131428186 = null;

    this.target = null;
  }
}
