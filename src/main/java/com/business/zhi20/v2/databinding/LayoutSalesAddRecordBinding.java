/*
 * Gives typed access to the single view with an id in layout_sales_add_record, plus static
 * factories that inflate that layout or bind to a view already inflated from it. All factories
 * route through ViewDataBinding with the same layout id, and the runtime builds the concrete
 * subclass that fills the field.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Binding for layout_sales_add_record: one final field for each view with an id.
 */
public abstract class LayoutSalesAddRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAdd;

  /**
   * Used by the concrete subclass, which passes the view it found for llAdd. The other three
   * arguments go to ViewDataBinding.
   */
  protected LayoutSalesAddRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAdd = llAdd;
  }

  @NonNull
  public static LayoutSalesAddRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSalesAddRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the top view. With true,
    // the tree is also added to root.
    return ViewDataBinding.<LayoutSalesAddRecordBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.layout_sales_add_record, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSalesAddRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSalesAddRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the result detached, with no parent layout parameters.
    return ViewDataBinding.<LayoutSalesAddRecordBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.layout_sales_add_record, null, false, component);
  }

  public static LayoutSalesAddRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSalesAddRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Only works on a view inflated from this layout. The cast relies on the runtime mapping this
    // layout id to a subclass of this type.
    return (LayoutSalesAddRecordBinding)bind(component, view, com.business.zhi20.v2.R.layout.layout_sales_add_record);
  }
}
