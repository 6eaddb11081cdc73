/*
 * Attaches click listeners on the back, commit and tip views of a BankCardPayActivity and sends
 * each click to its onClick method, which switches on the view id. No fields are injected, so
 * unbind only removes these three listeners and drops the target. unbind must be called once only,
 * because a second call throws.
 */
package com.business.zhi20.v2.view.convergePay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class BankCardPayActivity_ViewBinding<T extends BankCardPayActivity> implements Unbinder {
  protected T target;

  private View view2131299306;

  private View view2131300205;

  private View view2131298662;

  @UiThread
  public BankCardPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // rlt_back is resolved through commonlib's R, while tvCommit and msg_get_tip use the app's R.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    // Each debouncing listener forwards the pressed view, so one onClick serves all three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvCommit, "method 'onClick'");
    view2131300205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.msg_get_tip, "method 'onClick'");
    view2131298662 = view;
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
    // After a completed unbind the target is null, so any repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131300205.setOnClickListener(null);
    view2131300205 = null;
    view2131298662.setOnClickListener(null);
    view2131298662 = null;

    this.target = null;
  }
}
