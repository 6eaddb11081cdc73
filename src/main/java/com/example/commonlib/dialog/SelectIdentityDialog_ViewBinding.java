/*
 * Connects the identity dialog's prompt, cancel and commit text views to its fields. No click
 * listeners are attached here, because the dialog sets them itself in initData. unbind clears the
 * three fields and drops the target.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class SelectIdentityDialog_ViewBinding<T extends SelectIdentityDialog> implements Unbinder {
  protected T target;

  @UiThread
  public SelectIdentityDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tvSelectIdentity = Utils.findRequiredViewAsType(source, R.id.tvSelectIdentity, "field 'tvSelectIdentity'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is cleared at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvSelectIdentity = null;
    target.tvCancel = null;
    target.tvCommit = null;

    this.target = null;
  }
}
