/*
 * Holds typed references to the three views of layout_auth_coach and offers static factories that
 * inflate that layout or wrap a view already inflated from it. Overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which pass
 * R.layout.layout_auth_coach to ViewDataBinding.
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

import com.business.zhi20.v2.R;

public abstract class LayoutAuthCoachBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToComplete;

  @NonNull
  public final View vPoint;

  /**
   * The subclass must pass the two TextViews first and vPoint last to match this parameter order.
   * The views are set once here and stay fixed for the life of the binding.
   */
  protected LayoutAuthCoachBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, TextView tvToComplete, View vPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvToComplete = tvToComplete;
    this.vPoint = vPoint;
  }

  @NonNull
  public static LayoutAuthCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAuthCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAuthCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutAuthCoachBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_auth_coach, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAuthCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and the caller adds it
    // to a view tree.
    return (LayoutAuthCoachBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_auth_coach, null, false, component);
  }

  public static LayoutAuthCoachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAuthCoachBinding bind(@NonNull View view, @Nullable Object component) {
    // The view given must be the root of layout_auth_coach, because the base class binds it
    // against that layout id.
    return (LayoutAuthCoachBinding)ViewDataBinding.bind(component, view, R.layout.layout_auth_coach);
  }
}
