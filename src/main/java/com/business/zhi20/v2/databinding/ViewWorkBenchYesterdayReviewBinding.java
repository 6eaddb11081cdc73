/*
 * Exposes the seven views with ids in the work bench yesterday review layout as final fields:
 * three linear layouts, one relative layout and three text views. Static inflate and bind helpers
 * create the binding from a LayoutInflater or from an existing view, and every path ends in
 * inflateInternal or ViewDataBinding.bind with this layout's id.
 * ViewWorkBenchYesterdayReviewBindingImpl fills the fields through the protected constructor.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding for view_work_bench_yesterday_review: one final field for each view with an id.
 */
public abstract class ViewWorkBenchYesterdayReviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout benchContentImgLayout;

  @NonNull
  public final TextView benchContentImgText;

  @NonNull
  public final LinearLayout benchContentLayout;

  @NonNull
  public final TextView benchContentText;

  @NonNull
  public final TextView benchTitleTime;

  /**
   * llRoot is a view with its own id inside the layout, not the binding's root; the root is a
   * separate linear layout held by the subclass in slot 0.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlToList;

  /**
   * Parameters come in alphabetical order of the field names, so a subclass must match arguments
   * by name rather than by layout position. The subclass here passes its slot 6 view first, as
   * benchContentImgLayout.
   */
  protected ViewWorkBenchYesterdayReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout benchContentImgLayout, TextView benchContentImgText, LinearLayout benchContentLayout, TextView benchContentText, TextView benchTitleTime, LinearLayout llRoot, RelativeLayout rlToList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benchContentImgLayout = benchContentImgLayout;
    this.benchContentImgText = benchContentImgText;
    this.benchContentLayout = benchContentLayout;
    this.benchContentText = benchContentText;
    this.benchTitleTime = benchTitleTime;
    this.llRoot = llRoot;
    this.rlToList = rlToList;
  }

  @NonNull
  public static ViewWorkBenchYesterdayReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorkBenchYesterdayReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params and may be null.
    return ViewDataBinding.<ViewWorkBenchYesterdayReviewBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.view_work_bench_yesterday_review, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWorkBenchYesterdayReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorkBenchYesterdayReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and does not attach, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ViewWorkBenchYesterdayReviewBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.view_work_bench_yesterday_review, null, false, component);
  }

  public static ViewWorkBenchYesterdayReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWorkBenchYesterdayReviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewWorkBenchYesterdayReviewBinding)bind(component, view, com.business.zhi20.v2.R.layout.view_work_bench_yesterday_review);
  }
}
