/*
 * Fills and clears the three view fields of an EdTicketTransferStateListViewHolder. The
 * constructor looks each field up in the row by resource id when ButterKnife.bind runs in the
 * holder's constructor. unbind sets those fields and the stored target back to null.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class EdTicketTransferStateListAdapter$EdTicketTransferStateListViewHolder_ViewBinding<T extends EdTicketTransferStateListAdapter.EdTicketTransferStateListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EdTicketTransferStateListAdapter$EdTicketTransferStateListViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // Throws if a view is missing or has the wrong type, rather than leaving the field null.
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.tvCodeName = Utils.findRequiredViewAsType(source, R.id.tc_code_statues, "field 'tvCodeName'", TextView.class);
    target.rltCode = Utils.findRequiredViewAsType(source, R.id.rly_img_code, "field 'rltCode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgCode = null;
    target.tvCodeName = null;
    target.rltCode = null;

    this.target = null;
  }
}
