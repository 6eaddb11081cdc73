/*
 * Gives typed access to the 26 identified views of layout_shipment_data, each held in a public
 * final field set once by the constructor. Static factories either inflate that layout or wrap a
 * view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and each result is cast to this type. Callers read and change the views
 * through these fields, since the class declares no binding variables.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.PingFangBoldTextView;

/**
 * The class is abstract, so a subclass must find the views and pass them through the protected
 * constructor.
 */
public abstract class LayoutShipmentDataBinding extends ViewDataBinding {
  /**
   * clLeft and clRight are declared as LinearLayout, while clTop is a ConstraintLayout. The layout
   * must keep these exact view types at their ids, or the subclass's casts fail.
   */
  @NonNull
  public final LinearLayout clLeft;

  @NonNull
  public final LinearLayout clRight;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDownArrow;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llTodayRevenue;

  @NonNull
  public final LinearLayout llYester1;

  @NonNull
  public final LinearLayout llYester2;

  @NonNull
  public final LinearLayout llYester3;

  /**
   * text1 to text7 are plain TextViews with no further shared behaviour in this class.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  /**
   * Several value fields use PingFangBoldTextView from the common library, so any code that treats
   * them as TextView works only if that class extends TextView.
   */
  @NonNull
  public final PingFangBoldTextView tvDistributionRevenueVal;

  @NonNull
  public final PingFangBoldTextView tvHide;

  @NonNull
  public final PingFangBoldTextView tvIncomeChain;

  @NonNull
  public final PingFangBoldTextView tvRetailRevenueVal;

  @NonNull
  public final PingFangBoldTextView tvTodayRevenue;

  @NonNull
  public final PingFangBoldTextView tvTodayRevenueUnit;

  /**
   * tvYesTodayRevenue is a plain TextView, unlike tvYesTodayRevenue2 and tvYesTodayRevenue3, which
   * are PingFangBoldTextView.
   */
  @NonNull
  public final TextView tvYesTodayRevenue;

  @NonNull
  public final PingFangBoldTextView tvYesTodayRevenue2;

  @NonNull
  public final PingFangBoldTextView tvYesTodayRevenue3;

  /**
   * All 26 views arrive in alphabetical field order. A subclass must put each looked-up view in
   * its matching position, since parameters of the same type would be swapped silently.
   */
  protected LayoutShipmentDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clLeft, LinearLayout clRight, ConstraintLayout clTop, ImageView ivArrow,
      ImageView ivDownArrow, LinearLayout llDate, LinearLayout llTodayRevenue,
      LinearLayout llYester1, LinearLayout llYester2, LinearLayout llYester3, TextView text1,
      TextView text2, TextView text3, TextView text4, TextView text5, TextView text6, TextView text7,
      PingFangBoldTextView tvDistributionRevenueVal, PingFangBoldTextView tvHide,
      PingFangBoldTextView tvIncomeChain, PingFangBoldTextView tvRetailRevenueVal,
      PingFangBoldTextView tvTodayRevenue, PingFangBoldTextView tvTodayRevenueUnit,
      TextView tvYesTodayRevenue, PingFangBoldTextView tvYesTodayRevenue2,
      PingFangBoldTextView tvYesTodayRevenue3) {
    // The base class stores the component, root and observed-field count before any view is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.clTop = clTop;
    this.ivArrow = ivArrow;
    this.ivDownArrow = ivDownArrow;
    this.llDate = llDate;
    this.llTodayRevenue = llTodayRevenue;
    this.llYester1 = llYester1;
    this.llYester2 = llYester2;
    this.llYester3 = llYester3;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.tvDistributionRevenueVal = tvDistributionRevenueVal;
    this.tvHide = tvHide;
    this.tvIncomeChain = tvIncomeChain;
    this.tvRetailRevenueVal = tvRetailRevenueVal;
    this.tvTodayRevenue = tvTodayRevenue;
    this.tvTodayRevenueUnit = tvTodayRevenueUnit;
    this.tvYesTodayRevenue = tvYesTodayRevenue;
    this.tvYesTodayRevenue2 = tvYesTodayRevenue2;
    this.tvYesTodayRevenue3 = tvYesTodayRevenue3;
  }

  @NonNull
  public static LayoutShipmentDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller adds the returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutShipmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed; when attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShipmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_shipment_data, the id that makes the cast to this type hold.
    return (LayoutShipmentDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_shipment_data, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutShipmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null parent and no attach.
    return (LayoutShipmentDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_shipment_data, null, false, component);
  }

  public static LayoutShipmentDataBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShipmentDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of view under this layout's id and casts it to this type.
    return (LayoutShipmentDataBinding)ViewDataBinding.bind(component, view, R.layout.layout_shipment_data);
  }
}
