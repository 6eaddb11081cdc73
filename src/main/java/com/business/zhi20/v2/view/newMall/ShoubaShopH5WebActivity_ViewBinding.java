/*
 * Binds ShoubaShopH5WebActivity's title bar, WebView and title text from the source view into the
 * activity's fields. It routes clicks on the common library's rlt_back view to the activity's
 * onClick, which then runs onBackPressed. unbind() clears those fields and the listener, and a
 * second call throws.
 */
package com.business.zhi20.v2.view.newMall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.tencent.smtt.sdk.WebView;

public class ShoubaShopH5WebActivity_ViewBinding<T extends ShoubaShopH5WebActivity> implements Unbinder {
  protected T target;

  private View rltBackView;

  @UiThread
  public ShoubaShopH5WebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.base_title_id, "field 'topLayout'", RelativeLayout.class);
    // The WebView type here is the X5 class from com.tencent.smtt.sdk, so the layout must declare
    // that widget or binding fails.
    target.webView = Utils.findRequiredViewAsType(source, com.example.commonlib.R.id.webView, "field 'webView'", WebView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    rltBackView = view;
    // Debouncing keeps a rapid double tap on back from running onBackPressed twice in a row.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topLayout = null;
    target.webView = null;
    target.mTvTitle = null;

    // Removing the listener drops the anonymous class that captures the activity before the view
    // reference is cleared.
    rltBackView.setOnClickListener(null);
    rltBackView = null;

    this.target = null;
  }
}
