/*
 * Binds BankTipsDialog's OK view to its ok field and its onClick method, and unbind detaches both.
 * A missing or wrongly typed ok view fails at bind time.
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

public class BankTipsDialog_ViewBinding<T extends BankTipsDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can clear the click listener.
   */
  private View view2131427812;

  @UiThread
  public BankTipsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    view2131427812 = view;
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
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ok = null;

    view2131427812.setOnClickListener(null);
    view2131427812 = null;

    this.target = null;
  }
}
