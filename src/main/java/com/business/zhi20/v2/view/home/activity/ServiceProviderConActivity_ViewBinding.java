/*
 * Binds tv_title of ServiceProviderConActivity and routes clicks on rlt_back and tvStartRegister
 * to its onClick, holding those two views so unbind can detach the listeners.
 */
package com.business.zhi20.v2.view.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class ServiceProviderConActivity_ViewBinding<T extends ServiceProviderConActivity> implements Unbinder {
  protected T target;

  private View view2131299306;

  private View view2131300598;

  @UiThread
  public ServiceProviderConActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // rlt_back is looked up only for its click listener, with no field, since the activity
    // declares none for it.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartRegister, "method 'onClick'");
    view2131300598 = view;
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
    // Throws when called a second time, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    // Detaching the listeners removes their hold on the activity through the anonymous listener
    // classes.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131300598.setOnClickListener(null);
    view2131300598 = null;
  }
}
