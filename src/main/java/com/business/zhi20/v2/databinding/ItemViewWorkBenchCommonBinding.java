/*
 * Holds six views of the item_view_work_bench_common layout as public final fields: an ImageView,
 * two TextViews, a RelativeLayout, a RecyclerView and a LinearLayout. It provides inflate and bind
 * factories for that layout. All factories reach ViewDataBinding with
 * R.layout.item_view_work_bench_common and cast the result. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;

public abstract class ItemViewWorkBenchCommonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView benchRightIcon;

  @NonNull
  public final TextView benchRightText;

  @NonNull
  public final TextView benchTitle;

  @NonNull
  public final RelativeLayout benchTitleLayout;

  @NonNull
  public final RecyclerView commonList;

  /**
   * ItemViewWorkBenchCommonBindingImpl fills this from slot 0 of the bindings array, so it is the
   * layout's root view itself rather than a child.
   */
  @NonNull
  public final LinearLayout llOrder;

  /**
   * Argument order must match the Impl's super call, which maps bindings[3], [4], [2], [1], [5]
   * and [0] onto these parameters in turn.
   */
  protected ItemViewWorkBenchCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView benchRightIcon, TextView benchRightText, TextView benchTitle,
      RelativeLayout benchTitleLayout, RecyclerView commonList, LinearLayout llOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benchRightIcon = benchRightIcon;
    this.benchRightText = benchRightText;
    this.benchTitle = benchTitle;
    this.benchTitleLayout = benchTitleLayout;
    this.commonList = commonList;
    this.llOrder = llOrder;
  }

  @Deprecated
  @NonNull
  public static ItemViewWorkBenchCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemViewWorkBenchCommonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_view_work_bench_common, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewWorkBenchCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so layout_ attributes on the root LinearLayout are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewWorkBenchCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemViewWorkBenchCommonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_view_work_bench_common, null, false, component);
  }

  @NonNull
  public static ItemViewWorkBenchCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemViewWorkBenchCommonBinding bind(@NonNull View view) {
    // The result is cast to this type, so the view must have been inflated from
    // item_view_work_bench_common.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewWorkBenchCommonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemViewWorkBenchCommonBinding) ViewDataBinding.bind(component, view, R.layout.item_view_work_bench_common);
  }
}
