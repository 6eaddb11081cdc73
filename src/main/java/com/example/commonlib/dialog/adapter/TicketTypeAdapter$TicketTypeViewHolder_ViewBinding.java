/*
 * Connects the five views of a TicketTypeViewHolder (row container, title, selection icon,
 * description and divider) to the holder's fields, and nulls them all on unbind.
 */
package com.example.commonlib.dialog.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class TicketTypeAdapter$TicketTypeViewHolder_ViewBinding<T extends TicketTypeAdapter.TicketTypeViewHolder> implements Unbinder {
  protected T holder;

  @UiThread
  public TicketTypeAdapter$TicketTypeViewHolder_ViewBinding(T holder, View source) {
    this.holder = holder;

    // The string passed with each id goes into the exception raised when the view is missing or is
    // not of the requested class, so a layout mismatch shows up as soon as the holder is created.
    holder.llt_ticket_type_select = Utils.findRequiredViewAsType(source, R.id.llt_ticket_type_select, "field 'llt_ticket_type_select'", LinearLayout.class);
    holder.ticket_type = Utils.findRequiredViewAsType(source, R.id.ticket_type, "field 'ticket_type'", TextView.class);
    holder.iv_ticket_type = Utils.findRequiredViewAsType(source, R.id.iv_ticket_type, "field 'iv_ticket_type'", ImageView.class);
    holder.tv_ticket_type_content = Utils.findRequiredViewAsType(source, R.id.tv_ticket_type_content, "field 'tv_ticket_type_content'", TextView.class);
    holder.view_lines = Utils.findRequiredView(source, R.id.view_lines, "field 'view_lines'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T holder = this.holder;
    // Only the first unbind succeeds; later calls throw.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    holder.llt_ticket_type_select = null;
    holder.ticket_type = null;
    holder.iv_ticket_type = null;
    holder.tv_ticket_type_content = null;
    holder.view_lines = null;

    this.holder = null;
  }
}
