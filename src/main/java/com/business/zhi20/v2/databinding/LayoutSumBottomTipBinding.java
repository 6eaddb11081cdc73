/*
 * Exposes the tvTips text view of layout_sum_bottom_tip as a field and offers static ways to
 * inflate that layout or attach to a view already inflated from it. Each overload without a
 * component forwards to the one taking DataBindingUtil's default component, so every path ends in
 * inflateInternal or ViewDataBinding.bind with this layout's id. LayoutSumBottomTipBindingImpl
 * supplies the view through the protected constructor.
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

/**
 * Binding for layout_sum_bottom_tip: one final field for each view with an id.
 */
public abstract class LayoutSumBottomTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTips;

  /**
   * _localFieldCount is how many observable fields the subclass watches for changes;
   * LayoutSumBottomTipBindingImpl passes 0.
   */
  protected LayoutSumBottomTipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTips = tvTips;
  }

  @NonNull
  public static LayoutSumBottomTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSumBottomTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSumBottomTipBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.layout_sum_bottom_tip, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSumBottomTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSumBottomTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller gets a detached view and must
    // add binding.getRoot() to a container itself.
    return ViewDataBinding.<LayoutSumBottomTipBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.layout_sum_bottom_tip, null, false, component);
  }

  public static LayoutSumBottomTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSumBottomTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSumBottomTipBinding)bind(component, view, com.business.zhi20.v2.R.layout.layout_sum_bottom_tip);
  }
}
