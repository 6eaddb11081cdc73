/*
 * Binds SysNotificationDetailActivity's views for ButterKnife. Each required view found in the
 * source is cast into the activity's field, and the back view gets a debouncing listener that
 * forwards to onClick. unbind nulls those fields, removes the listener, and throws if called
 * again.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class SysNotificationDetailActivity_ViewBinding<T extends SysNotificationDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The back view has no activity field, so this reference is the only handle unbind has for
   * removing its listener.
   */
  private View viewRltBack;

  @UiThread
  public SysNotificationDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSysMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_sys_msg_title, "field 'tvSysMsgTitle'", TextView.class);
    target.tvSysMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_sys_msg_time, "field 'tvSysMsgTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, com.example.commonlib.R.id.webView, "field 'webView'", WebView.class);
    target.bottom_btn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottom_btn'", TextView.class);
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    viewRltBack = view;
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
    // target is cleared at the end of unbind, so this check turns a second unbind into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.tvSysMsgTitle = null;
    target.tvSysMsgTime = null;
    target.webView = null;
    target.bottom_btn = null;

    viewRltBack.setOnClickListener(null);
    viewRltBack = null;

    this.target = null;
  }
}
