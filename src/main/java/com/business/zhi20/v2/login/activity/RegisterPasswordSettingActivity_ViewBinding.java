/*
 * Connects the password screen's layout to RegisterPasswordSettingActivity and sends clicks on the
 * back button, the logout text and the confirm button to its onClick. The constructor fills the
 * six view fields and keeps the three clickable views so that unbind can detach their listeners.
 * unbind clears all of them and the target, and throws if it is run again.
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

import com.example.commonlib.R;

public class RegisterPasswordSettingActivity_ViewBinding<T extends RegisterPasswordSettingActivity> implements Unbinder {
  protected T target;

  private View viewRltBack;

  private View viewTvRight2;

  private View viewBtnConfirmRegister;

  @UiThread
  public RegisterPasswordSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Here the unqualified R is the shared library's, so rlt_back resolves there, while the app's
    // own ids below are written with the full package.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    viewRltBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_right2, "field 'tv_right2' and method 'onClick'");
    target.tv_right2 = Utils.castView(view, com.business.zhi20.v2.R.id.tv_right2, "field 'tv_right2'", TextView.class);
    viewTvRight2 = view;
    // All three listeners debounce and forward to the same onClick, which chooses the action by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Required lookups throw with the field's name if an id is missing or the view has another
    // type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtInputNewPwd = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.et_input_new_pwd, "field 'mEtInputNewPwd'", EditText.class);
    target.mEtInputNewPwdAgain = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.et_input_new_pwd_again, "field 'mEtInputNewPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.btn_confirm_register, "field 'btnConfirmRegister' and method 'onClick'");
    target.btnConfirmRegister = Utils.castView(view, com.business.zhi20.v2.R.id.btn_confirm_register, "field 'btnConfirmRegister'", Button.class);
    viewBtnConfirmRegister = view;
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
    // A cleared target means unbind has already run.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.rltBack = null;
    target.tv_right2 = null;
    target.mTvTitle = null;
    target.mEtInputNewPwd = null;
    target.mEtInputNewPwdAgain = null;
    target.btnConfirmRegister = null;

    // Detaching the listeners releases the references each one holds to the activity.
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    viewTvRight2.setOnClickListener(null);
    viewTvRight2 = null;
    viewBtnConfirmRegister.setOnClickListener(null);
    viewBtnConfirmRegister = null;

    this.target = null;
  }
}
