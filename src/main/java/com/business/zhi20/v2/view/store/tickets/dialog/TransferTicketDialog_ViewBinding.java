/*
 * Binds the dialog's four views from the inflated layout and routes taps on tv_cancel, tv_ok and
 * tv_all_tickets to the dialog's onClick. It keeps the clickable views so unbind can remove their
 * listeners and clear every field. A second unbind throws.
 */
package com.business.zhi20.v2.view.store.tickets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class TransferTicketDialog_ViewBinding<T extends TransferTicketDialog> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach listeners from these views.
   */
  private View viewTvCancel;

  private View viewTvOk;

  private View viewTvAllTickets;

  @UiThread
  public TransferTicketDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has the wrong type.
    target.tvTranferTicket = Utils.findRequiredViewAsType(source, R.id.tv_transfer_tickets, "field 'tvTranferTicket'", TextView.class);
    target.editInfo = Utils.findRequiredViewAsType(source, R.id.edit_infos, "field 'editInfo'", EditText.class);
    target.tvTicketTitle = Utils.findRequiredViewAsType(source, R.id.tv_ticket_titles, "field 'tvTicketTitle'", TextView.class);
    target.tvTransferKnow = Utils.findRequiredViewAsType(source, R.id.tv_transfer_knows, "field 'tvTransferKnow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    // A DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap on OK does not report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_tickets, "method 'onClick'");
    viewTvAllTickets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which target would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTranferTicket = null;
    target.editInfo = null;
    target.tvTicketTitle = null;
    target.tvTransferKnow = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the dialog.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewTvAllTickets.setOnClickListener(null);
    viewTvAllTickets = null;

    this.target = null;
  }
}
