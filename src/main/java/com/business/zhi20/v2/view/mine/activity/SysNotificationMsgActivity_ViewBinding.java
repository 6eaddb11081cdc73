/*
 * Binds SysNotificationMsgActivity's views for ButterKnife. The back view is stored in rltBack and
 * given a debouncing listener that forwards to onClick. The title, refresh layout and list views
 * are looked up and cast into their fields. unbind nulls them, drops the listener, and throws on a
 * second call.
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

import com.example.commonlib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SysNotificationMsgActivity_ViewBinding<T extends SysNotificationMsgActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the back listener after rltBack has been set to null.
   */
  private View viewRltBack;

  @UiThread
  public SysNotificationMsgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, so the back id must exist in
    // the inflated view.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    viewRltBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerMsg = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.recycle_msg, "field 'recyclerMsg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rltBack = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.recyclerMsg = null;

    viewRltBack.setOnClickListener(null);
    viewRltBack = null;

    // Clearing target last makes any later unbind fail the already-cleared check.
    this.target = null;
  }
}
