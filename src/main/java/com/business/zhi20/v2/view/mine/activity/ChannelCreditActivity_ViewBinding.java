/*
 * Connects ChannelCreditActivity's view fields to views found under a source view, and later
 * disconnects them. The constructor finds each required view by id, casts it to the field's type
 * and assigns it to the target. The back container also gets a debounced click listener that
 * forwards to target.onClick. The back id comes from the common library's R class; the other ids
 * come from the app module's R. unbind nulls the fields and detaches the listener, and a second
 * call throws IllegalStateException.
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
import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChannelCreditActivity_ViewBinding<T extends ChannelCreditActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view, which is the one view here with a click listener, so unbind can remove
   * that listener.
   */
  private View view2131299306;

  @UiThread
  public ChannelCreditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    // Kept so that unbind can still reach this view after target.rltBack has been set to null.
    view2131299306 = view;
    // Taps go to target.onClick through ButterKnife's debouncing listener, so several clicks in
    // quick succession result in one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerChannel = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.recycler_channel_credit, "field 'recyclerChannel'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.pageStatusView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.page_status, "field 'pageStatusView'", PageStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // On a second unbind, target is already null, so the call fails here before any field is
    // touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvTitle = null;
    target.recyclerChannel = null;
    target.smartRefreshLayout = null;
    target.pageStatusView = null;

    // The listener is removed through the stored view because target.rltBack was set to null just
    // above.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
  }
}
