/*
 * Exposes the three views with ids in layout_sales_day_record as typed fields, and offers static
 * factories that inflate that layout or bind to a view already inflated from it. Each factory
 * passes the same layout id to ViewDataBinding, whose runtime builds the concrete subclass and
 * hands the views to the protected constructor.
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

/**
 * Binding for layout_sales_day_record: one final field for each view with an id.
 */
public abstract class LayoutSalesDayRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llToAll;

  @NonNull
  public final RecyclerView rvDayRecord;

  @NonNull
  public final RecyclerView rvTargets;

  /**
   * The concrete subclass passes the views in this parameter order, which differs from slot order:
   * rvDayRecord comes from slot 3 and rvTargets from slot 2.
   */
  protected LayoutSalesDayRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llToAll, RecyclerView rvDayRecord, RecyclerView rvTargets) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llToAll = llToAll;
    this.rvDayRecord = rvDayRecord;
    this.rvTargets = rvTargets;
  }

  @NonNull
  public static LayoutSalesDayRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSalesDayRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the top view. With true, the
    // tree is also added to root.
    return ViewDataBinding.<LayoutSalesDayRecordBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.layout_sales_day_record, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSalesDayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSalesDayRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached result with no parent layout parameters.
    return ViewDataBinding.<LayoutSalesDayRecordBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.layout_sales_day_record, null, false, component);
  }

  public static LayoutSalesDayRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSalesDayRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Only works on a view inflated from this layout. The cast relies on the runtime mapping this
    // layout id to a subclass of this type.
    return (LayoutSalesDayRecordBinding)bind(component, view, com.business.zhi20.v2.R.layout.layout_sales_day_record);
  }
}
