/*
 * Binds ViewAgreementActivity's web view, its container and title fields to views found in source,
 * and routes clicks on the close view to target.onClick through a debouncing listener. unbind
 * reverses this, and a second call throws.
 */
package com.business.zhi20.v2.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.OpenWebView;

public class ViewAgreementActivity_ViewBinding<T extends ViewAgreementActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View agreementCloseView;

  @UiThread
  public ViewAgreementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webPrivacyContent = Utils.findRequiredViewAsType(source, R.id.web_privacy_content, "field 'webPrivacyContent'", OpenWebView.class);
    target.lineWebPp = Utils.findRequiredViewAsType(source, R.id.line_web_pp, "field 'lineWebPp'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_agreement_close, "method 'onClick'");
    agreementCloseView = view;
    // Uses a debouncing listener so that rapid repeated taps on the close view do not each call
    // onClick.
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
    // Unbinding twice fails here because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.webPrivacyContent = null;
    target.lineWebPp = null;
    target.titleView = null;

    agreementCloseView.setOnClickListener(null);
    agreementCloseView = null;

    this.target = null;
  }
}
