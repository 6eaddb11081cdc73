/*
 * Holds typed references to the views of the wallet money-bag screen layout, and offers static
 * entry points that either inflate that layout or attach to a view already inflated from it. Each
 * inflate or bind overload without a component fetches DataBindingUtil's default component and
 * delegates to its deprecated twin. That twin passes the layout id to ViewDataBinding. The
 * concrete subclass finds the views and hands them to the protected constructor, so the final
 * fields are set exactly once.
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
import com.business.zhi20.v2.view.wallet.customView.WalletMoneyBagDataView;
import com.business.zhi20.v2.view.wallet.customView.WalletMoneyBagTopCardView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_my_wallet_money_bag: one final field for each view with an id.
 */
public abstract class ActivityMyWalletMoneyBagBinding extends ViewDataBinding {
  @NonNull
  public final WalletMoneyBagDataView bagView;

  @NonNull
  public final LinearLayout bankCardLayout;

  @NonNull
  public final LinearLayout czLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final ImageView rightImg2;

  @NonNull
  public final WalletMoneyBagTopCardView topCardView;

  @NonNull
  public final WalletMoneyBagTopCardView topCardView2;

  @NonNull
  public final WalletMoneyBagTopCardView topCardView3;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Zhi20MultipleTypeLayout typeLayout;

  @NonNull
  public final WalletMoneyBagDataView yunShopView;

  /**
   * Stores each view handed in by the subclass. The subclass reads them from an id-indexed array,
   * so parameter order follows the field names, not the layout order. The count goes to
   * ViewDataBinding as the number of observed fields, and the implementation passes 0.
   */
  protected ActivityMyWalletMoneyBagBinding(Object _bindingComponent, View _root, int _localFieldCount, WalletMoneyBagDataView bagView, LinearLayout bankCardLayout, LinearLayout czLayout, ImageView ivBack, SmartRefreshLayout refreshLayout, ImageView rightImg, ImageView rightImg2, WalletMoneyBagTopCardView topCardView, WalletMoneyBagTopCardView topCardView2, WalletMoneyBagTopCardView topCardView3, View topView, TextView tvTitle, Zhi20MultipleTypeLayout typeLayout, WalletMoneyBagDataView yunShopView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bagView = bagView;
    this.bankCardLayout = bankCardLayout;
    this.czLayout = czLayout;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rightImg = rightImg;
    this.rightImg2 = rightImg2;
    this.topCardView = topCardView;
    this.topCardView2 = topCardView2;
    this.topCardView3 = topCardView3;
    this.topView = topView;
    this.tvTitle = tvTitle;
    this.typeLayout = typeLayout;
    this.yunShopView = yunShopView;
  }

  @NonNull
  public static ActivityMyWalletMoneyBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app registered one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWalletMoneyBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds the binding in one step. With attachToRoot false, root only
    // supplies layout parameters and the returned view is not added to it.
    return ViewDataBinding.<ActivityMyWalletMoneyBagBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.activity_my_wallet_money_bag, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyWalletMoneyBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWalletMoneyBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root view gets no parent layout parameters and the
    // caller must add it to a container.
    return ViewDataBinding.<ActivityMyWalletMoneyBagBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.activity_my_wallet_money_bag, null, false, component);
  }

  public static ActivityMyWalletMoneyBagBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from activity_my_wallet_money_bag instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWalletMoneyBagBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind resolves the binding for this layout id, and the cast narrows it to this
    // type.
    return (ActivityMyWalletMoneyBagBinding)bind(component, view, com.business.zhi20.v2.R.layout.activity_my_wallet_money_bag);
  }
}
