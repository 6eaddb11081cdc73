/*
 * Connects the remarks screen to its layout: each annotated field is found by id in the source
 * view, cast and assigned on the target. The back and commit views get debouncing click listeners
 * that forward to the target's onClick. Those two views are kept so unbind can detach their
 * listeners. Unbind clears every field and may run only once.
 */
package com.business.zhi20.v2.view.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class SupplierReturnRechargeNotificationRemarksActivity_ViewBinding<T extends SupplierReturnRechargeNotificationRemarksActivity> implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listener it attached to the back view.
     */
    private View view2131299306;
    private View view2131296539;

    @UiThread
    public SupplierReturnRechargeNotificationRemarksActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, naming the field in the message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.reject_img_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.reject_text = Utils.findRequiredViewAsType(source, R.id.reject_text, "field 'reject_text'", TextView.class);
        target.reject_editText = Utils.findRequiredViewAsType(source, R.id.reject_editText, "field 'reject_editText'", EditText.class);
        target.reject_text_num = Utils.findRequiredViewAsType(source, R.id.reject_text_num, "field 'reject_text_num'", TextView.class);
        target.reject_img_text = Utils.findRequiredViewAsType(source, R.id.reject_img_text, "field 'reject_img_text'", TextView.class);
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        view2131299306 = view;
        // A debouncing listener ignores a second tap that arrives before the first has been
        // handled, so a quick double tap on commit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
        view2131296539 = view;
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
        // Unbinding twice is an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.recyclerView = null;
        target.reject_text = null;
        target.reject_editText = null;
        target.reject_text_num = null;
        target.reject_img_text = null;

        // Listeners are removed before the references are dropped so the views no longer call into
        // the activity.
        view2131299306.setOnClickListener(null);
        view2131299306 = null;
        view2131296539.setOnClickListener(null);
        view2131296539 = null;

        this.target = null;
    }
}
