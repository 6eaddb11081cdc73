/*
 * Binds ScanChoseTicketTypeActivity's title and list fields from a source view and attaches a
 * debouncing back-area listener that calls the activity's onClick. unbind nulls both fields,
 * removes the listener and throws if it is called a second time.
 */
package com.business.zhi20.v2.view.mine.myReward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class ScanChoseTicketTypeActivity_ViewBinding<T extends ScanChoseTicketTypeActivity> implements Unbinder {
    protected T bindingTarget;

    private View rltBackView;

    @UiThread
    public ScanChoseTicketTypeActivity_ViewBinding(final T target, View source) {
        this.bindingTarget = target;


        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tickList, "field 'recyclerView'", RecyclerView.class);

        // Only a listener is attached for the back area, with no field; its id comes from the
        // common library's R.
        View view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        rltBackView = view;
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
        T target = this.bindingTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mTvTitle = null;
        target.recyclerView = null;

        // The listener is removed before the reference is dropped, so the view no longer holds a
        // listener that captures the activity.
        rltBackView.setOnClickListener(null);
        rltBackView = null;

        this.bindingTarget = null;
    }
}
