/*
 * Gives typed access to the views of the bank card withdrawal layout: bank logo and name, the
 * amount field editWithdrawAmount with clearIv, money and tip texts, the withdrawAll controls,
 * tvCommit, and the included title binding. A concrete subclass passes every view to the
 * constructor in parameter order, which is alphabetical by field name, and each view becomes a
 * final field. inflate and bind create the binding from activity_cash_withdrawal_bank_card, using
 * DataBindingUtil.getDefaultComponent when no component is given.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding for activity_cash_withdrawal_bank_card: one final field for each view with an id, plus the binding of the included title layout.
 */
public abstract class ActivityCashWithdrawalBankCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bankLogo;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankTips;

  @NonNull
  public final TextView bankTitle;

  @NonNull
  public final BaseTitleLayoutNewBinding baseTitleLayouts;

  @NonNull
  public final TextView cashMoney;

  @NonNull
  public final TextView cashTitle;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final EditText editWithdrawAmount;

  @NonNull
  public final TextView feeMoneyTip;

  @NonNull
  public final TextView logOutTips;

  @NonNull
  public final RelativeLayout moneyLayout;

  @NonNull
  public final TextView outMoneyTips;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView sevMoney;

  @NonNull
  public final TextView sevTitle;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView withdrawAll;

  @NonNull
  public final LinearLayout withdrawAllLayout;

  @NonNull
  public final TextView withdrawCanMoney;

  /**
   * Each argument is stored once and the fields have no setters, so a binding keeps the views it
   * was built with; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityCashWithdrawalBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bankLogo, TextView bankName, TextView bankTips, TextView bankTitle, BaseTitleLayoutNewBinding baseTitleLayouts, TextView cashMoney, TextView cashTitle, ImageView clearIv, EditText editWithdrawAmount, TextView feeMoneyTip, TextView logOutTips, RelativeLayout moneyLayout, TextView outMoneyTips, ImageView rightImg, TextView sevMoney, TextView sevTitle, TextView tvCommit, TextView withdrawAll, LinearLayout withdrawAllLayout, TextView withdrawCanMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankLogo = bankLogo;
    this.bankName = bankName;
    this.bankTips = bankTips;
    this.bankTitle = bankTitle;
    this.baseTitleLayouts = baseTitleLayouts;
    // Marks the title binding as a child of this one, so its rebind requests are handled through
    // this binding.
    setContainedBinding(this.baseTitleLayouts);
    this.cashMoney = cashMoney;
    this.cashTitle = cashTitle;
    this.clearIv = clearIv;
    this.editWithdrawAmount = editWithdrawAmount;
    this.feeMoneyTip = feeMoneyTip;
    this.logOutTips = logOutTips;
    this.moneyLayout = moneyLayout;
    this.outMoneyTips = outMoneyTips;
    this.rightImg = rightImg;
    this.sevMoney = sevMoney;
    this.sevTitle = sevTitle;
    this.tvCommit = tvCommit;
    this.withdrawAll = withdrawAll;
    this.withdrawAllLayout = withdrawAllLayout;
    this.withdrawCanMoney = withdrawCanMoney;
  }

  /**
   * root supplies the layout parameters; with attachToRoot true, the views are also added to root.
   */
  @NonNull
  public static ActivityCashWithdrawalBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashWithdrawalBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads let a caller pass a component other than the default; it is typed
    // Object and passed through unchecked.
    return ViewDataBinding.<ActivityCashWithdrawalBankCardBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.activity_cash_withdrawal_bank_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCashWithdrawalBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashWithdrawalBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root view gets no layout parameters from a parent and must be added
    // to a hierarchy by the caller.
    return ViewDataBinding.<ActivityCashWithdrawalBankCardBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.activity_cash_withdrawal_bank_card, null, false, component);
  }

  public static ActivityCashWithdrawalBankCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCashWithdrawalBankCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_cash_withdrawal_bank_card; the layout id
    // passed here selects the binding class that is cast.
    return (ActivityCashWithdrawalBankCardBinding)bind(component, view, com.business.zhi20.v2.R.layout.activity_cash_withdrawal_bank_card);
  }
}
