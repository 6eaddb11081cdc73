/*
 * Connects a ShippingPointsActivity to its views through ButterKnife helpers and sends clicks on
 * the back control to the activity's onClick. The constructor finds each required view inside
 * source and assigns it to a field on the target. unbind reverses this: it nulls those fields,
 * detaches the click listener and drops the target. unbind can succeed only once per binding,
 * because a second call finds the target already null and throws.
 */
package com.business.zhi20.v2.view.performance;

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

public class ShippingPointsActivity_ViewBinding<T extends ShippingPointsActivity> implements Unbinder {
    /**
     * Held until unbind so the fields can be cleared later; null afterward marks the binding as
     * released.
     */
    protected T target;
    /**
     * Kept as a field so unbind can remove the click listener installed here.
     */
    private View rltBackView;

    @UiThread
    public ShippingPointsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shipping_points_recycler, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.shipping_points_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
        target.shipping_number = Utils.findRequiredViewAsType(source, R.id.shipping_number, "field 'shipping_number'", TextView.class);
        target.shipping_title = Utils.findRequiredViewAsType(source, R.id.shipping_title, "field 'shipping_title'", TextView.class);
        // The back control's id comes from the common library's R class, not this module's.
        rltBackView = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        // The debouncing listener collapses rapid repeated taps into a single onClick call.
        rltBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.typeLayout = null;
        target.shipping_number = null;
        target.shipping_title = null;

        // Removing the listener drops the anonymous class that holds a reference back to the
        // activity.
        rltBackView.setOnClickListener(null);
        rltBackView = null;

        this.target = null;
    }
}
