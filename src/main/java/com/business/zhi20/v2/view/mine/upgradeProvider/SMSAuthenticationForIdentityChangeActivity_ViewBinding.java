/*
 * Binds the views and clicks of SMSAuthenticationForIdentityChangeActivity to a given root view.
 * The constructor looks up each required view by id, stores seven of them in the activity's
 * fields, and gives five a debouncing click listener that forwards to target.onClick. It keeps its
 * own references to those five clicked views so unbind can detach their listeners. unbind clears
 * the fields and listeners and may run only once.
 */
package com.business.zhi20.v2.view.mine.upgradeProvider;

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

public class SMSAuthenticationForIdentityChangeActivity_ViewBinding<T extends SMSAuthenticationForIdentityChangeActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; a null here means the bindings were already released.
   */
  protected T target;

  /**
   * These view references are kept only so unbind can remove each click listener.
   */
  private View viewSendVerificationCode;

  private View viewConfirm;

  private View viewBack;

  private View viewChange;

  private View viewTips;

  /**
   * The description strings passed to the lookups name the field or method, and appear in the
   * error raised when a view is missing or has the wrong type.
   */
  @UiThread
  public SMSAuthenticationForIdentityChangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tvRole, "field 'tvRole'", TextView.class);
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tvBindPhone, "field 'tvBindPhone'", TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
    // The send-code view is both a field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tvSendVerificationCode, "field 'mTvSendVerificationCode' and method 'onClick'");
    target.mTvSendVerificationCode = Utils.castView(view, R.id.tvSendVerificationCode, "field 'mTvSendVerificationCode'", TextView.class);
    viewSendVerificationCode = view;
    // All five click targets route into the single target.onClick switch through debouncing
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.captchaVerify = Utils.findRequiredViewAsType(source, R.id.captchaVerify, "field 'captchaVerify'", CaptchaView.class);
    // The confirm button is looked up with an id from a different R class, the same id the
    // activity's annotations and switch use.
    view = Utils.findRequiredView(source, com.elvato.commercialcollege.R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, com.elvato.commercialcollege.R.id.tvConfirm, "field 'tvConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rlt_back, btn_change and tips_iv are bound for clicks only, with no field on the target.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onClick'");
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tips_iv, "method 'onClick'");
    viewTips = view;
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
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views once they are unbound.
    target.mTitleTv = null;
    target.tvRole = null;
    target.tvBindPhone = null;
    target.editCode = null;
    target.mTvSendVerificationCode = null;
    target.captchaVerify = null;
    target.tvConfirm = null;

    // Listeners are removed before the references are dropped, so after this no click reaches the
    // activity.
    viewSendVerificationCode.setOnClickListener(null);
    viewSendVerificationCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
    viewTips.setOnClickListener(null);
    viewTips = null;

    this.target = null;
  }
}
