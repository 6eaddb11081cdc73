/*
 * Wires PrivacyListActivity's title, RecyclerView and bottom row fields to views found in the
 * source view and sends back-button clicks to target.onClick. Lookups use the required-view
 * helpers, which fail with the given description when an id is missing. unbind clears the fields
 * and the listener, and a second call throws.
 */
package com.business.zhi20.v2.view.mine.exportInformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.exportInformation.coustomview.ItemPrivacyView;

public class PrivacyListActivity_ViewBinding<T extends PrivacyListActivity>  implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove its listener; the back button has no field in the activity.
     */
    private View backView;

    @UiThread
    public PrivacyListActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.group_bottom = Utils.findRequiredViewAsType(source, R.id.group_bottom, "field 'group_bottom'", ItemPrivacyView.class);

        View view;
        // The back button id comes from the commonlib R class, not the app's own R.
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        backView = view;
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
        // target is nulled at the end of unbind, so calling it twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.recyclerView = null;
        target.group_bottom = null;

        // Removing the listener drops its reference to target after unbinding.
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
