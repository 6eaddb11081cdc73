/*
 * Holds typed references to the bank-select-type dialog's views: two images and four texts.
 * Inflate and bind overloads without a component fetch DataBindingUtil's default and forward to
 * the deprecated ones, which give the layout id to ViewDataBinding. The subclass fills the fields
 * once through the protected constructor.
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
import android.widget.TextView;

/**
 * Binding for dialog_bank_select_type_layout: one final field for each view with an id.
 */
public abstract class DialogBankSelectTypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBankImg;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCreditCard;

  @NonNull
  public final TextView tvDebitCards;

  /**
   * Each field is assigned once from a view the subclass found by id. Parameter order is by field
   * name, and the subclass passes 0 observed fields.
   */
  protected DialogBankSelectTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBankImg, ImageView ivCloseDialog, TextView tvBankName, TextView tvCommit, TextView tvCreditCard, TextView tvDebitCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBankImg = ivBankImg;
    this.ivCloseDialog = ivCloseDialog;
    this.tvBankName = tvBankName;
    this.tvCommit = tvCommit;
    this.tvCreditCard = tvCreditCard;
    this.tvDebitCards = tvDebitCards;
  }

  @NonNull
  public static DialogBankSelectTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBankSelectTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogBankSelectTypeLayoutBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.dialog_bank_select_type_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBankSelectTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBankSelectTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<DialogBankSelectTypeLayoutBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.dialog_bank_select_type_layout, null, false, component);
  }

  public static DialogBankSelectTypeLayoutBinding bind(@NonNull View view) {
    // Binds a view already inflated from dialog_bank_select_type_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBankSelectTypeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library result for this layout id to this type.
    return (DialogBankSelectTypeLayoutBinding)bind(component, view, com.business.zhi20.v2.R.layout.dialog_bank_select_type_layout);
  }
}
