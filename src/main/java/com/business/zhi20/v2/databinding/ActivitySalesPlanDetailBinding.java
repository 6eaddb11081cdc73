/*
 * Exposes the views of the activity_sales_plan_detail layout as final fields and builds instances
 * from that layout. Every inflate overload ends in inflateInternal with the layout id, and every
 * bind overload ends in ViewDataBinding.bind; when the caller gives no component, the default one
 * is filled in. The concrete subclass locates the views and passes them to the protected
 * constructor. The title bar is held as its own nested binding rather than as a plain view.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.workbench.sales_revenue.custom_view.SalesMonthPlanView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public abstract class ActivitySalesPlanDetailBinding extends ViewDataBinding {
    @NonNull
    public final BaseTitleLayoutNewBinding baseTitleLayouts;
    @NonNull
    public final SalesMonthPlanView vSalePlanView;
    @NonNull
    public final Zhi20MultipleTypeLayout zhi20TypeLayout;

    /**
     * Takes the views already located by the subclass, in parameter order. setContainedBinding
     * makes this binding the container of the title binding, which the subclass then drives from
     * its own invalidate and execute steps.
     */
    protected ActivitySalesPlanDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseTitleLayoutNewBinding baseTitleLayouts, SalesMonthPlanView vSalePlanView, Zhi20MultipleTypeLayout zhi20TypeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseTitleLayouts = baseTitleLayouts;
        setContainedBinding(this.baseTitleLayouts);
        this.vSalePlanView = vSalePlanView;
        this.zhi20TypeLayout = zhi20TypeLayout;
    }

    @NonNull
    public static ActivitySalesPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument overload with root null and attachToRoot false, so the inflated
        // tree comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySalesPlanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only fills in the default component; whether the tree is added to root is decided by
        // attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySalesPlanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root. The cast holds because
        // this layout id resolves to this binding type.
        return (ActivitySalesPlanDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sales_plan_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySalesPlanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySalesPlanDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sales_plan_detail, null, false, component);
    }

    public static ActivitySalesPlanDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySalesPlanDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_sales_plan_detail layout for the
        // lookup to return this type.
        return (ActivitySalesPlanDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_sales_plan_detail);
    }
}
