/*
 * Connects MobileBindVersionPhoneCodeActivity's annotated fields and click handler to its layout.
 * The constructor finds each required view, writes it to the activity, and gives the back arrow,
 * send button and country code label listeners that call onClick. unbind sets the fields to null
 * and removes those listeners, and may be called only once.
 */
package com.business.zhi20.v2.login.activity.newVersion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.CaptchaView;

public class MobileBindVersionPhoneCodeActivity_ViewBinding<T extends MobileBindVersionPhoneCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from the same view.
   */
  private View viewSendBtn;

  private View viewTvPhoneCode;

  private View viewIvBack;

  @UiThread
  public MobileBindVersionPhoneCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topGroup = Utils.findRequiredViewAsType(source, R.id.topGroup, "field 'topGroup'", ViewGroup.class);
    // The field is a plain View, so no type check is needed.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.topView, "field 'viewStatusBar'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    // The send button is both a field and a click target: it is found once, then castView checks
    // that it is a Button and throws otherwise.
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onClick'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", Button.class);
    viewSendBtn = view;
    // Each listener forwards to onClick, which picks the action by view id; the debouncing base
    // ignores fast repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_code, "field 'tvPhoneCode' and method 'onClick'");
    target.tvPhoneCode = Utils.castView(view, R.id.tv_phone_code, "field 'tvPhoneCode'", TextView.class);
    viewTvPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.et_input_account_number, "field 'editPhone'", EditText.class);
    target.captchaVerify = Utils.findRequiredViewAsType(source, R.id.captchaVerify, "field 'captchaVerify'", CaptchaView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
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
    // Throws on a second call, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topGroup = null;
    target.viewStatusBar = null;
    target.titleText = null;
    target.sendBtn = null;
    target.tvPhoneCode = null;
    target.editPhone = null;
    target.captchaVerify = null;

    // Removing the listeners releases the anonymous classes that reference the activity.
    viewSendBtn.setOnClickListener(null);
    viewSendBtn = null;
    viewTvPhoneCode.setOnClickListener(null);
    viewTvPhoneCode = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    this.target = null;
  }
}
