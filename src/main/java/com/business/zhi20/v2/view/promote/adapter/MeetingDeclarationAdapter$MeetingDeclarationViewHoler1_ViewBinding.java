/*
 * Binds the views of a MeetingDeclarationViewHoler1 row to its fields. The constructor looks each
 * one up by ID in the row view and stores it on the holder, and unbind clears those same fields
 * again. Both steps share the target reference, which unbind sets to null, so a binding can be
 * released only once.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class MeetingDeclarationAdapter$MeetingDeclarationViewHoler1_ViewBinding<T extends MeetingDeclarationAdapter.MeetingDeclarationViewHoler1> implements Unbinder {
  protected T target;

  @UiThread
  public MeetingDeclarationAdapter$MeetingDeclarationViewHoler1_ViewBinding(T target,
      View source) {
    this.target = target;

    target.textRequired = Utils.findRequiredViewAsType(source, R.id.tvRequired, "field 'textRequired'", TextView.class);
    target.tvMeetingTitle = Utils.findRequiredViewAsType(source, R.id.tvMeetingTitle, "field 'tvMeetingTitle'", TextView.class);
    target.ivSelectTime = Utils.findRequiredViewAsType(source, R.id.ivSelectTime, "field 'ivSelectTime'", ImageView.class);
    target.ivInto = Utils.findRequiredViewAsType(source, R.id.ivInto, "field 'ivInto'", ImageView.class);
    // The tvMeetingValues and tvMeetingDetail IDs are looked up as EditText, so the layout must
    // declare editable views under those IDs or the lookup fails.
    target.etMeetingValues = Utils.findRequiredViewAsType(source, R.id.tvMeetingValues, "field 'etMeetingValues'", EditText.class);
    target.etMeetingDetail = Utils.findRequiredViewAsType(source, R.id.tvMeetingDetail, "field 'etMeetingDetail'", EditText.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textRequired = null;
    target.tvMeetingTitle = null;
    target.ivSelectTime = null;
    target.ivInto = null;
    target.etMeetingValues = null;
    target.etMeetingDetail = null;
    target.viewLine = null;

    this.target = null;
  }
}
