/*
 * Binds VerifyCodeLoginActivity's views to its fields and routes their clicks to its onClick. The
 * constructor looks up each view by id in source and assigns it to the target field with a type
 * check. For each of the eight clickable views it installs a DebouncingOnClickListener that
 * forwards to target.onClick and keeps the view in a private field. unbind clears the target's
 * fields, detaches those listeners and drops target, so it works once and a second call throws.
 */
package com.business.zhi20.v2.login.activity;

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

import com.example.commonlib.R;
import com.example.commonlib.widget.custom.CaptchaView;

public class VerifyCodeLoginActivity_ViewBinding<T extends VerifyCodeLoginActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null here marks the bindings as cleared, which unbind
   * checks first.
   */
  protected T target;

  /**
   * Each private View field keeps one clickable view so unbind can detach its listener. The
   * layout_phone, layout_email and change_login views are bound only for clicks and have no target
   * field, so these fields are their only reference.
   */
  private View view2131299306;

  private View view2131301515;

  private View view2131301331;

  private View view2131299310;

  private View view2131296539;

  private View view2131297987;

  private View view2131297985;

  private View view2131296658;

  @UiThread
  public VerifyCodeLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'back' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout before assigning it, and the
    // description names the field in any failure.
    target.back = Utils.castView(view, R.id.rlt_back, "field 'back'", RelativeLayout.class);
    view2131299306 = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on the
    // next main-loop pass, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check for views that have a field
    // but no click binding.
    target.mTitleTv = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // The line views are plain View fields, so they are looked up without a cast.
    target.mTitleLine = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.iv_top_title_line, "field 'mTitleLine'");
    target.mTvPhone = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvPhoneLine = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.view_phone_line, "field 'mTvPhoneLine'");
    target.mTvEmail = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_email, "field 'mTvEmail'", TextView.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_verify_tip, "field 'tvVerifyTip' and method 'onClick'");
    target.tvVerifyTip = Utils.castView(view, com.business.zhi20.v2.R.id.tv_verify_tip, "field 'tvVerifyTip'", TextView.class);
    view2131301515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvEmailLine = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.view_email_line, "field 'mTvEmailLine'");
    target.editPhone = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.et_input_account_number, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.et_code, "field 'editCode'", EditText.class);
    // Binding this view both as a field and for clicks lets the countdown update it while its
    // clicks still reach sendCode through onClick.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.phone_code_input, "field 'mTvSendVerificationCode' and method 'onClick'");
    target.mTvSendVerificationCode = Utils.castView(view, com.business.zhi20.v2.R.id.phone_code_input, "field 'mTvSendVerificationCode'", TextView.class);
    view2131301331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.rlt_code_la, "field 'rlltPhoneCode' and method 'onClick'");
    target.rlltPhoneCode = Utils.castView(view, com.business.zhi20.v2.R.id.rlt_code_la, "field 'rlltPhoneCode'", RelativeLayout.class);
    view2131299310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_phone_code, "field 'tvPhoneCode'", TextView.class);
    target.captchaVerify = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.captcha, "field 'captchaVerify'", CaptchaView.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, com.business.zhi20.v2.R.id.btn_commit, "field 'btn_commit'", Button.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for clicks, so this view is not stored on the target and lives only in the
    // private field.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.layout_phone, "method 'onClick'");
    view2131297987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.layout_email, "method 'onClick'");
    view2131297985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.change_login, "method 'onClick'");
    view2131296658 = view;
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
    // Throws when unbind has already run, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views.
    target.back = null;
    target.mTitleTv = null;
    target.mTitleLine = null;
    target.mTvPhone = null;
    target.mTvPhoneLine = null;
    target.mTvEmail = null;
    target.tvVerifyTip = null;
    target.mTvEmailLine = null;
    target.editPhone = null;
    target.editCode = null;
    target.mTvSendVerificationCode = null;
    target.rlltPhoneCode = null;
    target.tvPhoneCode = null;
    target.captchaVerify = null;
    target.btn_commit = null;

    // Clearing each listener removes the link from the view back to target through the listener.
    // The field is then dropped.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131301515.setOnClickListener(null);
    view2131301515 = null;
    view2131301331.setOnClickListener(null);
    view2131301331 = null;
    view2131299310.setOnClickListener(null);
    view2131299310 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131297987.setOnClickListener(null);
    view2131297987 = null;
    view2131297985.setOnClickListener(null);
    view2131297985 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;

    // Marks the bindings as cleared, so the check at the top rejects any later call.
    this.target = null;
  }
}
