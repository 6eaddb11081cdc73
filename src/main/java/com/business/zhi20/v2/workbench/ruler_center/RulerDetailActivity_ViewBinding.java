/*
 * Connects the back button of RulerDetailActivity to its onClick through a
 * DebouncingOnClickListener, after findRequiredView confirms the view exists. unbind removes the
 * listener and drops both references, and it throws if the binding was already cleared.
 */
package com.business.zhi20.v2.workbench.ruler_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class RulerDetailActivity_ViewBinding<T extends RulerDetailActivity> implements Unbinder {
  protected T target;

  private View rltBackView;

  @UiThread
  public RulerDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The id comes from the common library's R, the same one onClick compares against.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    rltBackView = view;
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

    rltBackView.setOnClickListener(null);
    rltBackView = null;

    this.target = null;
  }
}
