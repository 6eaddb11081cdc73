/*
 * Binds GuidePagesActivity's dot row, four dot views, start button and pager from its layout. It
 * forwards start-button taps to the activity's onClick through a debouncing listener. unbind
 * clears those fields, detaches the start listener and drops the target; a second call throws
 * IllegalStateException.
 */
package com.business.zhi20.v2.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class GuidePagesActivity_ViewBinding<T extends GuidePagesActivity> implements Unbinder {
    protected T target;
    /**
     * The same view as target.btnStart, kept here so unbind can still detach the listener after
     * the activity field is cleared.
     */
    private View viewBtnStart;

    @UiThread
    public GuidePagesActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.line1 = Utils.findRequiredViewAsType(source, R.id.line_1, "field 'line1'", LinearLayout.class);
        target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
        target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
        target.view5 = Utils.findRequiredView(source, R.id.view_5, "field 'view5'");
        view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClick'");
        // btnStart is a plain View, so no cast is needed and a view of any type with this id is
        // accepted.
        target.btnStart = view;
        viewBtnStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.pageGuide = Utils.findRequiredViewAsType(source, R.id.page_guide, "field 'pageGuide'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.line1 = null;
        target.view1 = null;
        target.view2 = null;
        target.view3 = null;
        target.view5 = null;
        target.btnStart = null;
        target.pageGuide = null;

        viewBtnStart.setOnClickListener(null);
        viewBtnStart = null;

        this.target = null;
    }
}
