/*
 * Gives typed access to the bill detail layout, whose only exposed part is the included title
 * binding. inflate builds the views from activity_bill_detail through
 * ViewDataBinding.inflateInternal, and bind attaches to an existing view. The overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent.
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
 * Binding for activity_bill_detail: one final field for each view with an id, plus the bindings of the included layouts.
 */
public abstract class ActivityBillDetailBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitleLayoutNewBinding baseTitleLayouts;

  protected ActivityBillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseTitleLayoutNewBinding baseTitleLayouts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitleLayouts = baseTitleLayouts;
    // Marking the title binding as contained makes this binding its parent, so rebind requests
    // from the title go through this binding.
    setContainedBinding(this.baseTitleLayouts);
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBillDetailBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.activity_bill_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the caller places getRoot() in a hierarchy itself.
    return ViewDataBinding.<ActivityBillDetailBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.activity_bill_detail, null, false, component);
  }

  public static ActivityBillDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBillDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_bill_detail, since that layout id picks the
    // binding class that is cast here.
    return (ActivityBillDetailBinding)bind(component, view, com.business.zhi20.v2.R.layout.activity_bill_detail);
  }
}
