/*
 * Exposes the rank-detail layout's included title bar as its own nested binding, plus static
 * inflate and bind entry points for that layout. The constructor registers the nested binding as
 * contained, which ties it to this parent. Overloads without a component use DataBindingUtil's
 * default and forward to the deprecated ones, which pass the layout id.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for activity_rank_detail: one final field for each view with an id, plus the bindings of the included layouts.
 */
public abstract class ActivityRankDetailBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitleLayoutNewBinding baseTitleLayouts;

  /**
   * setContainedBinding has to come after the assignment because it takes the nested binding. The
   * subclass passes 1 as the observed-field count, matching this one nested binding.
   */
  protected ActivityRankDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseTitleLayoutNewBinding baseTitleLayouts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitleLayouts = baseTitleLayouts;
    setContainedBinding(this.baseTitleLayouts);
  }

  @NonNull
  public static ActivityRankDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRankDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflating this layout also inflates the included title layout and builds its binding.
    return ViewDataBinding.<ActivityRankDetailBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.activity_rank_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRankDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the returned root is detached and the caller attaches it.
    return ViewDataBinding.<ActivityRankDetailBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.activity_rank_detail, null, false, component);
  }

  public static ActivityRankDetailBinding bind(@NonNull View view) {
    // For an already inflated view; delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRankDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRankDetailBinding)bind(component, view, com.business.zhi20.v2.R.layout.activity_rank_detail);
  }
}
