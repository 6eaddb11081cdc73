/*
 * Binds WebViewDocumentActivity's title text, root layout and state layout from source. Debounced
 * clicks on the common library's rlt_back view go to the activity's onClick. The back view is kept
 * in rltBackView so unbind can remove its listener. unbind nulls the three fields and the target,
 * and throws if called a second time.
 */
package com.business.zhi20.v2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class WebViewDocumentActivity_ViewBinding<T extends WebViewDocumentActivity> implements Unbinder {
  protected T target;

  private View rltBackView;

  @UiThread
  public WebViewDocumentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    View view;
    // Bound only for its click, since the activity has no field for this view.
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
    // Guards against a second unbind, after the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.rl_root = null;
    target.typeLayout = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;

    this.target = null;
  }
}
