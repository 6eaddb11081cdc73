/*
 * Binds four typed views of PosterShareDescriptionActivity to its fields and forwards rlt_back
 * clicks to the activity's onClick. unbind nulls those fields, removes the click listener and
 * clears the target, and a second unbind throws IllegalStateException.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.ImageWebView;
import com.example.commonlib.widget.custom.PageStatusView;

public class PosterShareDescriptionActivity_ViewBinding<T extends PosterShareDescriptionActivity> implements Unbinder {
  protected T target;

  /**
   * The back button has no field on the activity, so this reference is kept only so unbind can
   * remove its listener.
   */
  private View rltBackView;

  @UiThread
  public PosterShareDescriptionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgWebView = Utils.findRequiredViewAsType(source, R.id.img_webView, "field 'imgWebView'", ImageWebView.class);
    target.pageStatusView = Utils.findRequiredViewAsType(source, R.id.pageStatusView, "field 'pageStatusView'", PageStatusView.class);
    target.nsScroll = Utils.findRequiredViewAsType(source, R.id.nsScroll, "field 'nsScroll'", ScrollView.class);
    View view;
    // Unlike the ids above, rlt_back resolves against commonlib's R. The lookup fails with an
    // exception when the id is absent from the layout.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    rltBackView = view;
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

    target.tvTitle = null;
    target.imgWebView = null;
    target.pageStatusView = null;
    target.nsScroll = null;

    // Removing the listener releases the anonymous class that captured the activity.
    rltBackView.setOnClickListener(null);
    rltBackView = null;

    this.target = null;
  }
}
