/*
 * Assigns the layout, text and divider views of a SelectMeetTypeViewHolder from its item view and
 * clears them on unbind; the holder's fields are package-visible so this class can write them
 * directly.
 */
package com.example.commonlib.dialog.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class SelectMeetTypeAdapter$SelectMeetTypeViewHolder_ViewBinding<T extends SelectMeetTypeAdapter.SelectMeetTypeViewHolder> implements Unbinder {
  protected T holder;

  @UiThread
  public SelectMeetTypeAdapter$SelectMeetTypeViewHolder_ViewBinding(T holder, View source) {
    this.holder = holder;

    holder.lltMeetType = Utils.findRequiredViewAsType(source, R.id.lltMeetType, "field 'lltMeetType'", LinearLayout.class);
    holder.tvMeetType = Utils.findRequiredViewAsType(source, R.id.tvMeetType, "field 'tvMeetType'", TextView.class);
    // viewLine is looked up as a plain View, so no type check is made, though a missing id still
    // throws.
    holder.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T holder = this.holder;
    // A second unbind throws, because holder was set to null by the first.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    holder.lltMeetType = null;
    holder.tvMeetType = null;
    holder.viewLine = null;

    this.holder = null;
  }
}
