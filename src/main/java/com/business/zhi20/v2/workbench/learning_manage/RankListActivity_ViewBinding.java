/*
 * Connects the back button of a RankListActivity to its onClick method and removes that link on
 * unbind. The constructor finds the required view in source, stores it, and sets a
 * DebouncingOnClickListener that passes each accepted click on to the target.
 */
package com.business.zhi20.v2.workbench.learning_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class RankListActivity_ViewBinding<T extends RankListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can clear the listener on exactly the view it was set on.
   */
  private View view2131299306;

  @UiThread
  public RankListActivity_ViewBinding(final T target, View source) {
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
    // A cleared target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    target = null;
  }
}
