/*
 * Looks up tv_know in the inflated view and stores it in the dialog's tvLytKnow field. unbind
 * clears that field and the target, and a second unbind throws.
 */
package com.business.zhi20.v2.view.store.tickets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class TransferTicketAnnouncementDialog_ViewBinding<T extends TransferTicketAnnouncementDialog> implements Unbinder {
  protected T target;

  @UiThread
  public TransferTicketAnnouncementDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no tv_know view, or if that view is not a TextView.
    target.tvLytKnow = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tvLytKnow'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLytKnow = null;

    this.target = null;
  }
}
