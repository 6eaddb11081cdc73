/*
 * Declares typed handles for the service shipment screen's views and the static ways to obtain
 * them from a layout. The constructor only stores the references it is given and registers the
 * included title binding as a contained child; which view fills which parameter is decided by the
 * subclass that maps the layout. Every inflate and bind factory resolves to
 * R.layout.activity_service_shipment. The shorter overloads fill in DataBindingUtil's default
 * component, so each path ends in inflateInternal or the base bind.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.workbench.sales_revenue.custom_view.ShipmentAnalysisView;
import com.business.zhi20.v2.workbench.sales_revenue.custom_view.ShipmentDataView;
import com.business.zhi20.v2.workbench.sales_revenue.custom_view.ShipmentServiceBusinessContributeListView;
import com.business.zhi20.v2.workbench.sales_revenue.custom_view.ShipmentTrendAnalysisView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityServiceShipmentBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitleLayoutNewBinding baseTitleLayouts;

  @NonNull
  public final ShipmentTrendAnalysisView distributionTrendAnalysisView;

  @NonNull
  public final ShipmentAnalysisView inComeAnalysisView;

  @NonNull
  public final ShipmentDataView revenueDataView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShipmentServiceBusinessContributeListView serviceBusListView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Each period label has its own field, so callers can reach day, month and year separately
   * without searching the tree.
   */
  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvYear;

  /**
   * Typed only as View, because callers need the reference and no widget methods.
   */
  @NonNull
  public final View vBackground;

  @NonNull
  public final View vHelperBg;

  @NonNull
  public final View vPoint;

  @NonNull
  public final Zhi20MultipleTypeLayout zhi20TypeLayout;

  protected ActivityServiceShipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleLayoutNewBinding baseTitleLayouts,
      ShipmentTrendAnalysisView distributionTrendAnalysisView, ShipmentAnalysisView inComeAnalysisView,
      ShipmentDataView revenueDataView, NestedScrollView scrollView,
      ShipmentServiceBusinessContributeListView serviceBusListView, SmartRefreshLayout smartRefreshLayout,
      TextView tvDay, TextView tvEndTime, TextView tvMonth, TextView tvRefresh, TextView tvYear, View vBackground,
      View vHelperBg, View vPoint, Zhi20MultipleTypeLayout zhi20TypeLayout) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // subclass passes 1, for the title include.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitleLayouts = baseTitleLayouts;
    // Registers the include as contained so its rebinds are tied to this binding; it comes after
    // the assignment so that the reference already set is the one registered.
    setContainedBinding(this.baseTitleLayouts);
    this.distributionTrendAnalysisView = distributionTrendAnalysisView;
    this.inComeAnalysisView = inComeAnalysisView;
    this.revenueDataView = revenueDataView;
    this.scrollView = scrollView;
    this.serviceBusListView = serviceBusListView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDay = tvDay;
    this.tvEndTime = tvEndTime;
    this.tvMonth = tvMonth;
    this.tvRefresh = tvRefresh;
    this.tvYear = tvYear;
    this.vBackground = vBackground;
    this.vHelperBg = vHelperBg;
    this.vPoint = vPoint;
    this.zhi20TypeLayout = zhi20TypeLayout;
  }

  @NonNull
  public static ActivityServiceShipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Lets the caller choose a parent and whether to attach, while the component defaults.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityServiceShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServiceShipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent null and attachToRoot false, so the new root gets no layout params from a parent.
    return ViewDataBinding.<ActivityServiceShipmentBinding>inflateInternal(inflater, R.layout.activity_service_shipment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityServiceShipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All the inflate overloads end here, where the layout resource id is fixed.
    return ViewDataBinding.<ActivityServiceShipmentBinding>inflateInternal(inflater, R.layout.activity_service_shipment, root, attachToRoot, component);
  }

  public static ActivityServiceShipmentBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated from activity_service_shipment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceShipmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the mapping for this layout id; the cast assumes the view really came
    // from this layout.
    return (ActivityServiceShipmentBinding)bind(component, view, R.layout.activity_service_shipment);
  }
}
