/*
 * Wires the six views of a write-off selection row into the holder's fields, and releases them
 * later. The constructor looks up each view by id in the row's root view and casts it to the
 * field's type. It fails if the id is absent or the view has another type. unbind clears every
 * field and then the held target, so a second unbind call throws IllegalStateException.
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
import com.gcssloop.widget.RCRelativeLayout;

public class MeetApplySelectWriteOffAdapter$MeetApplySelectWriteOffViewHolder_ViewBinding<T extends MeetApplySelectWriteOffAdapter.MeetApplySelectWriteOffViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public MeetApplySelectWriteOffAdapter$MeetApplySelectWriteOffViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    target.lltSelectMeet = Utils.findRequiredViewAsType(source, R.id.lltSelectMeet, "field 'lltSelectMeet'", RCRelativeLayout.class);
    target.ivMeetPic = Utils.findRequiredViewAsType(source, R.id.ivMeetPic, "field 'ivMeetPic'", ImageView.class);
    target.tvMeetTile = Utils.findRequiredViewAsType(source, R.id.tvMeetTile, "field 'tvMeetTile'", TextView.class);
    target.tvMeetContent = Utils.findRequiredViewAsType(source, R.id.tvMeetContent, "field 'tvMeetContent'", TextView.class);
    target.tvMeetTime = Utils.findRequiredViewAsType(source, R.id.tvMeetTime, "field 'tvMeetTime'", TextView.class);
    target.ivMeetSelect = Utils.findRequiredViewAsType(source, R.id.ivMeetSelect, "field 'ivMeetSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lltSelectMeet = null;
    target.ivMeetPic = null;
    target.tvMeetTile = null;
    target.tvMeetContent = null;
    target.tvMeetTime = null;
    target.ivMeetSelect = null;

    // Cleared after the fields, so the null check above rejects any later call.
    this.target = null;
  }
}
