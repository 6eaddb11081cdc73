/*
 * Wires a MeetApplyNuclearSalesListViewHolder to its row view. The constructor looks up the
 * avatar, name, level, id, phone, ticket count, verified count, status icon, status text and badge
 * views and stores them in the holder. unbind sets each of the ten fields back to null and
 * releases the holder.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class MeetApplyNuclearSalesListAdapter$MeetApplyNuclearSalesListViewHolder_ViewBinding<T extends MeetApplyNuclearSalesListAdapter.MeetApplyNuclearSalesListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MeetApplyNuclearSalesListAdapter$MeetApplyNuclearSalesListViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // Each lookup fails at construction if its id is missing from the row layout or the view has
    // another type, so these classes must match the holder's field declarations.
    target.ivUserHeading = Utils.findRequiredViewAsType(source, R.id.ivUserHeading, "field 'ivUserHeading'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvLevelBg = Utils.findRequiredViewAsType(source, R.id.tvLevelBg, "field 'tvLevelBg'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tvUserId, "field 'tvUserId'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'tvUserPhone'", TextView.class);
    target.tvMeetTicketNumber = Utils.findRequiredViewAsType(source, R.id.tvMeetTicketNumber, "field 'tvMeetTicketNumber'", TextView.class);
    target.tvMeetTicketNuclearNumber = Utils.findRequiredViewAsType(source, R.id.tvMeetTicketNuclearNumber, "field 'tvMeetTicketNuclearNumber'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    // This id is taken from the com.elvato.interactiveslives R class, not the app's own, and it
    // must resolve to a TextView inside this row layout.
    target.tvStatus = Utils.findRequiredViewAsType(source, com.elvato.interactiveslives.R.id.tvStatus, "field 'tvStatus'", TextView.class);
    // Despite its tv prefix, this field is bound as an ImageView.
    target.tvVipCertification = Utils.findRequiredViewAsType(source, R.id.tvVipCertification, "field 'tvVipCertification'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserHeading = null;
    target.tvUserName = null;
    target.tvLevelBg = null;
    target.tvUserId = null;
    target.tvUserPhone = null;
    target.tvMeetTicketNumber = null;
    target.tvMeetTicketNuclearNumber = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvVipCertification = null;

    this.target = null;
  }
}
