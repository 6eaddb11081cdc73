/*
 * Gives typed access to the views of the bank take identify layout: the included title binding, a
 * preview frame and two text views. Callers get it through inflate, which passes the layout id to
 * ViewDataBinding.inflateInternal, or through bind on an already inflated view. The overloads
 * without a component use DataBindingUtil.getDefaultComponent. The fields are final and set once
 * by the constructor a concrete subclass calls.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Binding for activity_bank_take_identify_layout: one final field for each view with an id, plus the bindings of the included layouts.
 */
public abstract class ActivityBankTakeIdentifyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitleLayoutNewBinding baseTitleLayouts;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvTips;

  protected ActivityBankTakeIdentifyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseTitleLayoutNewBinding baseTitleLayouts, FrameLayout flPreview, TextView tvTakePhoto, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitleLayouts = baseTitleLayouts;
    // Makes this binding the parent of the title binding, so a rebind the title requests is routed
    // through this binding.
    setContainedBinding(this.baseTitleLayouts);
    this.flPreview = flPreview;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityBankTakeIdentifyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankTakeIdentifyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBankTakeIdentifyLayoutBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.activity_bank_take_identify_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBankTakeIdentifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankTakeIdentifyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<ActivityBankTakeIdentifyLayoutBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.activity_bank_take_identify_layout, null, false, component);
  }

  public static ActivityBankTakeIdentifyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankTakeIdentifyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the mapper picks the binding class for it; the cast holds only for a
    // view inflated from activity_bank_take_identify_layout.
    return (ActivityBankTakeIdentifyLayoutBinding)bind(component, view, com.business.zhi20.v2.R.layout.activity_bank_take_identify_layout);
  }
}
