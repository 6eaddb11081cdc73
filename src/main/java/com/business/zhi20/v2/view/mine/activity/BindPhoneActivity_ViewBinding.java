/*
 * Binds BindPhoneActivity's ten annotated view fields from the inflated layout and routes clicks
 * on five of them to the activity's onClick. The constructor looks up each view, casts it and
 * stores it in the target. Each clickable view also gets a debouncing listener and is kept in a
 * private field so unbind can detach it. unbind clears the target's fields, removes those
 * listeners and drops the target, and a second call throws.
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

import com.example.commonlib.R;
import com.example.commonlib.widget.custom.CaptchaView;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already gone.
   */
  protected T target;

  /**
   * These view fields are kept only so unbind can remove the click listeners added here.
   */
  private View viewBindEmailCommit;

  private View viewRltBack;

  private View viewVerifyTip;

  private View viewSendVerificationCode;

  private View viewRltCodeLa;

  @UiThread
  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the layout lacks the id. A missing
    // view therefore fails at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.rlt_back, "field 'back'", RelativeLayout.class);
    viewRltBack = view;
    // Butter Knife's debouncing listener drops a click that arrives while another debounced click
    // is still being handled, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.mTitleTv = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.et_input_account_number, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.et_input_bind_email_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_send_verification_code, "field 'mTvSendVerificationCode' and method 'onClick'");
    target.mTvSendVerificationCode = Utils.castView(view, com.business.zhi20.v2.R.id.tv_send_verification_code, "field 'mTvSendVerificationCode'", TextView.class);
    viewSendVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.rlt_code_la, "field 'rltCodela' and method 'onClick'");
    target.rltCodela = Utils.castView(view, com.business.zhi20.v2.R.id.rlt_code_la, "field 'rltCodela'", RelativeLayout.class);
    viewRltCodeLa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_phone_code, "field 'tvPhoneCode'", TextView.class);
    target.captchaVerify = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.verifyCodeImage, "field 'captchaVerify'", CaptchaView.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_verify_tip, "field 'tvVerifyTip' and method 'onClick'");
    target.tvVerifyTip = Utils.castView(view, com.business.zhi20.v2.R.id.tv_verify_tip, "field 'tvVerifyTip'", TextView.class);
    viewVerifyTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.btn_bind_email_commit, "field 'btn_bind_email_commit' and method 'onClick'");
    target.btn_bind_email_commit = Utils.castView(view, com.business.zhi20.v2.R.id.btn_bind_email_commit, "field 'btn_bind_email_commit'", Button.class);
    viewBindEmailCommit = view;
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
    // Rejects a second unbind, which would otherwise reach the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.back = null;
    target.mTitleTv = null;
    target.editPhone = null;
    target.editCode = null;
    target.mTvSendVerificationCode = null;
    target.rltCodela = null;
    target.tvPhoneCode = null;
    target.captchaVerify = null;
    target.tvVerifyTip = null;
    target.btn_bind_email_commit = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous classes that capture the activity.
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    viewSendVerificationCode.setOnClickListener(null);
    viewSendVerificationCode = null;
    viewRltCodeLa.setOnClickListener(null);
    viewRltCodeLa = null;
    viewVerifyTip.setOnClickListener(null);
    viewVerifyTip = null;
    viewBindEmailCommit.setOnClickListener(null);
    viewBindEmailCommit = null;

    this.target = null;
  }
}
