/*
 * Connects a ReturnMyAfterListActivity to its inflated layout. The constructor looks up the four
 * annotated views by id, failing if one is missing or has the wrong type, and sends debounced
 * clicks on the back bar to target.onClick. unbind reverses this by clearing the fields and the
 * listener.
 */
package com.business.zhi20.v2.view.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReturnMyAfterListActivity_ViewBinding<T extends ReturnMyAfterListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  private View rltBack;

  @UiThread
  public ReturnMyAfterListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.returnMyAfterList, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    View view;
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    rltBack = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.typeLayout = null;

    rltBack.setOnClickListener(null);
    rltBack = null;

    this.target = null;
  }
}
