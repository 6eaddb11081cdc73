/*
 * Declares typed handles to the six named views of the shipment distribution analysis layout, plus
 * the static entry points that create a binding for it or attach one to an existing view. Each
 * short inflate or bind overload fills in DataBindingUtil's default component and forwards to its
 * deprecated counterpart. That counterpart calls ViewDataBinding with
 * R.layout.layout_shipment_distribution_analysis, which yields the concrete subclass that fills
 * these fields. The fields are final and set once in the constructor, so callers read views
 * directly instead of searching the tree.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.widget.CustomChartBarView;

public abstract class LayoutShipmentDistributionAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final CustomChartBarView chartBarView;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvDirector;

  @NonNull
  public final TextView tvPlatFromAll;

  @NonNull
  public final TextView tvRetail;

  @NonNull
  public final ImageView vHideShow;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The concrete
   * subclass passes 0, and the views arrive already cast by that subclass.
   */
  protected LayoutShipmentDistributionAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomChartBarView chartBarView, LinearLayout llTab,
      TextView tvDirector, TextView tvPlatFromAll, TextView tvRetail, ImageView vHideShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartBarView = chartBarView;
    this.llTab = llTab;
    this.tvDirector = tvDirector;
    this.tvPlatFromAll = tvPlatFromAll;
    this.tvRetail = tvRetail;
    this.vHideShow = vHideShow;
  }

  @NonNull
  public static LayoutShipmentDistributionAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters, and the new view
    // is left unattached.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutShipmentDistributionAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root and false, so the caller must add the returned binding's root
    // view to a parent itself.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static LayoutShipmentDistributionAnalysisBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShipmentDistributionAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_shipment_distribution_analysis, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutShipmentDistributionAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with false means the view is built detached and without parent layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_shipment_distribution_analysis, null, false, bindingComponent);
  }

  @Deprecated
  public static LayoutShipmentDistributionAnalysisBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view having come from this layout resource.
    return (LayoutShipmentDistributionAnalysisBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_shipment_distribution_analysis);
  }
}
