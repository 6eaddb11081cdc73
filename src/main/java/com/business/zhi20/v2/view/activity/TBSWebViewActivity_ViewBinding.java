/*
 * Binds TBSWebViewActivity's views by resource id and sends clicks on the share-back icon and the
 * back layout to its onClick. The constructor looks up each required view in source and assigns it
 * to a target field. It keeps the two clickable views so unbind can detach their listeners. unbind
 * then nulls every bound field and the target, so it can run only once.
 */
package com.business.zhi20.v2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.tencent.smtt.sdk.WebView;

public class TBSWebViewActivity_ViewBinding<T extends TBSWebViewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target field so unbind can still reach the view to remove its listener
   * after iv_share_back is nulled.
   */
  private View shareBackView;

  private View rltBackView;

  @UiThread
  public TBSWebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.base_title_id = Utils.findRequiredView(source, R.id.base_title_id, "field 'base_title_id'");
    // The description names both the field and the method so that a missing view reports both
    // uses. The view is stored on the target and kept locally.
    View ivShareBackView = Utils.findRequiredView(source, R.id.iv_share_back, "field 'iv_share_back' and method 'onClick'");
      target.iv_share_back = ivShareBackView;
      shareBackView = ivShareBackView;
      // DebouncingOnClickListener filters rapid repeat taps before calling doClick, so a double
      // tap reaches onClick once.
      ivShareBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_left_back = Utils.findRequiredViewAsType(source, R.id.tv_left_back, "field 'tv_left_back'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_file, "field 'mWebView'", WebView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.tv_right_share= Utils.findRequiredViewAsType(source, R.id.tv_right_share, "field 'tv_right_share'", TextView.class);
    View view;

    // The back layout's id comes from the common library's R, not this module's. It is bound only
    // for its click and has no target field.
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
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.base_title_id = null;
    target.iv_share_back = null;
    target.tv_left_back = null;
    target.mWebView = null;
    target.mTvTitle = null;
    target.typeLayout = null;
    target.tv_right_share = null;

    shareBackView.setOnClickListener(null);
    shareBackView = null;
    rltBackView.setOnClickListener(null);
    rltBackView = null;

    this.target = null;
  }
}
