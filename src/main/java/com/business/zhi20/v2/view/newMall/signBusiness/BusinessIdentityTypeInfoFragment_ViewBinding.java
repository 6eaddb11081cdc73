/*
 * Connects BusinessIdentityTypeInfoFragment's view fields to views in its inflated layout by id,
 * and routes tv_commit clicks to the fragment's onClick. unbind clears all fields and the
 * listener.
 */
package com.business.zhi20.v2.view.newMall.signBusiness;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class BusinessIdentityTypeInfoFragment_ViewBinding<T extends BusinessIdentityTypeInfoFragment> implements Unbinder {
    protected T target;
    private View tvCommitView;

    @UiThread
    public BusinessIdentityTypeInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing id or wrong view class throws here, with a message naming the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_identity_type, "field 'recyclerView'", RecyclerView.class);
        target.rltNoData = Utils.findRequiredViewAsType(source, R.id.rlt_no_data, "field 'rltNoData'", RelativeLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
        target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        tvCommitView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
        // quick double tap calls onClick once.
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
        // unbind may run once; a second call throws because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.recyclerView = null;
        target.rltNoData = null;
        target.mTvCommit = null;

       // Removing the listener drops the view's reference to the fragment so the fragment can be
       // released.
       tvCommitView.setOnClickListener(null);
        tvCommitView = null;

        this.target = null;
    }
}
