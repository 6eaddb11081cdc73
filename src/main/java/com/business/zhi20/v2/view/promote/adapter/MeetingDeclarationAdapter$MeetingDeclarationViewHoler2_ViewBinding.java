/*
 * Wires a MeetingDeclarationViewHoler2 row to its views. The constructor finds the title, required
 * marker, time icon, start and end time labels and divider by ID and assigns them to the holder,
 * and unbind sets them back to null. The held target is cleared last, which marks the binding as
 * released.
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

public class MeetingDeclarationAdapter$MeetingDeclarationViewHoler2_ViewBinding<T extends MeetingDeclarationAdapter.MeetingDeclarationViewHoler2> implements Unbinder {
  protected T target;

  @UiThread
  public MeetingDeclarationAdapter$MeetingDeclarationViewHoler2_ViewBinding(T target,
      View source) {
    this.target = target;

    // Each required lookup throws if the ID is missing from the row view or the view is not of the
    // stated class, so a layout change shows up at bind time.
    target.textRequired = Utils.findRequiredViewAsType(source, R.id.tvRequired, "field 'textRequired'", TextView.class);
    target.tvMeetingTitle = Utils.findRequiredViewAsType(source, R.id.tvMeetingTitle, "field 'tvMeetingTitle'", TextView.class);
    target.ivSelectTime = Utils.findRequiredViewAsType(source, R.id.ivSelectTime, "field 'ivSelectTime'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textRequired = null;
    target.tvMeetingTitle = null;
    target.ivSelectTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.viewLine = null;

    this.target = null;
  }
}
