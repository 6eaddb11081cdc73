/*
 * Wires a MeetApplyDetailTimeViewHolder to its row view: tvKey and tvValues are looked up as
 * TextViews and stored in the holder, and unbind sets them back to null.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class MeetApplyDetailTimeAdapter$MeetApplyDetailTimeViewHolder_ViewBinding<T extends MeetApplyDetailTimeAdapter.MeetApplyDetailTimeViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MeetApplyDetailTimeAdapter$MeetApplyDetailTimeViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tvKey, "field 'tvKey'", TextView.class);
    target.tvValues = Utils.findRequiredViewAsType(source, R.id.tvValues, "field 'tvValues'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a repeated call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvKey = null;
    target.tvValues = null;

    this.target = null;
  }
}
