/*
 * Connects the activity's annotated fields and its click handler to views found under the given
 * source view. The constructor looks up each required view and keeps references to tv_manager,
 * rlt_back and tv_commit. It routes clicks from all three through DebouncingOnClickListener to
 * target.OnClick. unbind nulls the fields, removes those listeners and drops target, so a second
 * unbind throws IllegalStateException.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EdSignUpSwapCancelListActivity_ViewBinding<T extends EdSignUpSwapCancelListActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the click listeners from the three clickable views.
     */
    private View view2131301118;
    private View view2131299306;
    private View view2131300851;

    @UiThread
    public EdSignUpSwapCancelListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_manager is both a bound field and a click source, so it is found once, cast for the
        // field and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tManager' and method 'OnClick'");
        target.tManager = Utils.castView(view, R.id.tv_manager, "field 'tManager'", TextView.class);
        this.view2131301118 = view;
        // Each click is forwarded to the same OnClick method, which tells the three views apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // findRequiredViewAsType fails with an exception naming the field when the layout lacks
        // the view or its type differs.
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ticket_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rlvRetailOrder = Utils.findRequiredViewAsType(source, R.id.rlv_ticket_swap_cancel, "field 'rlvRetailOrder'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rlt_back, "method 'OnClick'");
        view2131299306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'OnClick'");
        view2131300851 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target marks bindings already cleared, which makes a second unbind call fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the activity's view fields are null, so its code must not touch them once
        // unbinding has happened.
        target.tvTitle = null;
        target.tManager = null;
        target.typeLayout = null;
        target.smartRefreshLayout = null;
        target.rlvRetailOrder = null;

        view2131301118.setOnClickListener(null);
        view2131301118 = null;
        view2131299306.setOnClickListener(null);
        view2131299306 = null;
        view2131300851.setOnClickListener(null);
        view2131300851 = null;

        this.target = null;
    }
}
