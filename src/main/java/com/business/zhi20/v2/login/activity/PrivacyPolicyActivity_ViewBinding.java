/*
 * Binds the four PrivacyPolicyActivity view fields by id from a source view and clears them again
 * on unbind. The constructor looks up each id with Utils.findRequiredViewAsType, which fails when
 * a view is absent or of the wrong type. unbind nulls every field and the stored target.
 */
package com.business.zhi20.v2.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class PrivacyPolicyActivity_ViewBinding<T extends PrivacyPolicyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PrivacyPolicyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.tvDisagree = Utils.findRequiredViewAsType(source, R.id.tv_disagree, "field 'tvDisagree'", TextView.class);
    target.tvPrivacyContent = Utils.findRequiredViewAsType(source, R.id.tv_privacy_content, "field 'tvPrivacyContent'", TextView.class);
    target.linePrivacy = Utils.findRequiredViewAsType(source, R.id.line_privacy, "field 'linePrivacy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAgree = null;
    target.tvDisagree = null;
    target.tvPrivacyContent = null;
    target.linePrivacy = null;

    this.target = null;
  }
}
