/*
 * Binds InfoRegistrationNoticeDialog's acknowledge button and its temporary-mode button by id, and
 * clears both on unbind.
 */
package com.business.zhi20.v2.view.mine.Infocollection.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class InfoRegistrationNoticeDialog_ViewBinding<T extends InfoRegistrationNoticeDialog> implements Unbinder {
  protected T target;

  @UiThread
  public InfoRegistrationNoticeDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required: a missing id or a view that is not a TextView makes the lookup
    // throw an exception naming the field.
    target.tvLytKnow = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tvLytKnow'", TextView.class);
    target.tvNoCompleteService = Utils.findRequiredViewAsType(source, R.id.tv_no_complete_service, "field 'tvNoCompleteService'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLytKnow = null;
    target.tvNoCompleteService = null;

    // After this the binder no longer refers to the dialog.
    this.target = null;
  }
}
