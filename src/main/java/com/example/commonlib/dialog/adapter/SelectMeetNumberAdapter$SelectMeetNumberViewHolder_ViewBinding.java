/*
 * Fills the two view fields of a SelectMeetNumberViewHolder from its item view and clears them
 * again on unbind; ButterKnife.bind in the holder's constructor finds this class by its name.
 */
package com.example.commonlib.dialog.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class SelectMeetNumberAdapter$SelectMeetNumberViewHolder_ViewBinding<T extends SelectMeetNumberAdapter.SelectMeetNumberViewHolder> implements Unbinder {
  protected T holder;

  @UiThread
  public SelectMeetNumberAdapter$SelectMeetNumberViewHolder_ViewBinding(T holder, View source) {
    this.holder = holder;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type.
    holder.rltMeetNumber = Utils.findRequiredViewAsType(source, R.id.rltMeetNumber, "field 'rltMeetNumber'", RelativeLayout.class);
    holder.tvMeetNumber = Utils.findRequiredViewAsType(source, R.id.tvMeetNumber, "field 'tvMeetNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T holder = this.holder;
    // unbind may run only once per binding; a second call throws because holder has already been
    // set to null.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    holder.rltMeetNumber = null;
    holder.tvMeetNumber = null;

    this.holder = null;
  }
}
