/*
 * Exposes the views of the bank info form layout as public final fields, including several
 * EditGetView inputs, two text buttons and the title bar, plus static factories that inflate that
 * layout or bind to a root already inflated from it. All factories end in ViewDataBinding, which
 * creates the concrete subclass and calls the protected constructor with the looked-up views. The
 * constructor stores the views and attaches the title bar binding as a child.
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
import com.business.zhi20.v2.view.convergePay.customview.EditGetView;

public abstract class ActivityBankRefineInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditGetView bankTypeView;

  @NonNull
  public final BaseTitleLayoutNewBinding baseTitleLayouts;

  @NonNull
  public final ImageView cbBankInfo;

  @NonNull
  public final TextView changeBtn;

  @NonNull
  public final EditGetView identifyView;

  @NonNull
  public final EditGetView phoneNumView;

  @NonNull
  public final LinearLayout protocolLayout;

  @NonNull
  public final TextView tvBankProtocol;

  @NonNull
  public final EditGetView tvBankView;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final EditGetView tvNameView;

  /**
   * Parameters follow the field names alphabetically, which differs from the slot order the
   * subclass uses; each argument must be the view whose field has that name.
   */
  protected ActivityBankRefineInfoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditGetView bankTypeView, BaseTitleLayoutNewBinding baseTitleLayouts,
      ImageView cbBankInfo, TextView changeBtn, EditGetView identifyView, EditGetView phoneNumView,
      LinearLayout protocolLayout, TextView tvBankProtocol, EditGetView tvBankView,
      TextView tvCommit, EditGetView tvNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankTypeView = bankTypeView;
    this.baseTitleLayouts = baseTitleLayouts;
    // Registered as a child, so rebind requests from the title bar are forwarded to this binding.
    setContainedBinding(this.baseTitleLayouts);
    this.cbBankInfo = cbBankInfo;
    this.changeBtn = changeBtn;
    this.identifyView = identifyView;
    this.phoneNumView = phoneNumView;
    this.protocolLayout = protocolLayout;
    this.tvBankProtocol = tvBankProtocol;
    this.tvBankView = tvBankView;
    this.tvCommit = tvCommit;
    this.tvNameView = tvNameView;
  }

  @NonNull
  public static ActivityBankRefineInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBankRefineInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent; false only borrows parent to build the root's
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankRefineInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityBankRefineInfoLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bank_refine_info_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBankRefineInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached and its XML layout params are not
    // applied.
    return (ActivityBankRefineInfoLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bank_refine_info_layout, null, false, component);
  }

  public static ActivityBankRefineInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankRefineInfoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from activity_bank_refine_info_layout; the layout id is how
    // the library finds this binding type.
    return (ActivityBankRefineInfoLayoutBinding)bind(component, view, R.layout.activity_bank_refine_info_layout);
  }
}
