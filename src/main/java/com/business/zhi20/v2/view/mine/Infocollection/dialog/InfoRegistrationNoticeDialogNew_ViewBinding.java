/*
 * Binds the cancel and ok TextViews of InfoRegistrationNoticeDialogNew by id into its
 * package-visible fields and clears them on unbind.
 */
package com.business.zhi20.v2.view.mine.Infocollection.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class InfoRegistrationNoticeDialogNew_ViewBinding<T extends InfoRegistrationNoticeDialogNew> implements Unbinder {
  protected T target;

  @UiThread
  public InfoRegistrationNoticeDialogNew_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not in the inflated layout or
    // its view is not a TextView.
    target.tv_dialog_cancel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cancel, "field 'tv_dialog_cancel'", TextView.class);
    target.tv_dialog_ok = Utils.findRequiredViewAsType(source, R.id.tv_dialog_ok, "field 'tv_dialog_ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds; later calls throw because target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_dialog_cancel = null;
    target.tv_dialog_ok = null;

    // After this the binder no longer holds the dialog.
    this.target = null;
  }
}
