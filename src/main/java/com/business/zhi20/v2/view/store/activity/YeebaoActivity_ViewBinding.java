/*
 * Fills YeebaoActivity's four @BindView fields from the inflated layout and clears them in unbind.
 * It attaches no listeners, because the activity registers its own click handler on mRltBack. The
 * ids webView and rlt_back come from the imported common library R, while tv_title and type_layout
 * come from the app's R, matching the activity's annotations. Each lookup is required and
 * type-checked, so a layout missing one fails at construction.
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
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class YeebaoActivity_ViewBinding<T extends YeebaoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YeebaoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mRltBack = Utils.findRequiredViewAsType(source, R.id.rlt_back, "field 'mRltBack'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here. After the first one, activity code touching these fields sees
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.mRltBack = null;
    target.mTvTitle = null;
    target.typeLayout = null;

    this.target = null;
  }
}
