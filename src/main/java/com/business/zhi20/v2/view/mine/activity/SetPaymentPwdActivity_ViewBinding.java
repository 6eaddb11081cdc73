/*
 * Connects SetPaymentPwdActivity's annotated fields to views looked up by id in the source view,
 * and routes clicks on seven views to its onClick. Each clickable view gets a
 * DebouncingOnClickListener and is also kept in a field of its own so unbind can detach it later.
 * The constructor runs on the UI thread once the layout exists; unbind undoes the bindings and
 * throws if it is called a second time.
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

/**
 * The type parameter lets the same binding fill any subclass of the activity.
 */
public class SetPaymentPwdActivity_ViewBinding<T extends SetPaymentPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds one clickable view only so unbind can clear its listener; for
   * layout_phone and layout_email they are the only references kept.
   */
  private View view2131299306;

  private View view2131301331;

  private View view2131297987;

  private View view2131296539;

  private View view2131301515;

  private View view2131296632;

  private View view2131297985;

  @UiThread
  public SetPaymentPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, using the quoted text to name the field and
    // method; castView then checks the view type.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, com.example.commonlib.R.id.rlt_back, "field 'back'", RelativeLayout.class);
    view2131299306 = view;
    // Every listener here forwards to the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no click handling use findRequiredViewAsType, which does the lookup and the
    // cast in one call.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mTitleLine = Utils.findRequiredView(source, R.id.iv_top_title_line, "field 'mTitleLine'");
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvPhoneLine = Utils.findRequiredView(source, R.id.view_phone_line, "field 'mTvPhoneLine'");
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvEmailLine = Utils.findRequiredView(source, R.id.view_email_line, "field 'mTvEmailLine'");
    target.editCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'editCode'", EditText.class);
    target.editInputTransactionPassword = Utils.findRequiredViewAsType(source, R.id.edit_input_transaction_password, "field 'editInputTransactionPassword'", EditText.class);
    target.editInputAgainTransactionPassword = Utils.findRequiredViewAsType(source, R.id.edit_input_again_transaction_password, "field 'editInputAgainTransactionPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_verification_code, "field 'mTvSendVerificationCode' and method 'onClick'");
    target.mTvSendVerificationCode = Utils.castView(view, R.id.tv_send_verification_code, "field 'mTvSendVerificationCode'", TextView.class);
    view2131301331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAccountTips = Utils.findRequiredViewAsType(source, R.id.tv_account_tips, "field 'tvAccountTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_tip, "field 'tvVerifyTip' and method 'onClick'");
    target.tvVerifyTip = Utils.castView(view, R.id.tv_verify_tip, "field 'tvVerifyTip'", TextView.class);
    view2131301515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // captcha_verify gets both a field and a listener, like the other clickable views above.
    view = Utils.findRequiredView(source, R.id.captcha_verify, "field 'captchaVerify' and method 'onClick'");
    target.captchaVerify = Utils.castView(view, R.id.captcha_verify, "field 'captchaVerify'", CaptchaView.class);
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_phone and layout_email have only a click method and no field, so just a listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.layout_phone, "method 'onClick'");
    view2131297987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_email, "method 'onClick'");
    view2131297985 = view;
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
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of dereferencing cleared fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.mTitleTv = null;
    target.mTitleLine = null;
    target.mTvPhone = null;
    target.mTvPhoneLine = null;
    target.mTvEmail = null;
    target.mTvEmailLine = null;
    target.editCode = null;
    target.editInputTransactionPassword = null;
    target.editInputAgainTransactionPassword = null;
    target.mTvSendVerificationCode = null;
    target.btnCommit = null;
    target.tvAccountTips = null;
    target.tvVerifyTip = null;
    target.captchaVerify = null;

    // Listeners are removed before each view field is nulled, so the views stop calling into the
    // activity.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131301331.setOnClickListener(null);
    view2131301331 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131301515.setOnClickListener(null);
    view2131301515 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131297987.setOnClickListener(null);
    view2131297987 = null;
    view2131297985.setOnClickListener(null);
    view2131297985 = null;

    // Nulling target last marks the binding as spent for the check at the top.
    this.target = null;
  }
}
