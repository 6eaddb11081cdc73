/*
 * Connects a MeetCommitSuccessDialog to its layout. It fills the four text-view fields and sends
 * clicks on the meeting-list and home links to the dialog's onClick through debouncing listeners.
 * The two clickable views are also kept here, so unbind can remove their listeners before it drops
 * every reference.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class MeetCommitSuccessDialog_ViewBinding<T extends MeetCommitSuccessDialog> implements Unbinder {
  protected T target;

  private View view2131428091;

  private View view2131428109;

  @UiThread
  public MeetCommitSuccessDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvMeetContent = Utils.findRequiredViewAsType(source, R.id.tvMeetContent, "field 'tvMeetContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvMintMeetList, "field 'tvMintMeetList' and method 'onClick'");
    target.tvMintMeetList = Utils.castView(view, R.id.tvMintMeetList, "field 'tvMintMeetList'", TextView.class);
    view2131428091 = view;
    // ButterKnife's debouncing wrapper drops a click that follows too closely on the previous one,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToHome, "field 'tvToHome' and method 'onClick'");
    target.tvToHome = Utils.castView(view, R.id.tvToHome, "field 'tvToHome'", TextView.class);
    view2131428109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_common_line = Utils.findRequiredViewAsType(source, R.id.tv_common_line, "field 'tv_common_line'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMeetContent = null;
    target.tvMintMeetList = null;
    target.tvToHome = null;
    target.tv_common_line = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // into the cleared dialog.
    view2131428091.setOnClickListener(null);
    view2131428091 = null;
    view2131428109.setOnClickListener(null);
    view2131428109 = null;

    this.target = null;
  }
}
