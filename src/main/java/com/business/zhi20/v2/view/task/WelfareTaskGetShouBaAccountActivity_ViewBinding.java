/*
 * Connects the account-picker activity's status bar view, title and account list to their layout
 * views. Clicks on the back arrow and commit button go to its onClick, which tells them apart by
 * view id. unbind reverses all of this and may be called only once.
 */
package com.business.zhi20.v2.view.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class WelfareTaskGetShouBaAccountActivity_ViewBinding<T extends WelfareTaskGetShouBaAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove its listener, which would otherwise keep the captured target
   * reachable.
   */
  private View leftBackView;

  private View btnCommitView;

  @UiThread
  public WelfareTaskGetShouBaAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the inflated layout has no view with that
    // id.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.topView, "field 'viewStatusBar'");
    target.topTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.top_title, "field 'topTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.account_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.left_back, "method 'onClick'");
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for clicks only; the activity has no field for this button.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.btn_commit, "method 'onClick'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewStatusBar = null;
    target.topTitle = null;
    target.recyclerView = null;

    leftBackView.setOnClickListener(null);
    leftBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    this.target = null;
  }
}
