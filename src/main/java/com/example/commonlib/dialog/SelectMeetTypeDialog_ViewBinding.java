/*
 * Connects the dialog's RecyclerView and cancel TextView fields to the inflated layout, and
 * disconnects them again. The constructor fails with an exception naming the field if a view is
 * missing or of another type. unbind nulls the fields and throws on a second call.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class SelectMeetTypeDialog_ViewBinding<T extends SelectMeetTypeDialog> implements Unbinder {
  protected T target;

  @UiThread
  public SelectMeetTypeDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.rlvMeetType = Utils.findRequiredViewAsType(source, R.id.rlvMeetType, "field 'rlvMeetType'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvMeetType = null;
    target.tvCancel = null;
  }
}
