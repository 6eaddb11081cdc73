/*
 * Binds the three views of a MeetApplyTicketWriterDialog layout into its fields and clears them
 * again. The constructor looks up the user-id list and the cancel and OK labels in the source
 * view, and unbind sets each field back to null.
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

public class MeetApplyTicketWriterDialog_ViewBinding<T extends MeetApplyTicketWriterDialog> implements Unbinder {
  protected T target;

  @UiThread
  public MeetApplyTicketWriterDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.rlvMeetUserId = Utils.findRequiredViewAsType(source, R.id.rlvMeetUserId, "field 'rlvMeetUserId'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, so each binding is cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlvMeetUserId = null;
    target.tvCancel = null;
    target.tvOk = null;

    this.target = null;
  }
}
