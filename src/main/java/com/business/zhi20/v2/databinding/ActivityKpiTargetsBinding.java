/*
 * Declares the view handles of the activity_kpi_targets layout as public final fields, plus the
 * static entry points that inflate or bind that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_kpi_targets, and the bind overloads pass
 * the same layout id to the base bind. The returned object is therefore a subclass that fills
 * these fields. Callers supply no data: each field is set once in the constructor and then read
 * directly.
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
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.PingFangBoldTextView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityKpiTargetsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivComplete1;

  @NonNull
  public final ImageView ivComplete2;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * This is the binding of an included layout, not a view; the constructor registers it as a
   * child, so its pending work runs together with this binding's.
   */
  @NonNull
  public final BaseTopTitleBgLayoutBinding topLayout;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvCompleted2;

  @NonNull
  public final PingFangBoldTextView tvCompletedVal;

  @NonNull
  public final PingFangBoldTextView tvCompletedVal2;

  @NonNull
  public final PingFangBoldTextView tvNowProgressVal;

  @NonNull
  public final PingFangBoldTextView tvNowProgressVal2;

  @NonNull
  public final TextView tvReissueTargets;

  @NonNull
  public final PingFangBoldTextView tvReissueTargetsVal;

  @NonNull
  public final TextView tvSellTargets;

  @NonNull
  public final PingFangBoldTextView tvSellTargetsVal;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvYearKpiTargets;

  @NonNull
  public final View vBackground;

  @NonNull
  public final View vHelper;

  @NonNull
  public final Zhi20MultipleTypeLayout zhi20TypeLayout;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the view arguments
   * arrive already cast from the slot array that mapBindings builds.
   */
  protected ActivityKpiTargetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivComplete1, ImageView ivComplete2, RecyclerView rvList,
      SmartRefreshLayout smartRefreshLayout, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, BaseTopTitleBgLayoutBinding topLayout,
      TextView tvCompleted, TextView tvCompleted2, PingFangBoldTextView tvCompletedVal,
      PingFangBoldTextView tvCompletedVal2, PingFangBoldTextView tvNowProgressVal,
      PingFangBoldTextView tvNowProgressVal2, TextView tvReissueTargets,
      PingFangBoldTextView tvReissueTargetsVal, TextView tvSellTargets,
      PingFangBoldTextView tvSellTargetsVal, TextView tvTips, TextView tvTips2,
      TextView tvYearKpiTargets, View vBackground, View vHelper,
      Zhi20MultipleTypeLayout zhi20TypeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivComplete1 = ivComplete1;
    this.ivComplete2 = ivComplete2;
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.topLayout = topLayout;
    // Must come after the assignment: setContainedBinding links the included binding to this one
    // as its parent.
    setContainedBinding(this.topLayout);
    this.tvCompleted = tvCompleted;
    this.tvCompleted2 = tvCompleted2;
    this.tvCompletedVal = tvCompletedVal;
    this.tvCompletedVal2 = tvCompletedVal2;
    this.tvNowProgressVal = tvNowProgressVal;
    this.tvNowProgressVal2 = tvNowProgressVal2;
    this.tvReissueTargets = tvReissueTargets;
    this.tvReissueTargetsVal = tvReissueTargetsVal;
    this.tvSellTargets = tvSellTargets;
    this.tvSellTargetsVal = tvSellTargetsVal;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
    this.tvYearKpiTargets = tvYearKpiTargets;
    this.vBackground = vBackground;
    this.vHelper = vHelper;
    this.zhi20TypeLayout = zhi20TypeLayout;
  }

  @NonNull
  public static ActivityKpiTargetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, the same as calling inflate(inflater, null,
    // false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityKpiTargetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKpiTargetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here; the layout id selects which binding is created.
    return ViewDataBinding.<ActivityKpiTargetsBinding>inflateInternal(inflater, R.layout.activity_kpi_targets, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityKpiTargetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityKpiTargetsBinding>inflateInternal(inflater, R.layout.activity_kpi_targets, null, false, component);
  }

  public static ActivityKpiTargetsBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_kpi_targets, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKpiTargetsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind matches the view against R.layout.activity_kpi_targets, and the cast assumes
    // it returns this layout's binding.
    return (ActivityKpiTargetsBinding)bind(component, view, R.layout.activity_kpi_targets);
  }
}
