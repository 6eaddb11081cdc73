/*
 * Exposes the views of the bank list layout as public final fields, among them a RecyclerView,
 * along with static factories that inflate that layout or bind to a root already inflated from it.
 * Every factory ends in ViewDataBinding, which creates the concrete subclass and fills the
 * protected constructor. The included title bar is held as a nested binding and linked to this one
 * as a child.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;

public abstract class ActivityBankListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitleLayoutNewBinding baseTitleLayouts;

  @NonNull
  public final ImageView ivNoBank;

  @NonNull
  public final LinearLayout lltAddBank;

  @NonNull
  public final RecyclerView rlvBankList;

  @NonNull
  public final TextView tvBankNumber;

  @NonNull
  public final TextView tvNoBankTips;

  protected ActivityBankListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseTitleLayoutNewBinding baseTitleLayouts, ImageView ivNoBank,
      LinearLayout lltAddBank, RecyclerView rlvBankList, TextView tvBankNumber,
      TextView tvNoBankTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitleLayouts = baseTitleLayouts;
    // Child link: a rebind request from the title bar is passed up to this binding rather than
    // running on its own.
    setContainedBinding(this.baseTitleLayouts);
    this.ivNoBank = ivNoBank;
    this.lltAddBank = lltAddBank;
    this.rlvBankList = rlvBankList;
    this.tvBankNumber = tvBankNumber;
    this.tvNoBankTips = tvNoBankTips;
  }

  @NonNull
  public static ActivityBankListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBankListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id decides both what is inflated and which binding class the library returns, so
    // the cast holds only for activity_bank_list_layout.
    return (ActivityBankListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bank_list_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBankListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityBankListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bank_list_layout, null, false, component);
  }

  public static ActivityBankListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from this layout; the cast relies on the library
    // mapping that layout id to this type.
    return (ActivityBankListLayoutBinding)bind(component, view, R.layout.activity_bank_list_layout);
  }
}
