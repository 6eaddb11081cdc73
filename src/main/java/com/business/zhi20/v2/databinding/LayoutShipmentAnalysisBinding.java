/*
 * Gives typed access to the tvTitle TextView and three ShipmentAnalysisItemView children of
 * layout_shipment_analysis. Static factories either inflate that layout or wrap a view already
 * inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and the result is cast to this type. LayoutShipmentAnalysisBindingImpl
 * supplies the four views through the protected constructor.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.workbench.sales_revenue.custom_view.ShipmentAnalysisItemView;

public abstract class LayoutShipmentAnalysisBinding extends ViewDataBinding {
  /**
   * The three item fields are the app's ShipmentAnalysisItemView type. The layout must keep that
   * type at these ids, or the subclass's casts throw ClassCastException.
   */
  @NonNull
  public final ShipmentAnalysisItemView analysisViewShop;

  @NonNull
  public final ShipmentAnalysisItemView analysisViewShouba;

  @NonNull
  public final ShipmentAnalysisItemView analysisViewZhi20;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in alphabetical field order: analysisViewShop, analysisViewShouba,
   * analysisViewZhi20, then tvTitle.
   */
  protected LayoutShipmentAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShipmentAnalysisItemView analysisViewShop, ShipmentAnalysisItemView analysisViewShouba,
      ShipmentAnalysisItemView analysisViewZhi20, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analysisViewShop = analysisViewShop;
    this.analysisViewShouba = analysisViewShouba;
    this.analysisViewZhi20 = analysisViewZhi20;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutShipmentAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller adds the returned root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutShipmentAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShipmentAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_shipment_analysis, whose id is what makes the cast to this type hold.
    return (LayoutShipmentAnalysisBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_shipment_analysis, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutShipmentAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null parent and no attach.
    return (LayoutShipmentAnalysisBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_shipment_analysis, null, false, component);
  }

  public static LayoutShipmentAnalysisBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShipmentAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of view under this layout's id and casts it.
    return (LayoutShipmentAnalysisBinding)ViewDataBinding.bind(component, view, R.layout.layout_shipment_analysis);
  }
}
