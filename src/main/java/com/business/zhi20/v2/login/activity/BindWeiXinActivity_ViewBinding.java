/*
 * Connects BindWeiXinActivity to its layout. The constructor looks up each view the activity
 * declares by id, casts it to the field's type and assigns it. It also wires the seven clickable
 * views to the activity's single onClick through debouncing listeners. Each clickable view is kept
 * in a private field so unbind can remove its listener after the activity fields have been
 * cleared. unbind may run at most once, and a second call throws because target is null by then.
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

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.CaptchaView;

public class BindWeiXinActivity_ViewBinding<T extends BindWeiXinActivity> implements Unbinder {
  /**
   * The activity being bound. It becomes null at the end of unbind, which is how a second unbind
   * is detected.
   */
  protected T target;

  /**
   * Clickable views kept only so unbind can detach their listeners. Three of them (back, phone
   * tab, email tab) have no matching activity field.
   */
  private View viewVerifyTip;

  private View viewSendCode;

  private View viewPhoneCode;

  private View viewCommit;

  private View viewBack;

  private View viewPhone;

  private View viewEmail;

  @UiThread
  public BindWeiXinActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, naming the quoted field in
    // its message. The AsType form also casts the view to the given class.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mTitleLine = Utils.findRequiredView(source, R.id.iv_top_title_line, "field 'mTitleLine'");
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvPhoneLine = Utils.findRequiredView(source, R.id.view_phone_line, "field 'mTvPhoneLine'");
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvEmailLine = Utils.findRequiredView(source, R.id.view_email_line, "field 'mTvEmailLine'");
    // A view that is both a field and a click target is found once, cast into the field, kept for
    // unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_verify_tip, "field 'tvVerifyTip' and method 'onClick'");
    target.tvVerifyTip = Utils.castView(view, R.id.tv_verify_tip, "field 'tvVerifyTip'", TextView.class);
    viewVerifyTip = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession after one it has
    // handled, then calls doClick, which forwards the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ecitPhone = Utils.findRequiredViewAsType(source, R.id.et_input_account_number, "field 'ecitPhone'", EditText.class);
    target.ecitCode = Utils.findRequiredViewAsType(source, R.id.et_enter_verification_code, "field 'ecitCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendVerificationCode' and method 'onClick'");
    target.mTvSendVerificationCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendVerificationCode'", TextView.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_code_la, "field 'rlltPhoneCode' and method 'onClick'");
    target.rlltPhoneCode = Utils.castView(view, R.id.rlt_code_la, "field 'rlltPhoneCode'", RelativeLayout.class);
    viewPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_phone_code, "field 'tvPhoneCode'", TextView.class);
    target.captchaVerify = Utils.findRequiredViewAsType(source, R.id.captcha_verify, "field 'captchaVerify'", CaptchaView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back, phone tab and email tab are click targets only, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_phone, "method 'onClick'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_email, "method 'onClick'");
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the clearing below work on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these drops the activity's references to its views. The listeners are then removed
    // through the kept views, which are still reachable here.
    target.mTitleTv = null;
    target.mTitleLine = null;
    target.mTvPhone = null;
    target.mTvPhoneLine = null;
    target.mTvEmail = null;
    target.mTvEmailLine = null;
    target.tvVerifyTip = null;
    target.ecitPhone = null;
    target.ecitCode = null;
    target.mTvSendVerificationCode = null;
    target.rlltPhoneCode = null;
    target.tvPhoneCode = null;
    target.captchaVerify = null;
    target.btn_commit = null;

    viewVerifyTip.setOnClickListener(null);
    viewVerifyTip = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewPhoneCode.setOnClickListener(null);
    viewPhoneCode = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;

    // Marks the binding as cleared, so any later unbind call fails the check above.
    this.target = null;
  }
}
