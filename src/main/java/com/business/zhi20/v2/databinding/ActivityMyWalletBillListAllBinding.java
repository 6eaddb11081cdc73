/*
 * Holds typed, final references to the activity_my_wallet_bill_list_all layout: a LinearLayout, a
 * SmartRefreshLayout, a Zhi20MultipleTypeLayout and a RecyclerView, plus the binding of an
 * included title layout in baseTitleLayouts. The static inflate and bind methods hand the work to
 * ViewDataBinding, which finds the views and passes them to the protected constructor.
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
import android.widget.LinearLayout;

import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMyWalletBillListAllBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout allLayout;

  /**
   * A child binding, not a view; the title layout's views are reached through its fields.
   */
  @NonNull
  public final BaseTitleLayoutNewBinding baseTitleLayouts;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Zhi20MultipleTypeLayout typeLayout;

  @NonNull
  public final RecyclerView walletList;

  protected ActivityMyWalletBillListAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout allLayout, BaseTitleLayoutNewBinding baseTitleLayouts,
      SmartRefreshLayout refreshLayout, Zhi20MultipleTypeLayout typeLayout,
      RecyclerView walletList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayout = allLayout;
    this.baseTitleLayouts = baseTitleLayouts;
    // Registers this binding as the child's parent, so rebinds the child requests are routed
    // through this binding.
    setContainedBinding(this.baseTitleLayouts);
    this.refreshLayout = refreshLayout;
    this.typeLayout = typeLayout;
    this.walletList = walletList;
  }

  @NonNull
  public static ActivityMyWalletBillListAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null; attachToRoot false lets
    // root supply only LayoutParams.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWalletBillListAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyWalletBillListAllBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.activity_my_wallet_bill_list_all, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyWalletBillListAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWalletBillListAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the top view gets no LayoutParams from its XML attributes until it is added
    // to one.
    return ViewDataBinding.<ActivityMyWalletBillListAllBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.activity_my_wallet_bill_list_all, null, false, component);
  }

  public static ActivityMyWalletBillListAllBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWalletBillListAllBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for the view.
    return (ActivityMyWalletBillListAllBinding)bind(component, view, com.business.zhi20.v2.R.layout.activity_my_wallet_bill_list_all);
  }
}
