/*
 * Wires the back view in the target's layout to target.onClick through a debouncing click
 * listener, and on unbind removes that listener and drops the held references.
 */
package com.business.zhi20.v2.view.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class MyWalletBillListActivity_ViewBinding<T extends MyWalletBillListActivity> implements Unbinder {
  protected T target;

  private View rltBackView;

  @UiThread
  public MyWalletBillListActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
          target.onClick(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    rltBackView.setOnClickListener(null);
    rltBackView = null;

    this.target = null;
  }
}
