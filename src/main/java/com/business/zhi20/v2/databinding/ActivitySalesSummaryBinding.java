/*
 * Exposes the views of the activity_sales_summary layout as final fields, including the title bar
 * as a nested binding. Instances are produced by inflating or binding that layout. The inflate and
 * bind overloads each fill in the default component when none is passed, then end in
 * inflateInternal or ViewDataBinding.bind with the layout id. A concrete subclass supplies the
 * located views to the protected constructor in parameter order.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySalesSummaryBinding extends ViewDataBinding {
    @NonNull
    public final BaseTitleLayoutNewBinding baseTitleLayout;
    @NonNull
    public final LinearLayout llSort;
    @NonNull
    public final LinearLayout llTitle;
    /**
     * rvGoodsList and rvGoodsTypeList share the same type, so only their constructor positions
     * keep them apart.
     */
    @NonNull
    public final RecyclerView rvGoodsList;
    @NonNull
    public final RecyclerView rvGoodsTypeList;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final TextView tvSort;
    @NonNull
    public final TextView tvToAll;
    @NonNull
    public final TextView tvToDay;
    @NonNull
    public final TextView tvToMonth;
    @NonNull
    public final TextView tvToYear;
    @NonNull
    public final Zhi20MultipleTypeLayout zhi20TypeLayout;

    /**
     * Parameters follow field order. Both RecyclerViews share a type, and so do the five
     * TextViews, so a swapped argument would compile and silently cross the fields.
     */
    protected ActivitySalesSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseTitleLayoutNewBinding baseTitleLayout, LinearLayout llSort, LinearLayout llTitle, RecyclerView rvGoodsList, RecyclerView rvGoodsTypeList, SmartRefreshLayout smartRefreshLayout, TextView tvSort, TextView tvToAll, TextView tvToDay, TextView tvToMonth, TextView tvToYear, Zhi20MultipleTypeLayout zhi20TypeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseTitleLayout = baseTitleLayout;
        // Links the title binding to this one as its container, using the field that was just
        // assigned.
        setContainedBinding(this.baseTitleLayout);
        this.llSort = llSort;
        this.llTitle = llTitle;
        this.rvGoodsList = rvGoodsList;
        this.rvGoodsTypeList = rvGoodsTypeList;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvSort = tvSort;
        this.tvToAll = tvToAll;
        this.tvToDay = tvToDay;
        this.tvToMonth = tvToMonth;
        this.tvToYear = tvToYear;
        this.zhi20TypeLayout = zhi20TypeLayout;
    }

    @NonNull
    public static ActivitySalesSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument overload with root null and attachToRoot false, so the tree
        // comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySalesSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only fills in the default component; attachToRoot decides whether the tree is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySalesSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root. The cast holds because
        // this layout id resolves to this binding type.
        return (ActivitySalesSummaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sales_summary, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySalesSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so no parent layout params are applied to the returned
        // tree.
        return (ActivitySalesSummaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sales_summary, null, false, component);
    }

    public static ActivitySalesSummaryBinding bind(@NonNull View view) {
        // Fills in the default component and defers to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySalesSummaryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_sales_summary layout for the lookup to
        // return this type.
        return (ActivitySalesSummaryBinding) ViewDataBinding.bind(component, view, R.layout.activity_sales_summary);
    }
}
