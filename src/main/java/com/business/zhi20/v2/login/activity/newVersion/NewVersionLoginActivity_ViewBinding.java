/*
 * Binds the login screen's views to fields of a NewVersionLoginActivity and routes clicks on nine
 * views to that activity's single onClick method. The constructor looks up each view by id inside
 * the source view, stores the typed reference in the target's field, and keeps its own reference
 * to every clickable view. unbind reverses this: it nulls the target's fields, detaches each click
 * listener and finally drops the target, so calling it a second time throws.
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

public class NewVersionLoginActivity_ViewBinding<T extends NewVersionLoginActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value means the bindings have
   * already been released.
   */
  protected T target;

  /**
   * This and the following private view fields each hold one clickable view, so unbind can still
   * reach it to remove its listener.
   */
  private View viewClearPhone;

  private View viewClearPwd;

  private View viewSeePwd;

  private View viewBtnLogin;

  private View viewBtnYouke;

  private View viewLoginByWechat;

  private View viewLoginBySms;

  private View viewChoseLayout;

  private View viewForgetPw;

  @UiThread
  public NewVersionLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value is copied into the matching private field
    // before it is overwritten.
    View view;
    // If the id is missing from the layout, the lookup fails with an exception whose message uses
    // the quoted field description.
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_phone_code, "field 'tvPhoneCode'", TextView.class);
    target.choseImg = Utils.findRequiredViewAsType(source, R.id.login_choseImg, "field 'choseImg'", ImageView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.et_input_account_number, "field 'editPhone'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'editPwd'", EditText.class);
    target.captchaVerify = Utils.findRequiredViewAsType(source, R.id.captchaVerify, "field 'captchaVerify'", NewCaptchaView.class);
    target.agreementText = Utils.findRequiredViewAsType(source, R.id.login_agreement_text, "field 'agreementText'", TextView.class);
    // Clickable fields take two steps: find the plain view, then cast it for the field, because
    // the same view also receives a listener.
    view = Utils.findRequiredView(source, R.id.clear_phone, "field 'clearPhone' and method 'onClick'");
    target.clearPhone = Utils.castView(view, R.id.clear_phone, "field 'clearPhone'", ImageView.class);
    viewClearPhone = view;
    // The debouncing listener filters rapid repeat clicks before forwarding them to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onClick with the clicked view, so the view's id is the
        // only thing that tells the sources apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_pwd, "field 'clearPwd' and method 'onClick'");
    target.clearPwd = Utils.castView(view, R.id.clear_pwd, "field 'clearPwd'", ImageView.class);
    viewClearPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_pwd, "field 'seePwd' and method 'onClick'");
    target.seePwd = Utils.castView(view, R.id.see_pwd, "field 'seePwd'", ImageView.class);
    viewSeePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only as a field, with no listener, so unbind has no listener to clear for it.
    target.top_bgImg = Utils.findRequiredViewAsType(source, R.id.login_top_bg, "field 'top_bgImg'", ImageView.class);
    // This view and the three after it only take clicks and fill no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_youke, "method 'onClick'");
    viewBtnYouke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_by_wechat, "method 'onClick'");
    viewLoginByWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_by_sms, "method 'onClick'");
    viewLoginBySms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_choseLayout, "method 'onClick'");
    viewChoseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forger_pw, "method 'onClick'");
    viewForgetPw = view;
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
    T target = this.target;
    // Guards against a repeat call, because the fields and private views below are already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding on to views of a layout it no longer
    // uses.
    target.tvPhoneCode = null;
    target.choseImg = null;
    target.editPhone = null;
    target.editPwd = null;
    target.captchaVerify = null;
    target.agreementText = null;
    target.clearPhone = null;
    target.clearPwd = null;
    target.seePwd = null;
    target.mBtnLogin = null;
    target.top_bgImg = null;

    // Each listener is removed before its field is cleared, since the view cannot be reached once
    // the reference is gone.
    viewClearPhone.setOnClickListener(null);
    viewClearPhone = null;
    viewClearPwd.setOnClickListener(null);
    viewClearPwd = null;
    viewSeePwd.setOnClickListener(null);
    viewSeePwd = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnYouke.setOnClickListener(null);
    viewBtnYouke = null;
    viewLoginByWechat.setOnClickListener(null);
    viewLoginByWechat = null;
    viewLoginBySms.setOnClickListener(null);
    viewLoginBySms = null;
    viewChoseLayout.setOnClickListener(null);
    viewChoseLayout = null;
    viewForgetPw.setOnClickListener(null);
    viewForgetPw = null;

    // Cleared last, so the null check at the top of unbind catches any later call.
    this.target = null;
  }
}
