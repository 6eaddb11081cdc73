/*
 * Connects the views of a bind-account screen to the fields of a BindAccountActivity and sends
 * their clicks to it. The constructor finds each view by id in the given root, casts it to the
 * field's type and stores it on the activity. For each clickable view it installs a listener that
 * forwards to the activity's single onClick(View), and it keeps its own reference to that view.
 * unbind() must be called at most once; it nulls the activity's fields, removes those listeners
 * and drops the activity.
 */
package com.business.zhi20.v2.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;
import com.example.commonlib.widget.custom.CaptchaView;

/**
 * The type parameter lets the same binding serve any subclass of BindAccountActivity, since it
 * only touches fields and onClick declared there.
 */
public class BindAccountActivity_ViewBinding<T extends BindAccountActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() also reads it as the flag that tells
   * whether bindings were already cleared.
   */
  protected T target;

  /**
   * Each bound*View field keeps a clickable view only so unbind() can detach its listener,
   * including views the activity holds no field for.
   */
  private View boundBackView;

  private View boundVerifyTipView;

  private View boundSendCodeView;

  private View boundPhoneCodeView;

  private View boundCommitView;

  private View boundAgreementView;

  private View boundPhoneLayout;

  private View boundEmailLayout;

  /**
   * Must run on the main thread because it reads and mutates the view hierarchy; source is the
   * root that contains every id looked up below.
   */
  @UiThread
  public BindAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws instead of returning null when the id is missing from source, and the
    // description string names the field and method in that error so a layout mismatch is easy to
    // trace.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'back' and method 'onClick'");
    // The cast fails with an error if the found view is not a RelativeLayout, so changing the
    // widget type in the layout requires changing the field type too.
    target.back = Utils.castView(view, R.id.rlt_back, "field 'back'", RelativeLayout.class);
    boundBackView = view;
    // Every listener calls the same target.onClick(v), so the activity must branch on v's id; the
    // debouncing base class drops rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Ids here come from two resource classes: the imported R (shared library) for back, code
    // input, send button and captcha, and the app's own R for the rest, so the inflated layout
    // must contain ids from both.
    target.mTitleTv = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mTitleLine = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.iv_top_title_line, "field 'mTitleLine'");
    target.mTvPhone = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvPhoneLine = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.view_phone_line, "field 'mTvPhoneLine'");
    target.mTvEmail = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_email, "field 'mTvEmail'", TextView.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_verify_tip, "field 'tvVerifyTip' and method 'onClick'");
    target.tvVerifyTip = Utils.castView(view, com.business.zhi20.v2.R.id.tv_verify_tip, "field 'tvVerifyTip'", TextView.class);
    boundVerifyTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvEmailLine = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.view_email_line, "field 'mTvEmailLine'");
    target.editPhone = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.et_input_account_number, "field 'editPhone'", EditText.class);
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
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.rlt_code_la, "field 'rlltPhoneCode' and method 'onClick'");
    target.rlltPhoneCode = Utils.castView(view, com.business.zhi20.v2.R.id.rlt_code_la, "field 'rlltPhoneCode'", RelativeLayout.class);
    boundPhoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_phone_code, "field 'tvPhoneCode'", TextView.class);
    target.captchaVerify = Utils.findRequiredViewAsType(source, R.id.captcha, "field 'captchaVerify'", CaptchaView.class);
    target.cbxTiaokuan = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.cbx_tiaokuan, "field 'cbxTiaokuan'", CheckBox.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, com.business.zhi20.v2.R.id.btn_commit, "field 'btn_commit'", Button.class);
    boundCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_fuwuxieyi, "field 'tv_fuwuxieyi' and method 'onClick'");
    target.tv_fuwuxieyi = Utils.castView(view, com.business.zhi20.v2.R.id.tv_fuwuxieyi, "field 'tv_fuwuxieyi'", TextView.class);
    boundAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The phone and email tabs only get click handling and no activity field, which is why the
    // binding itself must hold these views to clear their listeners later.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.layout_phone, "method 'onClick'");
    boundPhoneLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.layout_email, "method 'onClick'");
    boundEmailLayout = view;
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
    // A second unbind() finds target already null and throws, instead of dereferencing the bound
    // views that were nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the activity's fields lets the views be collected even if the activity instance
    // outlives its layout.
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
    target.cbxTiaokuan = null;
    target.btn_commit = null;
    target.tv_fuwuxieyi = null;

    // Detaching the listeners breaks the link from each view back to the activity through the
    // anonymous listener, which captured target.
    boundBackView.setOnClickListener(null);
    boundBackView = null;
    boundVerifyTipView.setOnClickListener(null);
    boundVerifyTipView = null;
    boundSendCodeView.setOnClickListener(null);
    boundSendCodeView = null;
    boundPhoneCodeView.setOnClickListener(null);
    boundPhoneCodeView = null;
    boundCommitView.setOnClickListener(null);
    boundCommitView = null;
    boundAgreementView.setOnClickListener(null);
    boundAgreementView = null;
    boundPhoneLayout.setOnClickListener(null);
    boundPhoneLayout = null;
    boundEmailLayout.setOnClickListener(null);
    boundEmailLayout = null;

    // Cleared last, after every field and listener, so the null check above only trips once
    // everything is released.
    this.target = null;
  }
}
