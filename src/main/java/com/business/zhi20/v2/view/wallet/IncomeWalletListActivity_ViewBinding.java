/*
 * Attaches the back button with the common library's rlt_back id to the activity's onClick through
 * a debouncing click listener, and keeps that view so unbind can detach it. unbind clears the
 * listener and the target, and a second call throws.
 */
package com.business.zhi20.v2.view.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class IncomeWalletListActivity_ViewBinding<T extends IncomeWalletListActivity> implements Unbinder {
  protected T target;

  private View view2131299306;

  @UiThread
  public IncomeWalletListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listener drops its reference to target. Nulling target makes any later unbind
    // fail at the check above.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    this.target = null;
  }
}
