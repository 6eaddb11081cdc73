/*
 * Connects the SMS-code login screen's layout to the activity. The constructor looks up each
 * required view in source by id and stores eleven of them into the activity's fields. It also
 * routes clicks on ten views to the activity's single onClick through debouncing listeners. Each
 * clickable view is kept in one of the view fields so that unbind can detach its listener later.
 * unbind clears the activity's fields, removes every listener and drops the target, and a second
 * call throws IllegalStateException.
 */
package com.business.zhi20.v2.login.activity.newVersion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class SMSVerificationCodeLoginActivity_ViewBinding<T extends SMSVerificationCodeLoginActivity> implements Unbinder {
  /**
   * Activity being bound; it is set in the constructor and cleared at the end of unbind, which is
   * how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Holds the phone-code text view only so unbind can remove its click listener; each of the other
   * view fields plays the same role for its own view.
   */
  private View view2131301225;

  private View view2131301331;

  private View view2131296718;

  private View view2131296716;

  private View view2131296561;

  private View view2131301515;

  private View view2131296608;

  private View view2131297814;

  private View view2131297812;

  private View view2131298516;

  @UiThread
  public SMSVerificationCodeLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, and the description string names
    // both the field and the method so that failure says which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_phone_code, "field 'tvPhoneCode' and method 'onClick'");
    // castView checks that the found view is a TextView before it is stored in the activity's
    // field.
    target.tvPhoneCode = Utils.castView(view, R.id.tv_phone_code, "field 'tvPhoneCode'", TextView.class);
    view2131301225 = view;
    // All ten listeners forward to the same onClick, so the activity must switch on the clicked
    // view's id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step, and no reference is kept
    // here because unbind only has to clear the activity's field.
    target.choseImg = Utils.findRequiredViewAsType(source, R.id.login_choseImg, "field 'choseImg'", ImageView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.et_input_account_number, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.et_input_verification_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_verification_code, "field 'mTvSendVerificationCode' and method 'onClick'");
    target.mTvSendVerificationCode = Utils.castView(view, R.id.tv_send_verification_code, "field 'mTvSendVerificationCode'", TextView.class);
    view2131301331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // NewCaptchaView is not imported, so it resolves to a class in this same package.
    target.captchaVerify = Utils.findRequiredViewAsType(source, R.id.captcha_verify, "field 'captchaVerify'", NewCaptchaView.class);
    target.agreementText = Utils.findRequiredViewAsType(source, R.id.login_agreement_text, "field 'agreementText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_phone, "field 'clearPhone' and method 'onClick'");
    target.clearPhone = Utils.castView(view, R.id.clear_phone, "field 'clearPhone'", ImageView.class);
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_code, "field 'clearCode' and method 'onClick'");
    target.clearCode = Utils.castView(view, R.id.clear_code, "field 'clearCode'", ImageView.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.top_bgImg = Utils.findRequiredViewAsType(source, R.id.login_top_bg, "field 'top_bgImg'", ImageView.class);
    // This view and the next three only get a click handler, so nothing is written to the
    // activity, but the view is still kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_verify_tip, "method 'onClick'");
    view2131301515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_youke, "method 'onClick'");
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_by_wechat, "method 'onClick'");
    view2131297814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_by_password, "method 'onClick'");
    view2131297812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_choseLayout, "method 'onClick'");
    view2131298516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Reading target into a local first lets a second call fail here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets the views be released even if the activity object lives
    // on.
    target.tvPhoneCode = null;
    target.choseImg = null;
    target.editPhone = null;
    target.editCode = null;
    target.mTvSendVerificationCode = null;
    target.captchaVerify = null;
    target.agreementText = null;
    target.clearPhone = null;
    target.clearCode = null;
    target.mBtnLogin = null;
    target.top_bgImg = null;

    // Each listener is removed before its reference is dropped; the listeners capture the target,
    // so a view that outlived the screen would otherwise keep the activity reachable.
    view2131301225.setOnClickListener(null);
    view2131301225 = null;
    view2131301331.setOnClickListener(null);
    view2131301331 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131301515.setOnClickListener(null);
    view2131301515 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131297814.setOnClickListener(null);
    view2131297814 = null;
    view2131297812.setOnClickListener(null);
    view2131297812 = null;
    view2131298516.setOnClickListener(null);
    view2131298516 = null;

    // Clearing target last marks this binding as spent for the check at the top.
    this.target = null;
  }
}
