/*
 * Binds the five views of ServiceContractDetailActivity to its fields by id when constructed, and
 * nulls them again in unbind. Listeners are attached by the activity's own initListener, not here,
 * so unbind only clears fields.
 */
package com.business.zhi20.v2.view.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class ServiceContractDetailActivity_ViewBinding<T extends ServiceContractDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceContractDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back view is taken as a plain View from the common library's id, since the activity only
    // needs it for a click listener.
    target.imgBack = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "field 'imgBack'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tvPDF = Utils.findRequiredViewAsType(source, R.id.tv_pdf, "field 'tvPDF'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'",
        Zhi20MultipleTypeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.imgBack = null;
    target.webView = null;
    target.tvPDF = null;
    target.typeLayout = null;

    this.target = null;
  }
}
