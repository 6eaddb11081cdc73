/*
 * Connects the views of a newer bind-account screen, with phone or email tabs and three region
 * choices, to the fields of a BindAccountNewActivity and sends their clicks to it. The constructor
 * looks up each view by id in the given root, casts it to the field's type, stores it on the
 * activity, and for clickable views installs a debouncing listener that calls the activity's one
 * onClick(View). Those clickable views are also kept in this binding's own fields. unbind() is
 * valid only once: it nulls the activity's fields, detaches each listener and then drops the
 * activity.
 */
package com.business.zhi20.v2.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.CaptchaView;

/**
 * Typed on T so subclasses of BindAccountNewActivity can use this binding; it needs nothing beyond
 * the fields and onClick declared on that class.
 */
public class BindAccountNewActivity_ViewBinding<T extends BindAccountNewActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared only at the end of unbind(); a null value means the
   * bindings were already released.
   */
  protected T target;

  /**
   * These references exist only so unbind() can remove each click listener; the back view is among
   * them although the activity has no field for it.
   */
  private View boundPhoneRegisterView;

  private View boundEmailRegisterView;

  private View boundVerifyTipView;

  private View boundMainlandView;

  private View boundGatView;

  private View boundAbroadView;

  private View boundSendCodeView;

  private View boundPhoneCodeView;

  private View boundCommitView;

  private View boundAgreementView;

  private View boundBackView;

  /**
   * Has to run on the main thread since it reads the view tree; source must be the inflated root
   * holding every id below, or a lookup throws.
   */
  @UiThread
  public BindAccountNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views bound with findRequiredViewAsType only get a field and no click handling, so clicks on
    // them are not routed to onClick.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.rltPhoneRe = Utils.findRequiredViewAsType(source, R.id.rltPhoneRe, "field 'rltPhoneRe'", RelativeLayout.class);
    // The lookup throws when the id is absent and uses the description text in its message; the
    // next line's cast throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvPhoneRegister, "field 'tvPhoneRegister' and method 'onClick'");
    target.tvPhoneRegister = Utils.castView(view, R.id.tvPhoneRegister, "field 'tvPhoneRegister'", TextView.class);
    boundPhoneRegisterView = view;
    // The anonymous listener captures target, which is why unbind() must detach it; debouncing
    // filters rapid repeat taps before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPhoneLine = Utils.findRequiredView(source, R.id.view_phone_line, "field 'mTvPhoneLine'");
    target.rltEmailRe = Utils.findRequiredViewAsType(source, R.id.rltEmailRe, "field 'rltEmailRe'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvEmailRegister, "field 'tvEmailRegister' and method 'onClick'");
    target.tvEmailRegister = Utils.castView(view, R.id.tvEmailRegister, "field 'tvEmailRegister'", TextView.class);
    boundEmailRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvEmailLine = Utils.findRequiredView(source, R.id.view_email_line, "field 'mTvEmailLine'");
    view = Utils.findRequiredView(source, R.id.tv_verify_tip, "field 'tvVerifyTip' and method 'onClick'");
    target.tvVerifyTip = Utils.castView(view, R.id.tv_verify_tip, "field 'tvVerifyTip'", TextView.class);
    boundVerifyTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The mainland, GAT and abroad views all forward to the same onClick, so the activity tells
    // them apart only by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tvMainland, "field 'tvMainland' and method 'onClick'");
    target.tvMainland = Utils.castView(view, R.id.tvMainland, "field 'tvMainland'", TextView.class);
    boundMainlandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGAT, "field 'tvGAT' and method 'onClick'");
    target.tvGAT = Utils.castView(view, R.id.tvGAT, "field 'tvGAT'", TextView.class);
    boundGatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAbroad, "field 'tvAbroad' and method 'onClick'");
    target.tvAbroad = Utils.castView(view, R.id.tvAbroad, "field 'tvAbroad'", TextView.class);
    boundAbroadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The region list is only stored for the activity to fill and handle itself; this binding sets
    // no listener on it.
    target.rlvSelectAddress = Utils.findRequiredViewAsType(source, R.id.rlvSelectAddress, "field 'rlvSelectAddress'", RecyclerView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.et_input_account_number, "field 'editPhone'", EditText.class);
    // Account input, code input, send button and captcha use ids from the imported app R here,
    // while back below uses the shared library's R, so the layout must supply ids from both
    // resource classes.
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_bt, "field 'mTvSendVerificationCode' and method 'onClick'");
    target.mTvSendVerificationCode = Utils.castView(view, R.id.submit_bt, "field 'mTvSendVerificationCode'", TextView.class);
    boundSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_code_la, "field 'rlltPhoneCode' and method 'onClick'");
    target.rlltPhoneCode = Utils.castView(view, R.id.rlt_code_la, "field 'rlltPhoneCode'", RelativeLayout.class);
    boundPhoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_phone_code, "field 'tvPhoneCode'", TextView.class);
    target.captchaVerify = Utils.findRequiredViewAsType(source, R.id.captcha, "field 'captchaVerify'", CaptchaView.class);
    target.cbxTiaokuan = Utils.findRequiredViewAsType(source, R.id.cbx_tiaokuan, "field 'cbxTiaokuan'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    boundCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuwuxieyi, "field 'tv_fuwuxieyi' and method 'onClick'");
    target.tv_fuwuxieyi = Utils.castView(view, R.id.tv_fuwuxieyi, "field 'tv_fuwuxieyi'", TextView.class);
    boundAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_servicer = Utils.findRequiredViewAsType(source, R.id.tv_servicer, "field 'tv_servicer'", TextView.class);
    // Bound last and without an activity field; the only reference to this view is boundBackView,
    // which unbind() needs to clear its listener.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    boundBackView = view;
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
    // Calling unbind() twice throws here, since the first call nulled target and every bound view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling all field references lets the view tree be freed if the activity instance is still
    // held after its views are gone.
    target.mTitleTv = null;
    target.rltPhoneRe = null;
    target.tvPhoneRegister = null;
    target.mTvPhoneLine = null;
    target.rltEmailRe = null;
    target.tvEmailRegister = null;
    target.mTvEmailLine = null;
    target.tvVerifyTip = null;
    target.tvMainland = null;
    target.tvGAT = null;
    target.tvAbroad = null;
    target.rlvSelectAddress = null;
    target.editPhone = null;
    target.editCode = null;
    target.mTvSendVerificationCode = null;
    target.rlltPhoneCode = null;
    target.tvPhoneCode = null;
    target.captchaVerify = null;
    target.cbxTiaokuan = null;
    target.btn_commit = null;
    target.tv_fuwuxieyi = null;
    target.tv_servicer = null;

    // Each listener is detached before its reference is dropped; dropping only the reference would
    // leave the view pointing at a listener that still holds the activity.
    boundPhoneRegisterView.setOnClickListener(null);
    boundPhoneRegisterView = null;
    boundEmailRegisterView.setOnClickListener(null);
    boundEmailRegisterView = null;
    boundVerifyTipView.setOnClickListener(null);
    boundVerifyTipView = null;
    boundMainlandView.setOnClickListener(null);
    boundMainlandView = null;
    boundGatView.setOnClickListener(null);
    boundGatView = null;
    boundAbroadView.setOnClickListener(null);
    boundAbroadView = null;
    boundSendCodeView.setOnClickListener(null);
    boundSendCodeView = null;
    boundPhoneCodeView.setOnClickListener(null);
    boundPhoneCodeView = null;
    boundCommitView.setOnClickListener(null);
    boundCommitView = null;
    boundAgreementView.setOnClickListener(null);
    boundAgreementView = null;
    boundBackView.setOnClickListener(null);
    boundBackView = null;

    // Cleared after everything else so target remains the single marker of whether release has
    // finished.
    this.target = null;
  }
}
