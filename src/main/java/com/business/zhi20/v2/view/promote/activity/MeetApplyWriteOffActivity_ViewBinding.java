/*
 * Binds MeetApplyWriteOffActivity's title, status icon and two result texts by id, and routes
 * clicks on the back and commit buttons to the activity's onClick. The button views are held only
 * so unbind can remove their listeners. unbind clears the target fields, then the listeners, then
 * the target reference; calling it twice throws IllegalStateException.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class MeetApplyWriteOffActivity_ViewBinding<T extends MeetApplyWriteOffActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View commitView;

  @UiThread
  public MeetApplyWriteOffActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.ivWriteOffStatus = Utils.findRequiredViewAsType(source, R.id.ivWriteOffStatus, "field 'ivWriteOffStatus'", ImageView.class);
    target.tvWriteOffResult = Utils.findRequiredViewAsType(source, R.id.tvWriteOffResult, "field 'tvWriteOffResult'", TextView.class);
    target.tvWriteOffReason = Utils.findRequiredViewAsType(source, R.id.tvWriteOffReason, "field 'tvWriteOffReason'", TextView.class);
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops a click that arrives while a previous click from such a
    // listener is still pending in the same frame, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "method 'onClick'");
    commitView = view;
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.ivWriteOffStatus = null;
    target.tvWriteOffResult = null;
    target.tvWriteOffReason = null;

    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
