/*
 * Binds the back button and the vHelper view of LearningRankActivity to its onClick through
 * debouncing listeners on views found in the source. Each view is kept in a field so unbind can
 * clear its listener; unbind then drops the target and throws if run again.
 */
package com.business.zhi20.v2.workbench.learning_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class LearningRankActivity_ViewBinding<T extends LearningRankActivity> implements Unbinder {
  protected T target;

  private View view2131299306;

  private View view2131301586;

  @UiThread
  public LearningRankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both lookups throw when the id is missing, so the layout must contain rlt_back and vHelper.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.vHelper, "method 'onClick'");
    view2131301586 = view;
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131301586.setOnClickListener(null);
    view2131301586 = null;

    this.target = null;
  }
}
