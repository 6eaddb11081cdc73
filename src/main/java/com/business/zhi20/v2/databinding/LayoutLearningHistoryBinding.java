/*
 * Declares the five public view fields of a layout_learning_history binding, along with static
 * methods that inflate that layout or bind to an existing tree of it. The overloads without a
 * component use DataBindingUtil's default component and forward to the versions that take one.
 * Those versions have ViewDataBinding create the concrete binding and cast it to this type.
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

public abstract class LayoutLearningHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  /**
   * The RecyclerView from the layout; adapter and layout manager come from the caller.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvToAll;

  @NonNull
  public final View vHelper;

  /**
   * Views are taken in alphabetical field order. tvHistory and tvToAll are both TextView, so
   * swapping them would still compile but wire each field to the other view.
   */
  protected LayoutLearningHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, RecyclerView rvHistory, TextView tvHistory, TextView tvToAll, View vHelper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.rvHistory = rvHistory;
    this.tvHistory = tvHistory;
    this.tvToAll = tvToAll;
    this.vHelper = vHelper;
  }

  @NonNull
  public static LayoutLearningHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLearningHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent. False only uses parent for the root's layout
    // params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLearningHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast depends on the layout id mapping to this binding type.
    return (LayoutLearningHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_learning_history, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutLearningHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutLearningHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_learning_history, null, false, component);
  }

  public static LayoutLearningHistoryBinding bind(@NonNull View view) {
    // Attaches to an already inflated tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLearningHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLearningHistoryBinding) ViewDataBinding.bind(component, view, R.layout.layout_learning_history);
  }
}
