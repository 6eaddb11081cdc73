/*
 * Connects the back button of a RankDetailActivity to its onClick method and removes that link
 * again. The constructor looks up the required view in source, keeps it in a field and attaches a
 * DebouncingOnClickListener that forwards each accepted click to the target.
 */
package com.business.zhi20.v2.workbench.learning_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class RankDetailActivity_ViewBinding<T extends RankDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the listener from the same view.
   */
  private View view2131299306;

  @UiThread
  public RankDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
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
    // The nulled target marks a finished unbind, so a second call throws instead of touching a
    // released view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    target = null;
  }
}
