/*
 * Connects an InventoryStagingActivity to its views through ButterKnife. Three fields are filled
 * by id, and the back and confirm views get debounced listeners that both call the activity's
 * OnClick. unbind sets the fields to null, detaches both listeners and then clears the target, in
 * that order.
 */
package com.business.zhi20.v2.view.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.textdrawablelibrary.TextViewDrawable;

public class InventoryStagingActivity_ViewBinding<T extends InventoryStagingActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View confirmCommitView;

  @UiThread
  public InventoryStagingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.stagingListView = Utils.findRequiredViewAsType(source, R.id.staging_listView, "field 'stagingListView'", RecyclerView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextViewDrawable.class);
    // The description string goes into the exception message if rlt_back is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_commit, "method 'OnClick'");
    confirmCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of touching the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTitle = null;
    target.stagingListView = null;
    target.tvTips = null;

    backView.setOnClickListener(null);
    backView = null;
    confirmCommitView.setOnClickListener(null);
    confirmCommitView = null;

    this.target = null;
  }
}
