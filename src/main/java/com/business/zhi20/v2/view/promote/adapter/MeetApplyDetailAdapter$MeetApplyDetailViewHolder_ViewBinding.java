/*
 * Wires a MeetApplyDetailViewHolder to its row view by looking up the tvKey and tvValues TextViews
 * and storing them in the holder; unbind sets both back to null and releases the holder.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class MeetApplyDetailAdapter$MeetApplyDetailViewHolder_ViewBinding<T extends MeetApplyDetailAdapter.MeetApplyDetailViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MeetApplyDetailAdapter$MeetApplyDetailViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tvKey, "field 'tvKey'", TextView.class);
    target.tvValues = Utils.findRequiredViewAsType(source, R.id.tvValues, "field 'tvValues'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is gone, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvKey = null;
    target.tvValues = null;

    this.target = null;
  }
}
