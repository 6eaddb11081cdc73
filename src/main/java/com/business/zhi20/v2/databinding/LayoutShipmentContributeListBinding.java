/*
 * Gives typed access to the five identified views of layout_shipment_contribute_list: a
 * RecyclerView, three TextViews and a plain View. It offers factories that inflate the layout or
 * wrap a view already inflated from it. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to calls on ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, whose results are cast to this type.
 * LayoutShipmentContributeListBindingImpl supplies the views through the protected constructor.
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
import android.widget.TextView;

import com.business.zhi20.v2.R;

public abstract class LayoutShipmentContributeListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vHelper;

  /**
   * Parameters run in alphabetical field order, which differs from the slot order used to look the
   * views up.
   */
  protected LayoutShipmentContributeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList, TextView tvMoney, TextView tvService,
      TextView tvTitle, View vHelper) {
    // The base class stores the component, root and observed-field count before the views are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvMoney = tvMoney;
    this.tvService = tvService;
    this.tvTitle = tvTitle;
    this.vHelper = vHelper;
  }

  @NonNull
  public static LayoutShipmentContributeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutShipmentContributeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed; root gives layout parameters even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShipmentContributeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this binding's own layout id, so the cast to this type holds.
    return (LayoutShipmentContributeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_shipment_contribute_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutShipmentContributeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null parent and no attach.
    return (LayoutShipmentContributeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_shipment_contribute_list, null, false, component);
  }

  public static LayoutShipmentContributeListBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShipmentContributeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the library for the binding of view under this layout's id and casts it.
    return (LayoutShipmentContributeListBinding)ViewDataBinding.bind(component, view, R.layout.layout_shipment_contribute_list);
  }
}
