/*
 * Gives callers typed access to the views of the item_income_analysis layout. It also provides
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each factory passes R.layout.item_income_analysis to ViewDataBinding and casts the result to
 * this type. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate, so every path ends in one of two ViewDataBinding calls.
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
import com.example.commonlib.widget.PingFangBoldTextView;

/**
 * ItemIncomeAnalysisBindingImpl extends this and fills every field from the inflated view tree.
 * Callers hold this type and reach the views through fields that never change after construction.
 */
public abstract class ItemIncomeAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlatFormIcon;

  @NonNull
  public final TextView ivPlatFormName;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final PingFangBoldTextView tvEarnings;

  @NonNull
  public final PingFangBoldTextView tvIncome;

  @NonNull
  public final PingFangBoldTextView tvOrderNum;

  @NonNull
  public final PingFangBoldTextView tvReturnNum;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvText5;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final PingFangBoldTextView tvUserNum;

  @NonNull
  public final TextView tvYesterEarnings;

  @NonNull
  public final TextView tvYesterIncome;

  @NonNull
  public final TextView tvYesterOrderNum;

  @NonNull
  public final TextView tvYesterReturnNum;

  @NonNull
  public final TextView tvYesterUserNum;

  @NonNull
  public final View vHelper;

  /**
   * Views arrive in alphabetical order of field name, not in layout order. A subclass must pass
   * each view in exactly this position: many neighbours share the TextView or PingFangBoldTextView
   * type, so a swap would still compile and wire the wrong view.
   */
  protected ItemIncomeAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlatFormIcon, TextView ivPlatFormName, LinearLayout llTab,
      PingFangBoldTextView tvEarnings, PingFangBoldTextView tvIncome,
      PingFangBoldTextView tvOrderNum, PingFangBoldTextView tvReturnNum, TextView tvText1,
      TextView tvText2, TextView tvText3, TextView tvText4, TextView tvText5, TextView tvTitle1,
      TextView tvTitle2, PingFangBoldTextView tvUserNum, TextView tvYesterEarnings,
      TextView tvYesterIncome, TextView tvYesterOrderNum, TextView tvYesterReturnNum,
      TextView tvYesterUserNum, View vHelper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlatFormIcon = ivPlatFormIcon;
    this.ivPlatFormName = ivPlatFormName;
    this.llTab = llTab;
    this.tvEarnings = tvEarnings;
    this.tvIncome = tvIncome;
    this.tvOrderNum = tvOrderNum;
    this.tvReturnNum = tvReturnNum;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvText5 = tvText5;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvUserNum = tvUserNum;
    this.tvYesterEarnings = tvYesterEarnings;
    this.tvYesterIncome = tvYesterIncome;
    this.tvYesterOrderNum = tvYesterOrderNum;
    this.tvYesterReturnNum = tvYesterReturnNum;
    this.tvYesterUserNum = tvYesterUserNum;
    this.vHelper = vHelper;
  }

  /**
   * With attachToRoot false the parent only lends layout parameters, and the inflated root is not
   * added to it.
   */
  @Deprecated
  @NonNull
  public static ItemIncomeAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemIncomeAnalysisBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_income_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIncomeAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument overload, which inflates with a null parent, so layout_ attributes
    // on the layout's root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIncomeAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemIncomeAnalysisBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_income_analysis, null, false, component);
  }

  @NonNull
  public static ItemIncomeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from item_income_analysis instead of inflating a new one. The
   * result is cast to this type, so the view must come from that layout.
   */
  public static ItemIncomeAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncomeAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIncomeAnalysisBinding) ViewDataBinding.bind(component, view, R.layout.item_income_analysis);
  }
}
