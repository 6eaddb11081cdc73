/*
 * Connects BusinessPhoneInfoFragment to its inflated layout. The constructor looks up six views by
 * id, stores them in the fragment's fields and routes clicks on the area-code row and the commit
 * button to the fragment's onClick. unbind reverses this by clearing the fields and detaching both
 * listeners, after which the binding cannot be used again.
 */
package com.business.zhi20.v2.view.newMall.signBusiness;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class BusinessPhoneInfoFragment_ViewBinding<T extends BusinessPhoneInfoFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener attached here.
   */
  private View rltCodeLaView;

  private View tvCommitView;

  @UiThread
  public BusinessPhoneInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and uses the description string in its
    // message.
    view = Utils.findRequiredView(source, R.id.rlt_code_la, "field 'rltCodeLa' and method 'onClick'");
    target.rltCodeLa = Utils.castView(view, R.id.rlt_code_la, "field 'rltCodeLa'", RelativeLayout.class);
    rltCodeLaView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_phone_code, "field 'tvPhoneCode'", TextView.class);
    target.mTvInputPhoneTitle_s = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'mTvInputPhoneTitle_s'", TextView.class);
    target.mTvInputPhoneContent_s = Utils.findRequiredViewAsType(source, R.id.tv_phone_content, "field 'mTvInputPhoneContent_s'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_edit_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rltCodeLa = null;
    target.tvPhoneCode = null;
    target.mTvInputPhoneTitle_s = null;
    target.mTvInputPhoneContent_s = null;
    target.etPhone = null;
    target.mTvCommit = null;

    rltCodeLaView.setOnClickListener(null);
    rltCodeLaView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;

    this.target = null;
  }
}
