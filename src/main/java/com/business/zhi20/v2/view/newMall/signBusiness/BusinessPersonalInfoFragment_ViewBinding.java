/*
 * Binds BusinessPersonalInfoFragment's lists, title and content labels, left icon and text,
 * ID-card section, scroll view and commit button to layout views by id. Two views, tv_commit and
 * llt_audit_info, forward clicks to the same onClick, which must tell them apart by view id.
 * llt_audit_info has no field on the fragment and is kept only here so its listener can be
 * removed. unbind nulls every field and detaches both listeners, and may run only once.
 */
package com.business.zhi20.v2.view.newMall.signBusiness;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class BusinessPersonalInfoFragment_ViewBinding<T extends BusinessPersonalInfoFragment> implements Unbinder {
    protected T target;
    private View lltAuditInfoView;
    private View tvCommitView;

    @UiThread
    public BusinessPersonalInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_personal_info, "field 'recyclerView'", RecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTContent'", TextView.class);
        target.ivCommonLeft = Utils.findRequiredViewAsType(source, R.id.iv_common_iv_left, "field 'ivCommonLeft'", ImageView.class);
        target.mTvCommonLeft = Utils.findRequiredViewAsType(source, R.id.tv_common_iv_left, "field 'mTvCommonLeft'", TextView.class);
        target.rlvIdCardInfo = Utils.findRequiredViewAsType(source, R.id.rlv_id_card_info, "field 'rlvIdCardInfo'", RecyclerView.class);
        // lltIdCardInfo is bound as a plain View without a cast, so any view type at this id is
        // accepted.
        target.lltIdCardInfo = Utils.findRequiredView(source, R.id.llt_pid_card_info, "field 'lltIdCardInfo'");
        // One local is reused for both clickable views; each is also stored in its own field
        // before the variable is overwritten.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
        target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        // Bound only for its click; its description names just the method, so a missing id reports
        // that onClick could not be wired.
        view = Utils.findRequiredView(source, R.id.llt_audit_info, "method 'onClick'");
        lltAuditInfoView = view;
        // Debounced the same way as commit, so one click is handled per main-thread pass.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.recyclerView = null;
        target.mTvTitle = null;
        target.mTvTContent = null;
        target.ivCommonLeft = null;
        target.mTvCommonLeft = null;
        target.rlvIdCardInfo = null;
        target.lltIdCardInfo = null;
        target.mTvCommit = null;
        target.nestedScrollView = null;

        // Both stored click views must be detached, since each listener captures the fragment.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        lltAuditInfoView.setOnClickListener(null);
        lltAuditInfoView = null;

        this.target = null;
    }
}
