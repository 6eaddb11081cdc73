/*
 * Assigns the single content TextView of a WithdrawalsDialog from its layout and clears it in
 * unbind. The constructor throws if tv_content is missing or not a TextView. unbind throws
 * IllegalStateException on a second call, because the first call nulls target.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class WithdrawalsDialog_ViewBinding<T extends WithdrawalsDialog> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawalsDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvContent = null;

    this.target = null;
  }
}
