/*
 * Holds typed references to the views of the sales calendar layout. These are an included title
 * bar kept as a nested binding, an image view, two text views, a linear layout, a list, a plain
 * view, a day record view, a month plan view and a multi-state container. Instances come from the
 * static inflate and bind helpers, which hand the layout resource to the data binding library and
 * cast its result. A concrete subclass passes the views to the protected constructor, which stores
 * each in a final field.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.business.zhi20.v2.R;

public abstract class ActivitySalesCalendarBinding extends ViewDataBinding {

    /**
     * Stored as a binding, so the title bar's own bindings are run from this one rather than
     * reached as a plain view.
     */
    @NonNull
    public final BaseTitleLayoutNewBinding baseTitleLayouts;

    @NonNull
    public final android.widget.ImageView ivDownArrow;

    @NonNull
    public final android.widget.LinearLayout llDateWeek;

    @NonNull
    public final android.support.v7.widget.RecyclerView rvDate;

    @NonNull
    public final android.widget.TextView tvDate;

    @NonNull
    public final android.widget.TextView tvTarget;

    /**
     * Declared with the base View type, so callers reach only View methods through it without a
     * cast.
     */
    @NonNull
    public final View vHelper;

    @NonNull
    public final com.business.zhi20.v2.workbench.sales_revenue.custom_view.SalesDayRecordView vSaleDayRecord;

    @NonNull
    public final com.business.zhi20.v2.workbench.sales_revenue.custom_view.SalesMonthPlanView vSalePlanView;

    @NonNull
    public final com.example.commonlib.widget.Zhi20MultipleTypeLayout zhi20TypeLayout;

    protected ActivitySalesCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BaseTitleLayoutNewBinding baseTitleLayouts, android.widget.ImageView ivDownArrow,
        android.widget.LinearLayout llDateWeek, android.support.v7.widget.RecyclerView rvDate,
        android.widget.TextView tvDate, android.widget.TextView tvTarget, View vHelper,
        com.business.zhi20.v2.workbench.sales_revenue.custom_view.SalesDayRecordView vSaleDayRecord,
        com.business.zhi20.v2.workbench.sales_revenue.custom_view.SalesMonthPlanView vSalePlanView,
        com.example.commonlib.widget.Zhi20MultipleTypeLayout zhi20TypeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseTitleLayouts = baseTitleLayouts;
        // Makes the title binding a child of this one, so it is reached by the parent's binding
        // pass.
        setContainedBinding(this.baseTitleLayouts);
        this.ivDownArrow = ivDownArrow;
        this.llDateWeek = llDateWeek;
        this.rvDate = rvDate;
        this.tvDate = tvDate;
        this.tvTarget = tvTarget;
        this.vHelper = vHelper;
        this.vSaleDayRecord = vSaleDayRecord;
        this.vSalePlanView = vSalePlanView;
        this.zhi20TypeLayout = zhi20TypeLayout;
    }

    @NonNull
    public static ActivitySalesCalendarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Default component from the library; attachToRoot false means the root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySalesCalendarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivitySalesCalendarBinding) inflateInternal(inflater, R.layout.activity_sales_calendar, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent is given, so layout parameters are not resolved against a container until the
     * caller adds the view.
     */
    @NonNull
    public static ActivitySalesCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySalesCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivitySalesCalendarBinding) inflateInternal(inflater, R.layout.activity_sales_calendar, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from activity_sales_calendar; the layout id tells the library
     * which binding to build.
     */
    public static ActivitySalesCalendarBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySalesCalendarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivitySalesCalendarBinding)bind(bindingComponent, view, R.layout.activity_sales_calendar);
    }
}
