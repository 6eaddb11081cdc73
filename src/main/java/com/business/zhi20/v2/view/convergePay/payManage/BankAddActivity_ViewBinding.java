/*
 * Connects the four clickable views of BankAddActivity to its onClick method and later releases
 * them. Each view is looked up as required, kept in its own field for unbind, and given a
 * debouncing listener that passes the tap on. unbind removes each listener, clears each field and
 * the target, and throws if it is called again.
 */
package com.business.zhi20.v2.view.convergePay.payManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class BankAddActivity_ViewBinding<T extends BankAddActivity> implements Unbinder {
  protected T target;

  private View view2131299306;

  private View view2131297696;

  private View view2131297965;

  private View view2131300205;

  @UiThread
  public BankAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    // DebouncingOnClickListener ignores further taps until the main thread has run the re-enable
    // step it posts on each accepted tap, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.ivScanBank, "method 'onClick'");
    view2131297696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.layoutBank, "method 'onClick'");
    view2131297965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvCommit, "method 'onClick'");
    view2131300205 = view;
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
    // After the first unbind, target is null, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131297696.setOnClickListener(null);
    view2131297696 = null;
    view2131297965.setOnClickListener(null);
    view2131297965 = null;
    view2131300205.setOnClickListener(null);
    view2131300205 = null;

    this.target = null;
  }
}
