/*
 * Binds the views of the gift exchange detail layout into fields of the target activity and clears
 * them again. The constructor looks up each id under the given root view and casts it to the
 * field's type. Unbind nulls the same fields and drops the target reference.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.PageStatusView;

public class GiftExchangeDetailActivity_ViewBinding<T extends GiftExchangeDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GiftExchangeDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here, and the
    // message quotes the field name.
    target.webView = Utils.findRequiredViewAsType(source, R.id.gift_web_view, "field 'webView'", WebView.class);
    target.pageStatusView = Utils.findRequiredViewAsType(source, R.id.pageStatusView, "field 'pageStatusView'", PageStatusView.class);
    target.receiveGifts = Utils.findRequiredViewAsType(source, R.id.receive_gifts, "field 'receiveGifts'", ImageView.class);
    // This id comes from the common library's resources, so the layout must include that shared
    // header.
    target.rltBack = Utils.findRequiredViewAsType(source, com.example.commonlib.R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.pageStatusView = null;
    target.receiveGifts = null;
    target.rltBack = null;
    target.tvTitle = null;

    this.target = null;
  }
}
