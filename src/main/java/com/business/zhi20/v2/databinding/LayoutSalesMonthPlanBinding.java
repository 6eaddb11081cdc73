/*
 * Exposes the seven views with ids in layout_sales_month_plan as typed fields, and offers static
 * factories that inflate that layout or bind to a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The runtime
 * then builds the concrete subclass, which passes the found views to the protected constructor.
 * The fields are final and set once, so they can be read as soon as a factory returns.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for layout_sales_month_plan: one final field for each view with an id.
 */
public abstract class LayoutSalesMonthPlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDownArrow;

  @NonNull
  public final LinearLayout llToAll;

  @NonNull
  public final RecyclerView rvPlanList;

  @NonNull
  public final TextView tvAllPlan;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final LinearLayout webLayout;

  /**
   * Used by the concrete subclass. The first three arguments go to ViewDataBinding, and the views
   * must come in field order so that, for example, the fifth view lands in tvAllPlan.
   */
  protected LayoutSalesMonthPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivArrow, ImageView ivDownArrow, LinearLayout llToAll, RecyclerView rvPlanList, TextView tvAllPlan, TextView tvPlanTitle, LinearLayout webLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivDownArrow = ivDownArrow;
    this.llToAll = llToAll;
    this.rvPlanList = rvPlanList;
    this.tvAllPlan = tvAllPlan;
    this.tvPlanTitle = tvPlanTitle;
    this.webLayout = webLayout;
  }

  @NonNull
  public static LayoutSalesMonthPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which stays null unless the app sets
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSalesMonthPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the top view. With true,
    // the inflated tree is also added to root.
    return ViewDataBinding.<LayoutSalesMonthPlanBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.layout_sales_month_plan, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSalesMonthPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSalesMonthPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<LayoutSalesMonthPlanBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.layout_sales_month_plan, null, false, component);
  }

  public static LayoutSalesMonthPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSalesMonthPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Only works on a view inflated from this layout. The cast relies on the runtime mapping this
    // layout id to a subclass of this type.
    return (LayoutSalesMonthPlanBinding)bind(component, view, com.business.zhi20.v2.R.layout.layout_sales_month_plan);
  }
}
