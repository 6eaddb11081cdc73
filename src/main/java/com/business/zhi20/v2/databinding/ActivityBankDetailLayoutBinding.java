/*
 * Exposes the views of the bank detail layout as public final fields and gives static factories
 * that either inflate that layout or attach to a root already inflated from it. Every inflate and
 * bind overload ends in ViewDataBinding, which creates the concrete subclass and passes the
 * looked-up views through the protected constructor. The included title bar arrives as its own
 * binding and is linked to this one as a child.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;

public abstract class ActivityBankDetailLayoutBinding extends ViewDataBinding {
  /**
   * Holds a binding rather than a view because this part of the layout is an include; the
   * constructor links it as a child.
   */
  @NonNull
  public final BaseTitleLayoutNewBinding baseTitleLayouts;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView ivBankImg;

  @NonNull
  public final View lineV;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvSeeBankLimit;

  @NonNull
  public final TextView tvSeeBankNumber;

  @NonNull
  public final TextView tvUnBindBank;

  protected ActivityBankDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseTitleLayoutNewBinding baseTitleLayouts, LinearLayout bottomLayout,
      ImageView ivBankImg, View lineV, TextView tvBankCard, TextView tvBankName,
      TextView tvSeeBankLimit, TextView tvSeeBankNumber, TextView tvUnBindBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitleLayouts = baseTitleLayouts;
    // Registers the include as a child binding, so a rebind requested by the title bar is
    // forwarded to this binding instead of being scheduled alone.
    setContainedBinding(this.baseTitleLayouts);
    this.bottomLayout = bottomLayout;
    this.ivBankImg = ivBankImg;
    this.lineV = lineV;
    this.tvBankCard = tvBankCard;
    this.tvBankName = tvBankName;
    this.tvSeeBankLimit = tvSeeBankLimit;
    this.tvSeeBankNumber = tvSeeBankNumber;
    this.tvUnBindBank = tvUnBindBank;
  }

  @NonNull
  public static ActivityBankDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload with a null parent, so the root comes back unattached and the
    // layout params in its XML are not applied until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBankDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent; with false, parent is only used to
    // build the root's layout params.
    return (ActivityBankDetailLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bank_detail_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBankDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityBankDetailLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bank_detail_layout, null, false, component);
  }

  public static ActivityBankDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root inflated from activity_bank_detail_layout; the layout id
    // is how the library picks this binding type for the cast.
    return (ActivityBankDetailLayoutBinding)bind(component, view, R.layout.activity_bank_detail_layout);
  }
}
