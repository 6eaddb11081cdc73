/*
 * Wires a MeetApplyBannerViewHolder to its row view: the constructor looks up the lltPicImg
 * LinearLayout and the photoView PhotoView and stores them in the holder, and unbind sets both
 * back to null.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.PhotoView;

public class MeetApplyBannerAdapter$MeetApplyBannerViewHolder_ViewBinding<T extends MeetApplyBannerAdapter.MeetApplyBannerViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MeetApplyBannerAdapter$MeetApplyBannerViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.lltPicImg = Utils.findRequiredViewAsType(source, R.id.lltPicImg, "field 'lltPicImg'", LinearLayout.class);
    target.ivMeetPic = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'ivMeetPic'", PhotoView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears the target, so a second call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lltPicImg = null;
    target.ivMeetPic = null;

    this.target = null;
  }
}
