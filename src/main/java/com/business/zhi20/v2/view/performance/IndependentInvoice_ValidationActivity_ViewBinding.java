/*
 * Connects IndependentInvoice_ValidationActivity's annotated fields and click handler to its
 * inflated layout, in Butter Knife's style. The constructor looks up each required view in source,
 * casts it to the field's type and assigns it to target. It then attaches a debouncing listener
 * that forwards to target.onClick on the five clickable views. unbind reverses this, clearing
 * fields and listeners so the activity is no longer referenced.
 */
package com.business.zhi20.v2.view.performance;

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

/**
 * Generic in T so a subclass of the activity can be bound by the same code.
 */
public class IndependentInvoice_ValidationActivity_ViewBinding<T extends IndependentInvoice_ValidationActivity>
    implements Unbinder {

    protected T target;

    /**
     * The clickable views are kept here only so unbind can remove their listeners later.
     */
    private View sendCodeView;

    private View commitView;

    private View changeView;

    private View verifyTipView;

    private View backView;

    /**
     * Must run after the layout is set, since each findRequired call fails when its id is missing.
     * The error text passed names the field or method that needed the view.
     */
    @UiThread
    public IndependentInvoice_ValidationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.bindPhone, "field 'tvBindPhone'",
            TextView.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
        // tv_send_verification_code is both a field and a click source, so one lookup serves both
        // the cast and the listener.
        view = Utils.findRequiredView(source, R.id.tv_send_verification_code,
            "field 'mTvSendVerificationCode' and method 'onClick'");
        target.mTvSendVerificationCode = Utils.castView(view, R.id.tv_send_verification_code, "field 'mTvSendVerificationCode'",
            TextView.class);
        sendCodeView = view;
        // DebouncingOnClickListener filters rapid repeat taps so a double tap does not run onClick
        // twice; for example, the send-code request is not fired twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.captchaVerify = Utils.findRequiredViewAsType(source, R.id.captcha_verify, "field 'captchaVerify'", CaptchaView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
        target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change, "field 'btn_change' and method 'onClick'");
        target.btn_change = Utils.castView(view, R.id.btn_change, "field 'btn_change'", Button.class);
        changeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_verify_tip,
                "field 'tvVerifyTip' and method 'onClick'");
        target.tvVerifyTip = Utils.castView(view, R.id.tv_verify_tip, "field 'tvVerifyTip'",
                TextView.class);
        verifyTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back view comes from the common library's ids and has no field, only a click
        // binding.
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A second call throws, because target is cleared at the end of the first. Fields are nulled
     * before listeners are detached, and target goes last so the guard holds throughout.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mTitleTv = null;
        target.tvBindPhone = null;
        target.editCode = null;
        target.mTvSendVerificationCode = null;
        target.captchaVerify = null;
        target.btn_commit = null;
        target.btn_change = null;
        target.tvVerifyTip = null;
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        changeView.setOnClickListener(null);
        changeView = null;
        verifyTipView.setOnClickListener(null);
        verifyTipView = null;
        backView.setOnClickListener(null);
        backView = null;
        this.target = null;
    }
}
