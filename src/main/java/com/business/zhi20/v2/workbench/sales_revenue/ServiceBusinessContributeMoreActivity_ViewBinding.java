/*
 * ButterKnife binding for the contribution activity: the constructor finds each annotated view by
 * id in source, casts it and assigns it to the target's fields. It also sends back-button clicks
 * through a debouncing listener to target.onClick. unbind nulls those fields, detaches the
 * listener and drops the target.
 */
package com.business.zhi20.v2.workbench.sales_revenue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceBusinessContributeMoreActivity_ViewBinding<T extends ServiceBusinessContributeMoreActivity> implements Unbinder {
    protected T target;

    private View backView;

    @UiThread
    public ServiceBusinessContributeMoreActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // ButterKnife throws if a required view is missing or has a different type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
        target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvSub'", TextView.class);
        target.rightTV = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'rightTV'", TextView.class);
        target.leftTv = Utils.findRequiredViewAsType(source, R.id.tvMoney2, "field 'leftTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        // The back view comes from commonlib's resources; it is kept in a field so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end of unbind, so a second call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTvTitle = null;
        target.tvName = null;
        target.tvSub = null;
        target.rightTV = null;
        target.leftTv = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
