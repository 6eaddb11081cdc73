/*
 * Gives typed access to the views of the layout_service_contribute_list layout. It keeps one
 * public final field per view id, set once by the constructor, and offers static factories that
 * either inflate the layout or wrap a view already inflated from it. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the ones that call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Those results are cast to this type.
 * LayoutServiceContributeListBindingImpl extends this class and finds the views in the inflated
 * tree before passing them up.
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

import com.business.zhi20.v2.R;

/**
 * The class is abstract, so only a subclass can supply the views; it declares no binding variables
 * of its own.
 */
public abstract class LayoutServiceContributeListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llToAll;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoney2;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToAllOrders;

  @NonNull
  public final View vHelper;

  /**
   * This field is filled from the view whose id is vHelper_2, not vHelper2.
   */
  @NonNull
  public final View vHelper2;

  /**
   * Parameters follow alphabetical field order, not the slot order used to find the views. A
   * subclass must therefore put each view in its matching parameter position.
   */
  protected LayoutServiceContributeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, LinearLayout llToAll, RecyclerView rvList,
      TextView tvMoney, TextView tvMoney2, TextView tvService, TextView tvTitle,
      TextView tvToAllOrders, View vHelper, View vHelper2) {
    // The base class stores the component, the root view and the count of observed fields before
    // the views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.llToAll = llToAll;
    this.rvList = rvList;
    this.tvMoney = tvMoney;
    this.tvMoney2 = tvMoney2;
    this.tvService = tvService;
    this.tvTitle = tvTitle;
    this.tvToAllOrders = tvToAllOrders;
    this.vHelper = vHelper;
    this.vHelper2 = vHelper2;
  }

  @NonNull
  public static LayoutServiceContributeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add the returned root view to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutServiceContributeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root only
    // supplies layout parameters, and a null root is allowed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutServiceContributeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this binding's own layout id, which is what lets the result be cast to this type.
    return (LayoutServiceContributeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_service_contribute_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutServiceContributeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null parent and no attach.
    return (LayoutServiceContributeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_service_contribute_list, null, false, component);
  }

  public static LayoutServiceContributeListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutServiceContributeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the library for the binding of view under this layout's id and casts it to this type.
    return (LayoutServiceContributeListBinding)ViewDataBinding.bind(component, view, R.layout.layout_service_contribute_list);
  }
}
