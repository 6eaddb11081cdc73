/*
 * Binds the container, picture and delete icon of a declaration-picture row into the holder's
 * fields, and nulls them on unbind. Each lookup throws if the row lacks the id or the view has
 * another type. A second unbind throws IllegalStateException.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class MeetingDeclarationPicAdapter$MeetingDeclarationPicViewHoler_ViewBinding<T extends MeetingDeclarationPicAdapter.MeetingDeclarationPicViewHoler> implements Unbinder {
  protected T target;

  @UiThread
  public MeetingDeclarationPicAdapter$MeetingDeclarationPicViewHoler_ViewBinding(T target,
      View source) {
    this.target = target;

    // Looked up as a RelativeLayout; the holder sets its background and click handling.
    target.lltMeetPic = Utils.findRequiredViewAsType(source, R.id.lltMeetPic, "field 'lltMeetPic'", RelativeLayout.class);
    target.ivMeetPic = Utils.findRequiredViewAsType(source, R.id.ivMeetPic, "field 'ivMeetPic'", ImageView.class);
    target.ivDeleteMeetpic = Utils.findRequiredViewAsType(source, R.id.ivDeleteMeetpic, "field 'ivDeleteMeetpic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lltMeetPic = null;
    target.ivMeetPic = null;
    target.ivDeleteMeetpic = null;

    // Cleared after the fields, so later calls hit the guard above.
    this.target = null;
  }
}
