/*
 * Gives typed access to the single id'd view, tvContent, of the dialog_aply_withdrawals_layout
 * dialog layout. The static inflate and bind overloads obtain the binding for that layout,
 * supplying DataBindingUtil's default component when none is given, and cast it to this type.
 */
package com.business.zhi20.v2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class DialogAplyWithdrawalsLayoutBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvContent;
  /**
   * The one located view is stored in a final field. _localFieldCount is passed unchanged to the
   * base class.
   */
  protected DialogAplyWithdrawalsLayoutBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
      , android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }
  @NonNull
  public static DialogAplyWithdrawalsLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogAplyWithdrawalsLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout parameters, and attachToRoot also adds the inflated view to
    // it.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @SuppressWarnings("unchecked")
  @Deprecated
  @NonNull
  public static DialogAplyWithdrawalsLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DialogAplyWithdrawalsLayoutBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.business.zhi20.v2.R.layout.dialog_aply_withdrawals_layout, root, attachToRoot, bindingComponent);
  }
  @Deprecated
  @NonNull
  public static DialogAplyWithdrawalsLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (DialogAplyWithdrawalsLayoutBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.business.zhi20.v2.R.layout.dialog_aply_withdrawals_layout, null, false, bindingComponent);
  }
  /**
   * For a view already inflated from dialog_aply_withdrawals_layout, using the default component.
   */
  public static DialogAplyWithdrawalsLayoutBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @SuppressWarnings("unchecked")
  @Deprecated
  public static DialogAplyWithdrawalsLayoutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
    // The cast only succeeds when the view was inflated from this layout.
    return (DialogAplyWithdrawalsLayoutBinding)android.databinding.ViewDataBinding.bind(bindingComponent, view, com.business.zhi20.v2.R.layout.dialog_aply_withdrawals_layout);
  }
}
