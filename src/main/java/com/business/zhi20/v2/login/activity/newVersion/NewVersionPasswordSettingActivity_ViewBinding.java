/*
 * Connects the activity's fields and click handler to the inflated layout and later releases them.
 * The constructor finds each required view in source, casts it into the matching activity field,
 * and gives the five clickable views a DebouncingOnClickListener that forwards to target.onClick.
 * unbind is meant to run once: it nulls the fields, detaches the listeners and drops target, and a
 * second call throws.
 */
package com.business.zhi20.v2.login.activity.newVersion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.activity.newVersion.customView.PassWordInputView;
import com.example.commonlib.widget.custom.CaptchaView;

public class NewVersionPasswordSettingActivity_ViewBinding<T extends NewVersionPasswordSettingActivity> implements Unbinder {
    /**
     * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;
    /**
     * These five fields keep the clickable views so unbind can remove their listeners. The back
     * view has no activity field and is held only here.
     */
    private View view2131296545;
    private View view2131301331;
    private View view2131301225;
    private View view2131296717;
    private View view2131299306;

    @UiThread
    public NewVersionPasswordSettingActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // findRequiredView fails with this description when the id is missing from the layout. The
        // view is then cast for the field and also kept for unbind.
        View view = Utils.findRequiredView(source, R.id.btn_confirm_register, "field 'btnConfirmRegister' and method 'onClick'");
        target.btnConfirmRegister = Utils.castView(view, R.id.btn_confirm_register, "field 'btnConfirmRegister'", Button.class);
        view2131296545 = view;
        // DebouncingOnClickListener drops rapid repeat taps before forwarding, so one quick double
        // tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.passWordView = Utils.findRequiredViewAsType(source, R.id.pwView, "field 'passWordView'", PassWordInputView.class);
        target.passWordAgainView = Utils.findRequiredViewAsType(source, R.id.pwAgainView, "field 'passWordAgainView'", PassWordInputView.class);
        target.mEtInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_input_account_number, "field 'mEtInputPhoneNumber'", EditText.class);
        target.mEtInputSmsCode = Utils.findRequiredViewAsType(source, R.id.et_input_sms_code, "field 'mEtInputSmsCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_verification_code, "field 'mTvSendVerificationCode' and method 'onClick'");
        target.mTvSendVerificationCode = Utils.castView(view, R.id.tv_send_verification_code, "field 'mTvSendVerificationCode'", TextView.class);
        view2131301331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone_code, "field 'tvPhoneCode' and method 'onClick'");
        target.tvPhoneCode = Utils.castView(view, R.id.tv_phone_code, "field 'tvPhoneCode'", TextView.class);
        view2131301225 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_iv, "field 'clearIv' and method 'onClick'");
        target.clearIv = Utils.castView(view, R.id.clear_iv, "field 'clearIv'", ImageView.class);
        view2131296717 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.captchaVerify = Utils.findRequiredViewAsType(source, R.id.captchaVerify, "field 'captchaVerify'", CaptchaView.class);
        target.captchaFl = Utils.findRequiredViewAsType(source, R.id.captchaImg_layout, "field 'captchaFl'", FrameLayout.class);
        // The back id comes from the common library's R and gets only a click handler, no field.
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        view2131299306 = view;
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
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.btnConfirmRegister = null;
        target.passWordView = null;
        target.passWordAgainView = null;
        target.mEtInputPhoneNumber = null;
        target.mEtInputSmsCode = null;
        target.mTvSendVerificationCode = null;
        target.tvPhoneCode = null;
        target.clearIv = null;
        target.captchaVerify = null;
        target.captchaFl = null;

        // Each listener refers to target, so it is removed before the view reference is dropped.
        view2131296545.setOnClickListener(null);
        view2131296545 = null;
        view2131301331.setOnClickListener(null);
        view2131301331 = null;
        view2131301225.setOnClickListener(null);
        view2131301225 = null;
        view2131296717.setOnClickListener(null);
        view2131296717 = null;
        view2131299306.setOnClickListener(null);
        view2131299306 = null;

        // Cleared last, which marks this binding as used for the guard at the top.
        this.target = null;
    }
}
