/*
 * Connects ReturnApplyForVerificationActivity's annotated view fields to the views under a given
 * root and routes clicks on seven views to its onClick. The constructor finds each view by id and
 * checks its type. It also keeps every click-bound view in a field so unbind can later remove that
 * view's listener. unbind nulls the activity's view fields, detaches the listeners and drops the
 * target, and a second call throws.
 */
package com.business.zhi20.v2.view.refund;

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

public class ReturnApplyForVerificationActivity_ViewBinding<T extends ReturnApplyForVerificationActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; null here marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * These seven fields each keep one view that received a click listener, in binding order: send
   * code, commit, change, tip, back, phone tab, email tab.
   */
  private View view2131301331;

  private View view2131296539;

  private View view2131296538;

  private View view2131301515;

  private View view2131299306;

  private View view2131297987;

  private View view2131297985;

  @UiThread
  public ReturnApplyForVerificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvPhoneLine = Utils.findRequiredView(source, R.id.view_phone_line, "field 'mTvPhoneLine'");
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvEmailLine = Utils.findRequiredView(source, R.id.view_email_line, "field 'mTvEmailLine'");
    target.tvBindPhoneOrEmail = Utils.findRequiredViewAsType(source, R.id.bindPhoneOrEmail, "field 'tvBindPhoneOrEmail'", TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_sendVerificationCode, "field 'mTvSendVerificationCode' and method 'onClick'");
    target.mTvSendVerificationCode = Utils.castView(view, R.id.tv_sendVerificationCode, "field 'mTvSendVerificationCode'", TextView.class);
    view2131301331 = view;
    // DebouncingOnClickListener drops repeated clicks that come too close together, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.captchaVerify = Utils.findRequiredViewAsType(source, R.id.captchaVerify, "field 'captchaVerify'", CaptchaView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btn_change' and method 'onClick'");
    target.btn_change = Utils.castView(view, R.id.btn_change, "field 'btn_change'", Button.class);
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify_tip, "field 'tvVerifyTip' and method 'onClick'");
    target.tvVerifyTip = Utils.castView(view, R.id.tv_verify_tip, "field 'tvVerifyTip'", TextView.class);
    view2131301515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view's id comes from commonlib's R rather than this module's; it has no field, only
    // the click.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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

  /**
   * Must run at most once, since a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mTvPhone = null;
    target.mTvPhoneLine = null;
    target.mTvEmail = null;
    target.mTvEmailLine = null;
    target.tvBindPhoneOrEmail = null;
    target.editCode = null;
    target.mTvSendVerificationCode = null;
    target.captchaVerify = null;
    target.btn_commit = null;
    target.btn_change = null;
    target.tvVerifyTip = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    view2131301331.setOnClickListener(null);
    view2131301331 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131301515.setOnClickListener(null);
    view2131301515 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131297987.setOnClickListener(null);
    view2131297987 = null;
    view2131297985.setOnClickListener(null);
    view2131297985 = null;

    // Cleared last; this null is what the check at the top of unbind tests.
    this.target = null;
  }
}
