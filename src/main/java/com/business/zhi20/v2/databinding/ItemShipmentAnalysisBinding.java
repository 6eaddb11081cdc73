/*
 * Exposes the seven id-bearing views of the item_shipment_analysis layout as final public fields.
 * It offers static factories that either inflate that layout or bind to a view already inflated
 * from it. Every path ends in a ViewDataBinding call with R.layout.item_shipment_analysis and
 * casts the result to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.PingFangBoldTextView;

public abstract class ItemShipmentAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final PingFangBoldTextView tvCurrentVal;

  @NonNull
  public final PingFangBoldTextView tvCurrentVal2;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvYesterVal;

  @NonNull
  public final TextView tvYesterVal2;

  @NonNull
  public final View vHelper;

  /**
   * Views follow alphabetical field order, and ItemShipmentAnalysisBindingImpl must pass them in
   * exactly this order. The two PingFangBoldTextViews share a type, as do the three TextViews, so
   * a swap would compile silently.
   */
  protected ItemShipmentAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTab, PingFangBoldTextView tvCurrentVal,
      PingFangBoldTextView tvCurrentVal2, TextView tvTypeName, TextView tvYesterVal,
      TextView tvYesterVal2, View vHelper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTab = llTab;
    this.tvCurrentVal = tvCurrentVal;
    this.tvCurrentVal2 = tvCurrentVal2;
    this.tvTypeName = tvTypeName;
    this.tvYesterVal = tvYesterVal;
    this.tvYesterVal2 = tvYesterVal2;
    this.vHelper = vHelper;
  }

  @Deprecated
  @NonNull
  public static ItemShipmentAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only lends layout parameters, and the inflated view is
    // not added to it.
    return (ItemShipmentAnalysisBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_shipment_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShipmentAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShipmentAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemShipmentAnalysisBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_shipment_analysis, null, false, component);
  }

  @NonNull
  public static ItemShipmentAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and routes through the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemShipmentAnalysisBinding bind(@NonNull View view) {
    // For a view inflated elsewhere from item_shipment_analysis; routed through the deprecated
    // overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShipmentAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShipmentAnalysisBinding) ViewDataBinding.bind(component, view, R.layout.item_shipment_analysis);
  }
}
