/*
 * Binds the two TextViews of InfoBankAccountDialog from its inflated view by id, and clears them
 * again on unbind.
 */
package com.business.zhi20.v2.view.mine.Infocollection.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class InfoBankAccountDialog_ViewBinding<T extends InfoBankAccountDialog> implements Unbinder {
  protected T target;

  @UiThread
  public InfoBankAccountDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or its view is not a TextView.
    target.tvLytKnow = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tvLytKnow'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds; it nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLytKnow = null;
    target.tvUpdate = null;

    this.target = null;
  }
}
