/*
 * Looks up the honor-medal fragment's two lists and tips view in its inflated layout, assigns them
 * to its fields, and sends debounced clicks on the top share button to the fragment's onClick;
 * unbind clears the same set.
 */
package com.business.zhi20.v2.view.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.task.customview.WelfareTipsView;

public class WelfareHonorMedalFragment_ViewBinding<T extends WelfareHonorMedalFragment> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can remove the listener from this exact view.
     */
    private View viewTopShare;

    @UiThread
    public WelfareHonorMedalFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.medalRecycler = Utils.findRequiredViewAsType(source, R.id.medal_list, "field 'medalRecycler'", RecyclerView.class);
        target.recordRecycler = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'recordRecycler'", RecyclerView.class);
        target.tipsView = Utils.findRequiredViewAsType(source, R.id.top_tipsView, "field 'tipsView'", WelfareTipsView.class);
        // Only the view is looked up here; its click goes to onClick, whose switch matches the
        // top_share id.
        viewTopShare = Utils.findRequiredView(source, R.id.top_share, "method 'onClick'");
        viewTopShare.setOnClickListener(new DebouncingOnClickListener() {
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
        // Unbinding twice throws, since target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.medalRecycler = null;
        target.recordRecycler = null;
        target.tipsView = null;
        viewTopShare.setOnClickListener(null);
        viewTopShare = null;

        this.target = null;
    }
}
