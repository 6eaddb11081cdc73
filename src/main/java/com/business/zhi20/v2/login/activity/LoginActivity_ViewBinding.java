/*
 * ButterKnife Unbinder for LoginActivity. The constructor finds each required view in source,
 * casts it where a typed field needs it, and assigns it to the activity. Ten clickable views get a
 * DebouncingOnClickListener that forwards to onClick, and each is also kept in a private field.
 * Four of them are also stored as activity fields: back, go-register, forget-password and login.
 * The guest, choose, WeChat, change-login, agreement and privacy views are bound to onClick only.
 * unbind nulls the ten activity fields, detaches all ten listeners and clears target.
 */
package com.business.zhi20.v2.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.CaptchaView;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value means the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Holds the ten clickable views only so unbind can remove their listeners; the activity keeps
   * some of them under its own field names.
   */
  private View lltBackView;
  private View tvGoRegisterView;
  private View tvForgetPwdView;
  private View btnLoginView;
  private View btnYoukeView;
  private View loginChoseLayoutView;
  private View wechatLoginView;
  private View changeLoginView;
  private View userAgreementView;
  private View privacyPolicyView;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each clickable view passes through this variable, is stored in its own field and then gets
    // its listener.
    View view;
    // The description string is used in the exception if llt_back is missing from the layout.
    view = Utils.findRequiredView(source, R.id.llt_back, "field 'mLltBack' and method 'onClick'");
    target.mLltBack = Utils.castView(view, R.id.llt_back, "field 'mLltBack'", LinearLayout.class);
    lltBackView = view;
    // Debounced: clicks after the first are ignored until a posted main-thread reset runs, so a
    // rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtInputPhoneOrEmail = Utils.findRequiredViewAsType(source, R.id.et_input_phone_or_email, "field 'mEtInputPhoneOrEmail'", EditText.class);
    target.mEtInputPwdLogin = Utils.findRequiredViewAsType(source, R.id.et_input_pwd_login, "field 'mEtInputPwdLogin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_go_register, "field 'mTvGoRegister' and method 'onClick'");
    target.mTvGoRegister = Utils.castView(view, R.id.tv_go_register, "field 'mTvGoRegister'", TextView.class);
    tvGoRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onClick'");
    target.mTvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // accountClose and pwdClose are stored as plain Views with no listener attached here.
    target.accountClose = Utils.findRequiredView(source, R.id.account_close, "field 'accountClose'");
    target.pwdClose = Utils.findRequiredView(source, R.id.pwd_close, "field 'pwdClose'");
    target.captchaVerify = Utils.findRequiredViewAsType(source, R.id.captchaVerify, "field 'captchaVerify'", CaptchaView.class);
    target.choseImg = Utils.findRequiredViewAsType(source, R.id.login_choseImg, "field 'choseImg'", ImageView.class);
    // btn_youke has no activity field; its click reaches onClick only through this listener.
    view = Utils.findRequiredView(source, R.id.btn_youke, "method 'onClick'");
    btnYoukeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_choseLayout, "method 'onClick'");
    loginChoseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_by_wechat, "method 'onClick'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_login, "method 'onClick'");
    changeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
    privacyPolicyView = view;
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
    // Calling unbind twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears each view field assigned in the constructor; other LoginActivity state is untouched.
    target.mLltBack = null;
    target.mEtInputPhoneOrEmail = null;
    target.mEtInputPwdLogin = null;
    target.mTvGoRegister = null;
    target.mTvForgetPwd = null;
    target.mBtnLogin = null;
    target.accountClose = null;
    target.pwdClose = null;
    target.captchaVerify = null;
    target.choseImg = null;

    // Removes each listener before dropping the stored view, so the views no longer hold the
    // activity through the anonymous listeners.
    lltBackView.setOnClickListener(null);
    lltBackView = null;
    tvGoRegisterView.setOnClickListener(null);
    tvGoRegisterView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnYoukeView.setOnClickListener(null);
    btnYoukeView = null;
    loginChoseLayoutView.setOnClickListener(null);
    loginChoseLayoutView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    changeLoginView.setOnClickListener(null);
    changeLoginView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;

    // Cleared last, so the guard at the top rejects any later unbind call.
    this.target = null;
  }
}
