/*
 * Assigns three TextViews from a WalletWithdrawExitDialog layout onto its @BindView fields and
 * clears them in unbind. No listeners are set here; the dialog wires the tvKnow click itself in
 * initData. Missing or wrongly typed views throw from the constructor, and a second unbind throws
 * IllegalStateException.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class WalletWithdrawExitDialog_ViewBinding<T extends WalletWithdrawExitDialog> implements Unbinder {
  protected T target;

  @UiThread
  public WalletWithdrawExitDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tvKnow = Utils.findRequiredViewAsType(source, R.id.tvKnow, "field 'tvKnow'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tvContent2, "field 'tvContent2'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first call, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvKnow = null;
    target.tvContent1 = null;
    target.tvContent2 = null;

    this.target = null;
  }
}
