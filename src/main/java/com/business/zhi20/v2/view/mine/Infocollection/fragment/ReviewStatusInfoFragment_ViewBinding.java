/*
 * Connects ReviewStatusInfoFragment's annotated fields to views in the inflated layout and sends
 * clicks on the commit and support views to its onClick. The constructor looks up every view, and
 * unbind clears the fields and detaches the listeners exactly once. The commit view is both a
 * bound field and a click target; the support view is only a click target.
 */
package com.business.zhi20.v2.view.mine.Infocollection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.CenterTextView;

public class ReviewStatusInfoFragment_ViewBinding<T extends ReviewStatusInfoFragment> implements Unbinder {
    protected T target;
    /**
     * Both references exist only so that unbind can detach the listeners.
     */
    private View tvCommitView;
    private View tvKefuView;


    @UiThread
    public ReviewStatusInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.lltCommitSuccess = Utils.findRequiredViewAsType(source, R.id.llt_commit_success, "field 'lltCommitSuccess'", LinearLayout.class);


        target.lltCommitFail = Utils.findRequiredViewAsType(source, R.id.llt_commit_fail, "field 'lltCommitFail'", LinearLayout.class);

        target.llt_commit_update = Utils.findRequiredViewAsType(source, R.id.llt_commit_update, "field 'llt_commit_update'", LinearLayout.class);


        target.lltSuccess = Utils.findRequiredViewAsType(source, R.id.llt_success, "field 'lltSuccess'", LinearLayout.class);


        // The view with id tv_commit is stored as tvStatus, whose text initData changes, and also
        // receives the click listener.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvStatus' and method 'onClick'");
        target.tvStatus = Utils.castView(view, R.id.tv_commit, "field 'tvStatus'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        target.tvAuditFailReason = Utils.findRequiredViewAsType(source, R.id.tv_audit_fail_reason, "field 'tvAuditFailReason'", TextView.class);


        target.tvAuditWaiting = Utils.findRequiredViewAsType(source, R.id.tv_audit_waiting, "field 'tvAuditWaiting'", CenterTextView.class);

        target.tv_info_update = Utils.findRequiredViewAsType(source, R.id.tv_info_update, "field 'tv_info_update'", CenterTextView.class);


        // No field is bound here, so the view is kept only in tvKefuView for later listener
        // removal.
        view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onClick'");
        tvKefuView = view;
        // The debouncing listener drops extra clicks that arrive right after one is handled, so a
        // quick double tap calls onClick only once.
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
        // Calling unbind a second time throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lltCommitSuccess = null;
        target.lltCommitFail = null;
        target.llt_commit_update = null;
        target.lltSuccess = null;
        target.tvStatus = null;
        target.tvAuditFailReason = null;
        target.tvAuditWaiting = null;
        target.tv_info_update = null;

        // Detaching the listeners breaks the reference from the views back to the fragment held by
        // the anonymous listener classes.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        tvKefuView.setOnClickListener(null);
        tvKefuView = null;


        this.target = null;
    }
}
