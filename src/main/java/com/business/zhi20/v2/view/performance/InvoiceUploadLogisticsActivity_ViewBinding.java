/*
 * Connects InvoiceUploadLogisticsActivity's six annotated view fields and its onClick handler to
 * the inflated layout. The constructor looks up and casts each required view, and adds debouncing
 * listeners on back and commit that forward to target.onClick. unbind clears the fields and
 * listeners once, and throws if it is called again.
 */
package com.business.zhi20.v2.view.performance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

/**
 * Generic in T so a subclass of the activity can reuse these bindings.
 */
public class InvoiceUploadLogisticsActivity_ViewBinding<T extends InvoiceUploadLogisticsActivity>
    implements Unbinder {

    protected T target;

    /**
     * Only back and commit are kept, because they are the only views with listeners for unbind to
     * remove.
     */
    private View backView;

    private View commitView;

    /**
     * The layout must already be set; each required lookup fails if its id is missing from source.
     */
    @UiThread
    public InvoiceUploadLogisticsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.oneTitle = Utils.findRequiredViewAsType(source, R.id.oneTitle, "field 'oneTitle'", TextView.class);
        target.twoTitle = Utils.findRequiredViewAsType(source, R.id.twoTitle, "field 'twoTitle'", TextView.class);
        target.editNumber = Utils.findRequiredViewAsType(source, R.id.editNumber, "field 'editNumber'", EditText.class);
        target.editCompany = Utils.findRequiredViewAsType(source, R.id.editCompany, "field 'editCompany'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
        // Neither clickable view has a field; each is bound for its click only, and the debouncing
        // wrapper drops rapid repeat taps.
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls the six fields, then detaches both listeners, then clears target, so the null check
     * rejects any later call.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mTvTitle = null;
        target.oneTitle = null;
        target.twoTitle = null;
        target.editNumber = null;
        target.editCompany = null;
        target.editPhone = null;

        backView.setOnClickListener(null);
        backView = null;
        commitView.setOnClickListener(null);
        commitView = null;

        this.target = null;
    }
}
