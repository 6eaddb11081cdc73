/*
 * Declares the public view fields of a layout_learning_data_list binding, along with static entry
 * points that either inflate that layout or attach to a tree already inflated from it. Each
 * overload that takes no component fills in DataBindingUtil's default component and forwards to
 * the overload that takes one. That overload asks ViewDataBinding to build the concrete binding
 * and casts the result to this type.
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

public abstract class LayoutLearningDataListBinding extends ViewDataBinding {
  /**
   * The RecyclerView found in the layout; the caller supplies its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final View vHelper;

  /**
   * Every field is final and set only here, so a subclass must pass the views already found in the
   * tree, in this parameter order.
   */
  protected LayoutLearningDataListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, TextView tvHistory, View vHelper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvHistory = tvHistory;
    this.vHelper = vHelper;
  }

  @NonNull
  public static LayoutLearningDataListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent, so the root gets no layout params from a container and the
    // caller must add it to a view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLearningDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent. When it is false, parent is used
    // only to work out the root's layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLearningDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id fixes which binding ViewDataBinding creates, so the cast here depends on that
    // id matching this type.
    return (LayoutLearningDataListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_learning_data_list, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutLearningDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutLearningDataListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_learning_data_list, null, false, component);
  }

  public static LayoutLearningDataListBinding bind(@NonNull View view) {
    // Use this instead of inflate when the view tree already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLearningDataListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLearningDataListBinding) ViewDataBinding.bind(component, view, R.layout.layout_learning_data_list);
  }
}
