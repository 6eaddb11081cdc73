/*
 * Connects the meet-number dialog's grid, cancel view and OK view to its fields. No click
 * listeners are attached here, because the dialog wires them in initData. unbind clears the three
 * fields and drops the target, so a second call throws.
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

public class SelectMeetNumberDialog_ViewBinding<T extends SelectMeetNumberDialog> implements Unbinder {
  protected T target;

  @UiThread
  public SelectMeetNumberDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.rlvMeetNumber = Utils.findRequiredViewAsType(source, R.id.rlvMeetNumber, "field 'rlvMeetNumber'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is set to null at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rlvMeetNumber = null;
    target.tvCancel = null;
    target.tvOk = null;

    this.target = null;
  }
}
