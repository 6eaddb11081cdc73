/*
 * Attaches the picture-row holder to its title label and nested picture RecyclerView by ID, and
 * detaches both on unbind. Calling unbind twice throws because the stored target is already null.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class MeetingDeclarationAdapter$MeetingDeclarationViewHoler3_ViewBinding<T extends MeetingDeclarationAdapter.MeetingDeclarationViewHoler3> implements Unbinder {
  protected T target;

  @UiThread
  public MeetingDeclarationAdapter$MeetingDeclarationViewHoler3_ViewBinding(T target,
      View source) {
    this.target = target;

    target.tvMeetingTitle = Utils.findRequiredViewAsType(source, R.id.tvMeetingTitle, "field 'tvMeetingTitle'", TextView.class);
    // The nested list must be a RecyclerView in the layout, because the holder later sets a grid
    // layout manager and an adapter on it.
    target.rlvUploadPic = Utils.findRequiredViewAsType(source, R.id.rlvUploadPic, "field 'rlvUploadPic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMeetingTitle = null;
    target.rlvUploadPic = null;

    this.target = null;
  }
}
