/*
 * Binds WebviewLoadActivity's title container, title text and WebView from source. Debounced
 * clicks on rlt_back go to its onClick. The back view is kept so unbind can clear its listener
 * after nulling the three fields. unbind throws if the bindings were already cleared.
 */
package com.business.zhi20.v2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class WebviewLoadActivity_ViewBinding<T extends WebviewLoadActivity> implements Unbinder {
  protected T target;

  private View rltBackView;

  @UiThread
  public WebviewLoadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.base_title_id = Utils.findRequiredView(source, R.id.base_title_id, "field 'base_title_id'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The WebView id comes from the common library's R, so the layout must contain that library's
    // view id.
    target.webView = Utils.findRequiredViewAsType(source, com.example.commonlib.R.id.webView, "field 'webView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.base_title_id = null;
    target.mTvTitle = null;
    target.webView = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;

    this.target = null;
  }
}
