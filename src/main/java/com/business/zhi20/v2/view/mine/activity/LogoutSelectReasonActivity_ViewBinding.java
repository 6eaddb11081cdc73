/*
 * Butter Knife binding for the logout reason screen: the constructor finds tv_prompt in the given
 * source view, requires it to be a TextView and assigns it to target.tvPrompt. unbind clears both
 * that field and the stored target, so a second call throws IllegalStateException.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class LogoutSelectReasonActivity_ViewBinding<T extends LogoutSelectReasonActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LogoutSelectReasonActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrompt = null;
  }
}
