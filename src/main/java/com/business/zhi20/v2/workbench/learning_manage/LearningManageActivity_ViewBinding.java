/*
 * Connects the back button of LearningManageActivity to its onClick through a debouncing listener
 * on the view found in the source. unbind removes that listener and the target reference, and
 * throws if called a second time.
 */
package com.business.zhi20.v2.workbench.learning_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class LearningManageActivity_ViewBinding<T extends LearningManageActivity> implements Unbinder {
  protected T target;

  private View view2131299306;

  @UiThread
  public LearningManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no rlt_back view.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    this.target = null;
  }
}
