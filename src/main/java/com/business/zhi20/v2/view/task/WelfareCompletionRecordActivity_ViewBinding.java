/*
 * Binds the completion-record screen's title, list, refresh layout and state layout from the
 * inflated view into the activity's fields, and routes debounced clicks on the back row to the
 * activity's onClick; unbind reverses each of these steps so the activity no longer holds the
 * views.
 */
package com.business.zhi20.v2.view.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.loginReview.coustomview.FeedRootRecyclerView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WelfareCompletionRecordActivity_ViewBinding<T extends  WelfareCompletionRecordActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener from the same back view it was attached to.
     */
    private View viewBack;

    @UiThread
    public WelfareCompletionRecordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.feedView, "field 'recyclerView'", FeedRootRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.typeLayout =  Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'",  Zhi20MultipleTypeLayout.class);
        // The back row id comes from the common library's resources, not this module's R;
        // findRequiredView throws if the layout lacks it.
        viewBack = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second unbind call throws here, because the first call nulls target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.typeLayout = null;
        viewBack.setOnClickListener(null);
        viewBack = null;

        this.target = null;
    }
}
