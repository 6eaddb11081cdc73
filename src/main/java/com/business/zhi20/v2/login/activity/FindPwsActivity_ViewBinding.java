/*
 * Connects FindPwsActivity's view fields to the views in its layout and routes taps from eight
 * views to the activity's onViewClicked or onClick handlers. The constructor looks up each view by
 * id and assigns it to the matching activity field. For each clickable view it also keeps a
 * private reference, so that unbind can later detach the listener. unbind reverses the
 * constructor: it nulls every activity field, clears each stored listener and drops the target, so
 * it must run once after construction and not again.
 */
package com.business.zhi20.v2.login.activity;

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
import com.example.commonlib.widget.custom.CaptchaView;

public class FindPwsActivity_ViewBinding<T extends FindPwsActivity> implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    protected T target;
    /**
     * Views that were given a click listener, kept only so unbind can remove it. Where the
     * activity also has a field for the view, both refer to the same object.
     */
    private View viewSendVerificationCode;
    private View viewPhoneCode;
    private View viewClearIv;
    private View viewVerifyTip;
    private View viewBtnCommit;
    private View viewBack;
    private View viewLayoutPhone;
    private View viewLayoutEmail;

    @UiThread
    public FindPwsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view. Each is looked up once with a description naming both
        // the field and the handler, so a missing id reports both in its error; it is then cast
        // for the field.
        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTitleLine = Utils.findRequiredView(source, R.id.iv_top_title_line, "field 'mTitleLine'");
        target.mEtInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_input_account_number, "field 'mEtInputPhoneNumber'", EditText.class);
        target.mEtInputSmsCode = Utils.findRequiredViewAsType(source, R.id.et_input_sms_code, "field 'mEtInputSmsCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_verification_code, "field 'mTvSendVerificationCode' and method 'onViewClicked'");
        // castView checks the type after the lookup, so a view with this id that is not a TextView
        // fails here rather than at a later use.
        target.mTvSendVerificationCode = Utils.castView(view, R.id.tv_send_verification_code, "field 'mTvSendVerificationCode'", TextView.class);
        viewSendVerificationCode = view;
        // DebouncingOnClickListener drops a tap that arrives before an earlier debounced tap has
        // been handled, so a quick double tap on send-code reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvPhoneLine = Utils.findRequiredView(source, R.id.view_phone_line, "field 'mTvPhoneLine'");
        target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
        target.mTvEmailLine = Utils.findRequiredView(source, R.id.view_email_line, "field 'mTvEmailLine'");
        view = Utils.findRequiredView(source, R.id.tv_phone_code, "field 'tvPhoneCode' and method 'onViewClicked'");
        target.tvPhoneCode = Utils.castView(view, R.id.tv_phone_code, "field 'tvPhoneCode'", TextView.class);
        viewPhoneCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.phoneCode_line = Utils.findRequiredView(source, R.id.v_phone_line, "field 'phoneCode_line'");
        view = Utils.findRequiredView(source, R.id.clear_iv, "field 'clearIv' and method 'onViewClicked'");
        target.clearIv = Utils.castView(view, R.id.clear_iv, "field 'clearIv'", ImageView.class);
        viewClearIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // captchaVerify is only bound, with no listener, so this class does not route its clicks.
        target.captchaVerify = Utils.findRequiredViewAsType(source, R.id.captchaVerify, "field 'captchaVerify'", CaptchaView.class);
        // Unlike its neighbours, the verify tip goes to onClick, not onViewClicked, so handling
        // for it belongs in that method.
        view = Utils.findRequiredView(source, R.id.tv_verify_tip, "field 'tvVerifyTip' and method 'onClick'");
        target.tvVerifyTip = Utils.castView(view, R.id.tv_verify_tip, "field 'tvVerifyTip'", TextView.class);
        viewVerifyTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onViewClicked'");
        target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
        viewBtnCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.captchaFl = Utils.findRequiredViewAsType(source, R.id.captchaImg_layout, "field 'captchaFl'", FrameLayout.class);
        // The back control's id comes from the common library's R rather than this module's, so
        // the layout must include that library view. A tap calls onClick first and then
        // onViewClicked with the same view.
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick' and method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
                target.onViewClicked(p0);
            }
        });
        // The phone and email rows are bound only for clicks. The activity has no field for them,
        // so only these private references keep them.
        view = Utils.findRequiredView(source, R.id.layout_phone, "method 'onViewClicked'");
        viewLayoutPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_email, "method 'onViewClicked'");
        viewLayoutEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails fast here instead of reaching the null view references below.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mTitleLine = null;
        target.mEtInputPhoneNumber = null;
        target.mEtInputSmsCode = null;
        target.mTvSendVerificationCode = null;
        target.mTvPhone = null;
        target.mTvPhoneLine = null;
        target.mTvEmail = null;
        target.mTvEmailLine = null;
        target.tvPhoneCode = null;
        target.phoneCode_line = null;
        target.clearIv = null;
        target.captchaVerify = null;
        target.tvVerifyTip = null;
        target.btn_commit = null;
        target.captchaFl = null;

        // Listeners are removed before the references are dropped, so the anonymous listeners,
        // which capture the activity, no longer keep it reachable from the views.
        viewSendVerificationCode.setOnClickListener(null);
        viewSendVerificationCode = null;
        viewPhoneCode.setOnClickListener(null);
        viewPhoneCode = null;
        viewClearIv.setOnClickListener(null);
        viewClearIv = null;
        viewVerifyTip.setOnClickListener(null);
        viewVerifyTip = null;
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewLayoutPhone.setOnClickListener(null);
        viewLayoutPhone = null;
        viewLayoutEmail.setOnClickListener(null);
        viewLayoutEmail = null;

        // Clearing target last marks this binding as spent for the check at the top.
        this.target = null;
    }
}
