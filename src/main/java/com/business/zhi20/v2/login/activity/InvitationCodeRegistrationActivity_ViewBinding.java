/*
 * ButterKnife Unbinder for InvitationCodeRegistrationActivity. The constructor looks up each
 * required view in source, casts it where a typed field needs it, and writes it into the
 * activity's fields. Six views also get a DebouncingOnClickListener that forwards the click to
 * onViewClicked. Each of those six views is kept in a private field so unbind can remove its
 * listener later. findRequiredView fails if an id is missing, so the layout must contain every id
 * listed here, including rlt_back from the common library's R.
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

public class InvitationCodeRegistrationActivity_ViewBinding<T extends InvitationCodeRegistrationActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to mark the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listeners. rlt_back and btn_change are bound to the
   * click method only, with no activity field.
   */
  private View rightTitleView;
  private View tvSendCodeView;
  private View tvVerifyTipView;
  private View btnCommitView;
  private View backView;
  private View changeView;

  @UiThread
  public InvitationCodeRegistrationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view before it is stored in its own field.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTitleLine = Utils.findRequiredView(source, R.id.iv_top_title_line, "field 'mTitleLine'");
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.tv_right, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs a reset it posts
    // after an accepted click, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_input_account_number, "field 'mEtInputPhoneNumber'", EditText.class);
    target.mEtInputSmsCode = Utils.findRequiredViewAsType(source, R.id.et_input_sms_code, "field 'mEtInputSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_verification_code, "field 'mTvSendVerificationCode' and method 'onViewClicked'");
    target.mTvSendVerificationCode = Utils.castView(view, R.id.tv_send_verification_code, "field 'mTvSendVerificationCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rltCodeCommit = Utils.findRequiredViewAsType(source, R.id.rlt_code_la, "field 'rltCodeCommit'", RelativeLayout.class);
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_phone_code, "field 'tvPhoneCode'", TextView.class);
    target.captchaVerify = Utils.findRequiredViewAsType(source, R.id.captchaVerify, "field 'captchaVerify'", CaptchaView.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_tip, "field 'tvVerifyTip' and method 'onViewClicked'");
    target.tvVerifyTip = Utils.castView(view, R.id.tv_verify_tip, "field 'tvVerifyTip'", TextView.class);
    tvVerifyTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onViewClicked'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This id comes from the common library's R rather than the app's, matching the case label in
    // onViewClicked.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onViewClicked'");
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields bound in the constructor are cleared; the activity's other fields are
    // left as they are.
    target.mTvTitle = null;
    target.mTitleLine = null;
    target.rightTitle = null;
    target.mEtInputPhoneNumber = null;
    target.mEtInputSmsCode = null;
    target.mTvSendVerificationCode = null;
    target.rltCodeCommit = null;
    target.tvPhoneCode = null;
    target.captchaVerify = null;
    target.tvVerifyTip = null;
    target.btn_commit = null;

    // Removing each listener drops the reference that the view holds to the activity through the
    // anonymous listener.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvVerifyTipView.setOnClickListener(null);
    tvVerifyTipView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    backView.setOnClickListener(null);
    backView = null;
    changeView.setOnClickListener(null);
    changeView = null;

    // Clearing target last makes any later unbind call fail the guard above.
    this.target = null;
  }
}
