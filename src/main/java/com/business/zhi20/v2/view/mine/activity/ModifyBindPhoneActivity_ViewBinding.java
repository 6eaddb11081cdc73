/*
 * Finds each of the activity's view fields by layout id and routes clicks on six views to
 * ModifyBindPhoneActivity.onClick, which tells them apart by view id. The required-view lookups
 * throw when an id is missing from the layout or the view has the wrong type. Each clickable view
 * is also kept in a private field so unbind can detach its listener. unbind nulls every bound
 * field, the stored views and the target, so a second call throws IllegalStateException.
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

public class ModifyBindPhoneActivity_ViewBinding<T extends ModifyBindPhoneActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind. Its null state is what makes a
   * repeated unbind throw.
   */
  protected T target;

  /**
   * Click targets are kept only so unbind can remove their listeners. Nothing else in this class
   * reads them.
   */
  private View view2131301331;

  private View view2131301330;

  private View view2131301515;

  private View view2131296539;

  private View view2131299306;

  private View view2131299310;

  @UiThread
  public ModifyBindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted field name appears in the exception message when the lookup fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAccountTips = Utils.findRequiredViewAsType(source, R.id.tv_account_tips, "field 'tvAccountTips'", TextView.class);
    target.editOldVerifyCode = Utils.findRequiredViewAsType(source, R.id.edit_old_verify_code, "field 'editOldVerifyCode'", EditText.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.et_input_account_number, "field 'editAccount'", EditText.class);
    target.editNewVerifyCode = Utils.findRequiredViewAsType(source, R.id.edit_new_verify_code, "field 'editNewVerifyCode'", EditText.class);
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_phone_code, "field 'tvPhoneCode'", TextView.class);
    // The view is fetched once and used both as the typed field and as the click source, so the
    // field and the listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.tv_send_new_verification_code, "field 'tvsendNewVerigyCode' and method 'onClick'");
    target.tvsendNewVerigyCode = Utils.castView(view, R.id.tv_send_new_verification_code, "field 'tvsendNewVerigyCode'", TextView.class);
    view2131301331 = view;
    // DebouncingOnClickListener filters quick repeated clicks before forwarding. Every listener
    // here calls the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_old_verification_code, "field 'tvsendOldVerigyCode' and method 'onClick'");
    target.tvsendOldVerigyCode = Utils.castView(view, R.id.tv_send_old_verification_code, "field 'tvsendOldVerigyCode'", TextView.class);
    view2131301330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.captchaVerify = Utils.findRequiredViewAsType(source, R.id.captcha_verify, "field 'captchaVerify'", CaptchaView.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_tip, "field 'tvVerifyTip' and method 'onClick'");
    target.tvVerifyTip = Utils.castView(view, R.id.tv_verify_tip, "field 'tvVerifyTip'", TextView.class);
    view2131301515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back and area code rows get a listener but no activity field, so the stored view is the
    // only reference to them here.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_code_la, "method 'onClick'");
    view2131299310 = view;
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
    // Guards against a second unbind, after which target would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views, so onClick must not run
    // after this point.
    target.tvTitle = null;
    target.tvAccountTips = null;
    target.editOldVerifyCode = null;
    target.editAccount = null;
    target.editNewVerifyCode = null;
    target.tvPhoneCode = null;
    target.tvsendNewVerigyCode = null;
    target.tvsendOldVerigyCode = null;
    target.btnCommit = null;
    target.captchaVerify = null;
    target.tvVerifyTip = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    view2131301331.setOnClickListener(null);
    view2131301331 = null;
    view2131301330.setOnClickListener(null);
    view2131301330 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131301515.setOnClickListener(null);
    view2131301515 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131299310.setOnClickListener(null);
    view2131299310 = null;

    this.target = null;
  }
}
