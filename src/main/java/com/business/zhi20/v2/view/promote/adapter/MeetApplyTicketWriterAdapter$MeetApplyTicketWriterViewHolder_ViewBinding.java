/*
 * Binds the single user id text view of a ticket-writer row into its holder and clears it on
 * unbind. The constructor fails if the row lacks that view, and unbinding twice throws
 * IllegalStateException.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class MeetApplyTicketWriterAdapter$MeetApplyTicketWriterViewHolder_ViewBinding<T extends MeetApplyTicketWriterAdapter.MeetApplyTicketWriterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MeetApplyTicketWriterAdapter$MeetApplyTicketWriterViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tvUserId, "field 'tvUserId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUserId = null;

    // Dropping the target last lets the null check above catch a repeated unbind.
    this.target = null;
  }
}
