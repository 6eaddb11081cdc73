/*
 * Wires the layout of ApplyToUserChangeActivity to its fields and its click handler. The
 * constructor looks up each view in source, failing if a required one is missing or of the wrong
 * type, and assigns it to the activity. Clicks on five views are routed to target.onClick through
 * debouncing listeners. Each clickable view is kept in a field so that unbind can detach its
 * listener. unbind nulls the activity's view fields and those references, and works once per
 * binding.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.CaptchaView;

public class ApplyToUserChangeActivity_ViewBinding<T extends ApplyToUserChangeActivity> implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * This and the next four view fields are kept only so unbind can clear their click listeners.
   */
  private View view2131301331;

  private View view2131296539;

  private View view2131296537;

  private View view2131299306;

  private View view2131301515;

  @UiThread
  public ApplyToUserChangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bindPhone_text, "field 'tvBindPhone'", TextView.class);
    target.tvFirstTitle = Utils.findRequiredViewAsType(source, R.id.tv_first_title, "field 'tvFirstTitle'", TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // Looked up as a plain View first, so the same reference serves both the field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_send_verification_code, "field 'mTvSendVerificationCode' and method 'onClick'");
    target.mTvSendVerificationCode = Utils.castView(view, R.id.tv_send_verification_code, "field 'mTvSendVerificationCode'", TextView.class);
    view2131301331 = view;
    // The debouncing listener ignores a repeat click that arrives right after the first, so a
    // double tap on send or commit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.captchaVerify = Utils.findRequiredViewAsType(source, R.id.captcha_verify, "field 'captchaVerify'", CaptchaView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlt_back and tv_verify_tip have no field in the activity; they are bound only for their
    // clicks.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify_tip, "method 'onClick'");
    view2131301515 = view;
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
    // A second call fails at once instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.tv_tips = null;
    target.tvBindPhone = null;
    target.tvFirstTitle = null;
    target.editCode = null;
    target.mTvSendVerificationCode = null;
    target.captchaVerify = null;
    target.btn_commit = null;
    target.btn_cancel = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    view2131301331.setOnClickListener(null);
    view2131301331 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131301515.setOnClickListener(null);
    view2131301515 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    this.target = null;
  }
}
