/*
 * Holds a typed reference to the single TextView of layout_button_view and offers static factories
 * that inflate that layout or wrap an already inflated view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which pass
 * R.layout.layout_button_view to ViewDataBinding.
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

public abstract class LayoutButtonViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnView;

  /**
   * btnView is the only view field. The concrete subclass passes the layout's root here, because
   * that root is the TextView itself.
   */
  protected LayoutButtonViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnView = btnView;
  }

  @NonNull
  public static LayoutButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutButtonViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_button_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root, because no parent is given.
    return (LayoutButtonViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_button_view, null, false, component);
  }

  public static LayoutButtonViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutButtonViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, which must be the root TextView inflated from layout_button_view.
    return (LayoutButtonViewBinding)ViewDataBinding.bind(component, view, R.layout.layout_button_view);
  }
}
