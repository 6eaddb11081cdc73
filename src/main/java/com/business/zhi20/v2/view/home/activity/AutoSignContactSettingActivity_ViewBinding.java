/*
 * Butter Knife binding that assigns the six view fields of an AutoSignContactSettingActivity from
 * its layout in the constructor and clears them in unbind. A second unbind throws because target
 * has been set to null.
 */
package com.business.zhi20.v2.view.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.kyleduo.switchbutton.SwitchButton;

public class AutoSignContactSettingActivity_ViewBinding<T extends AutoSignContactSettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AutoSignContactSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rlt_back is resolved from the library's R class, matching the @BindView id the activity
    // declares for rltBack.
    target.rltBack = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "field 'rltBack'");
    target.tv_switch_text = Utils.findRequiredViewAsType(source, R.id.tv_switch_text, "field 'tv_switch_text'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // The id bottom_link_text is bound to the field tv_bottom_link; the quoted field name only
    // appears in the exception thrown when the view is missing.
    target.tv_bottom_link = Utils.findRequiredViewAsType(source, R.id.bottom_link_text, "field 'tv_bottom_link'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.switchButton = null;
    target.tvTitle = null;
    target.rltBack = null;
    target.tv_switch_text = null;
    target.tv_tips = null;
    target.tv_bottom_link = null;

    this.target = null;
  }
}
