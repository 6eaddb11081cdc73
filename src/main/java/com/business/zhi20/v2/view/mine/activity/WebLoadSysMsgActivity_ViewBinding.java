/*
 * Connects WebLoadSysMsgActivity's back area, title texts and WebView to their views, and sends
 * back-area clicks to the activity's onClick; unbind reverses all of this. The bare ids rlt_back
 * and webView come from the common library's R, and the text ids from the app's R.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class WebLoadSysMsgActivity_ViewBinding<T extends WebLoadSysMsgActivity> implements Unbinder {
  protected T target;

  private View rltBackView;

  @UiThread
  public WebLoadSysMsgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back area is both a field and a click source. It is looked up once and kept in
    // rltBackView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSysMsgTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_sys_msg_title, "field 'tvSysMsgTitle'", TextView.class);
    target.tvSysMsgTime = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_sys_msg_time, "field 'tvSysMsgTime'", TextView.class);
    // Throws at this lookup if the layout has no webView of type WebView, leaving this field
    // unset.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, since target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rltBack = null;
    target.tvTitle = null;
    target.tvSysMsgTitle = null;
    target.tvSysMsgTime = null;
    target.webView = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;

    this.target = null;
  }
}
