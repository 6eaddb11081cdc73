/*
 * Attaches the message list screen's back button, title, refresh layout, list and page status view
 * to the activity's fields, and wires the back button's clicks through a debounced listener to the
 * activity's onClick. unbind nulls each of those fields, detaches the listener and drops the
 * target. It throws if it is called a second time.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WindowMsgActivity_ViewBinding<T extends WindowMsgActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button so unbind can remove its listener after target.rltBack has been cleared.
   */
  private View view2131299306;

  @UiThread
  public WindowMsgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    // The view was already found under the combined field-and-method description; castView only
    // checks that it is a RelativeLayout before storing it.
    target.rltBack = Utils.castView(view, com.business.zhi20.v2.R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    view2131299306 = view;
    // The debounced listener lets a rapid double tap on back reach target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerSys = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.recycler_sys, "field 'recyclerSys'", RecyclerView.class);
    target.pageStatusView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.page_status, "field 'pageStatusView'", PageStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks the binding as already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rltBack = null;
    target.tvTitle = null;
    target.smartRefreshLayout = null;
    target.recyclerSys = null;
    target.pageStatusView = null;

    // Removing the listener releases the anonymous class that captures the activity.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    // Nulling target last makes any later unbind call throw.
    this.target = null;
  }
}
