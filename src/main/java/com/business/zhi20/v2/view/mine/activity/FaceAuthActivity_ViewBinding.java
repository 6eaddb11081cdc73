/*
 * Binds FaceAuthActivity's back button, WebView and state layout to views found under the source
 * view, and unbind clears those fields again.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlib.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class FaceAuthActivity_ViewBinding<T extends FaceAuthActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FaceAuthActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView fails when an id is absent from the layout, so all three views must exist.
    target.imgBack = Utils.findRequiredView(source, R.id.rlt_back, "field 'imgBack'");
    target.webView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.web_view, "field 'webView'", WebView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.webView = null;
    target.typeLayout = null;
  }
}
