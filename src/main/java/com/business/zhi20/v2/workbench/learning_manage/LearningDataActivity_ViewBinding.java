/*
 * Wires the back button and the four period tabs of LearningDataActivity to its onClick method,
 * and can undo that wiring. The constructor looks up each view in the given source view, keeps it
 * in a field and installs a debouncing listener that forwards the clicked view, so onClick can
 * switch on its id. unbind clears those listeners and references; it may run only once, and a
 * second call throws.
 */
package com.business.zhi20.v2.workbench.learning_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class LearningDataActivity_ViewBinding<T extends LearningDataActivity> implements Unbinder {
  /**
   * Activity that receives the clicks; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  private View view2131299306;

  private View view2131300655;

  private View view2131300653;

  private View view2131300656;

  private View view2131300647;

  @UiThread
  public LearningDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks the id, so the layout must contain rlt_back
    // from the common library and the four tabs from the app's own resources.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    // DebouncingOnClickListener swallows rapid repeat taps, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvToWeek, "method 'onClick'");
    view2131300655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvToMonth, "method 'onClick'");
    view2131300653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvToYear, "method 'onClick'");
    view2131300656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvToAll, "method 'onClick'");
    view2131300647 = view;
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
    // Removing the listeners drops the references they hold to the target activity.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131300655.setOnClickListener(null);
    view2131300655 = null;
    view2131300653.setOnClickListener(null);
    view2131300653 = null;
    view2131300656.setOnClickListener(null);
    view2131300656 = null;
    view2131300647.setOnClickListener(null);
    view2131300647 = null;

    this.target = null;
  }
}
