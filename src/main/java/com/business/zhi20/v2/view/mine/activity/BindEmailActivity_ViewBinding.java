/*
 * Wires BindEmailActivity to its layout: the constructor finds each required view in source by id,
 * casts it and stores it in the activity's field. Four of those views also get a debouncing
 * listener that forwards clicks to target.onClick, and these four are kept here so unbind can
 * detach them. unbind clears all nine view fields, removes the listeners and drops target, and a
 * second call throws.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.CaptchaView;

public class BindEmailActivity_ViewBinding<T extends BindEmailActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This and the next three fields hold the clickable views so unbind can remove their listeners.
   */
  private View view2131299306;

  private View view2131301331;

  private View view2131301515;

  private View view2131296535;

  @UiThread
  public BindEmailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is absent
    // from source.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, com.example.commonlib.R.id.rlt_back, "field 'back'", RelativeLayout.class);
    view2131299306 = view;
    // Drops repeat clicks that arrive before the first has been handled, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no clicks need only a single lookup and cast.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.et_input_account_number, "field 'editEmail'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_verification_code, "field 'mTvSendVerificationCode' and method 'onClick'");
    target.mTvSendVerificationCode = Utils.castView(view, R.id.tv_send_verification_code, "field 'mTvSendVerificationCode'", TextView.class);
    view2131301331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rltCodela = Utils.findRequiredViewAsType(source, R.id.rlt_code_la, "field 'rltCodela'", RelativeLayout.class);
    target.captchaVerify = Utils.findRequiredViewAsType(source, R.id.captcha_verify, "field 'captchaVerify'", CaptchaView.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_tip, "field 'tvVerifyTip' and method 'onClick'");
    target.tvVerifyTip = Utils.castView(view, R.id.tv_verify_tip, "field 'tvVerifyTip'", TextView.class);
    view2131301515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_email_commit, "field 'btn_bind_email_commit' and method 'onClick'");
    target.btn_bind_email_commit = Utils.castView(view, R.id.btn_bind_email_commit, "field 'btn_bind_email_commit'", Button.class);
    view2131296535 = view;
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
    // Guards against a second unbind, when the fields below would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.mTitleTv = null;
    target.editEmail = null;
    target.editCode = null;
    target.mTvSendVerificationCode = null;
    target.rltCodela = null;
    target.captchaVerify = null;
    target.tvVerifyTip = null;
    target.btn_bind_email_commit = null;

    // Removing the listeners stops the views keeping the activity reachable through the anonymous
    // classes.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131301331.setOnClickListener(null);
    view2131301331 = null;
    view2131301515.setOnClickListener(null);
    view2131301515 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;

    // Cleared last, after the fields that still needed it.
    this.target = null;
  }
}
