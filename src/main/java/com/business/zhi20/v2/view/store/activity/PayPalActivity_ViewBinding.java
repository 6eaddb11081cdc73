/*
 * Binds the PayPal screen's WebView, back button and title into the activity's fields. Each lookup
 * throws if its view is missing. unbind clears the three fields and fails if called a second time.
 * The back button and WebView use the shared library's ids, while the title uses this module's.
 */
package com.business.zhi20.v2.view.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class PayPalActivity_ViewBinding<T extends PayPalActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PayPalActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mRltBack = Utils.findRequiredViewAsType(source, R.id.rlt_back, "field 'mRltBack'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.mRltBack = null;
    target.mTvTitle = null;

    this.target = null;
  }
}
