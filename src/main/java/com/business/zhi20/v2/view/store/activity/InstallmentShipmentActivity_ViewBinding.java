/*
 * Binds an InstallmentShipmentActivity to its views with ButterKnife. The constructor assigns the
 * title, staging list and tips view to the activity's fields. Clicks on the back and confirm views
 * go to the activity's single OnClick, which must tell them apart by id. unbind clears the fields
 * and listeners and throws if called a second time.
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

public class InstallmentShipmentActivity_ViewBinding<T extends InstallmentShipmentActivity> implements Unbinder {
  protected T target;

  /**
   * The back and confirm views are held only here, so that unbind can remove their listeners.
   */
  private View backView;

  private View confirmCommitView;

  @UiThread
  public InstallmentShipmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.stagingListView = Utils.findRequiredViewAsType(source, R.id.staging_listView, "field 'stagingListView'", RecyclerView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextViewDrawable.class);
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'OnClick'");
    backView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread has
    // finished with the current one, so a fast double tap does not run OnClick twice.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTitle = null;
    target.stagingListView = null;
    target.tvTips = null;

    // Removing the listeners drops the anonymous objects that capture target, before the view
    // references themselves are cleared.
    backView.setOnClickListener(null);
    backView = null;
    confirmCommitView.setOnClickListener(null);
    confirmCommitView = null;

    this.target = null;
  }
}
