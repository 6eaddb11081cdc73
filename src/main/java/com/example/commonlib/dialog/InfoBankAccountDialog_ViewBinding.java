/*
 * Assigns the dialog's two TextView fields from the source view and clears them again in unbind.
 * The constructor throws if either view is missing or is not a TextView. A second unbind throws.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class InfoBankAccountDialog_ViewBinding<T extends InfoBankAccountDialog> implements Unbinder {
  protected T target;

  @UiThread
  public InfoBankAccountDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tvLytKnow = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tvLytKnow'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLytKnow = null;
    target.tvUpdate = null;

    // Clearing this field makes any later unbind fail at the guard.
    this.target = null;
  }
}
