/*
 * Connects the back button, the category toggle and the panel view of RulerCenterActivity to its
 * onClick method. Each view is looked up with findRequiredView, which throws if the view is
 * absent. Each then gets a DebouncingOnClickListener that forwards the click. The view references
 * are kept so unbind can remove the listeners. unbind works once; a second call finds target null
 * and throws.
 */
package com.business.zhi20.v2.workbench.ruler_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class RulerCenterActivity_ViewBinding<T extends RulerCenterActivity> implements Unbinder {
  protected T target;

  private View rltBackView;

  private View llSelectRulerView;

  private View clCategorizeView;

  @UiThread
  public RulerCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // rlt_back comes from the common library's R, while the other two ids come from the app's R.
    // The string names the bound method for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.llSelectRuler, "method 'onClick'");
    llSelectRulerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.clCategorize, "method 'onClick'");
    clCategorizeView = view;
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
    llSelectRulerView.setOnClickListener(null);
    llSelectRulerView = null;
    clCategorizeView.setOnClickListener(null);
    clCategorizeView = null;

    // Clearing target releases the activity and marks this binding as used up.
    this.target = null;
  }
}
