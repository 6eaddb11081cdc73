/*
 * Binds the views of a MarketDirectorRateLevelActivity target to its fields and routes back-button
 * clicks to the target's onClick. The constructor looks up each view by id in the given root and
 * casts it to the field's type. ButterKnife's required lookups throw if an id is absent or the
 * type does not match. unbind then nulls those fields and detaches the click listener, and it may
 * run only once per binding.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketDirectorRateLevelActivity_ViewBinding<T extends MarketDirectorRateLevelActivity>
        implements Unbinder {
    /**
     * Kept so unbind can clear the target's fields; null after unbind marks the binding as already
     * cleared.
     */
    protected T target;

    /**
     * Held so unbind can detach the click listener installed on it.
     */
    private View viewRltBack;

    @UiThread
    public MarketDirectorRateLevelActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.marketList, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
        target.history_toast = Utils.findRequiredViewAsType(source, R.id.history_toast, "field 'history_toast'", TextView.class);
        target.top_toastLayout = Utils.findRequiredViewAsType(source, R.id.top_toastLayout, "field 'top_toastLayout'", LinearLayout.class);
        // The back view's id comes from the com.example.commonlib R class rather than the app's
        // own R.
        viewRltBack = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        // The debouncing listener drops a second tap that arrives before its posted re-enable
        // runs, so a rapid double tap calls onClick once.
        viewRltBack.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second unbind call fails here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.typeLayout = null;
        target.history_toast = null;
        target.top_toastLayout = null;

        // Removing the listener stops the view from keeping a reference to the released target.
        viewRltBack.setOnClickListener(null);
        viewRltBack = null;
    }
}
