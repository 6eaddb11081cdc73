/*
 * Gives typed access to the views of the layout_distribution_analysis layout. The static inflate
 * and bind methods hand that layout resource to the data-binding library, which builds the
 * concrete binding and passes each view it finds into the protected constructor. The constructor
 * stores all eighteen views in public final fields, so callers read views from the returned object
 * instead of searching the tree. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one, so only two
 * inflate methods inflate anything themselves.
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
import com.business.zhi20.v2.widget.SalesRevenueChartBarView;

public abstract class LayoutDistributionAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final SalesRevenueChartBarView chartBarView;

  @NonNull
  public final ImageView ivIncomeSelect;

  @NonNull
  public final ImageView ivReturnSelect;

  @NonNull
  public final ImageView ivRevenueSelect;

  @NonNull
  public final LinearLayout llEarning;

  @NonNull
  public final LinearLayout llIncome;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView textInCome;

  @NonNull
  public final TextView textReturn;

  @NonNull
  public final TextView textRevenue;

  @NonNull
  public final TextView tvPlatFromAll;

  @NonNull
  public final TextView tvShouBa;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYHuangQiuGou;

  @NonNull
  public final TextView tvYunChuang;

  @NonNull
  public final TextView tvYunShop;

  @NonNull
  public final ImageView vHideShow;

  /**
   * Receives views the subclass has already looked up. _localFieldCount, the number of observable
   * fields the binding watches, goes to the superclass unchanged. Each field is assigned once here
   * and never reassigned, so a caller may keep a reference to any of them for the binding's
   * lifetime.
   */
  protected LayoutDistributionAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SalesRevenueChartBarView chartBarView, ImageView ivIncomeSelect, ImageView ivReturnSelect,
      ImageView ivRevenueSelect, LinearLayout llEarning, LinearLayout llIncome,
      LinearLayout llReturn, LinearLayout llTab, TextView textInCome, TextView textReturn,
      TextView textRevenue, TextView tvPlatFromAll, TextView tvShouBa, TextView tvTitle,
      TextView tvYHuangQiuGou, TextView tvYunChuang, TextView tvYunShop, ImageView vHideShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartBarView = chartBarView;
    this.ivIncomeSelect = ivIncomeSelect;
    this.ivReturnSelect = ivReturnSelect;
    this.ivRevenueSelect = ivRevenueSelect;
    this.llEarning = llEarning;
    this.llIncome = llIncome;
    this.llReturn = llReturn;
    this.llTab = llTab;
    this.textInCome = textInCome;
    this.textReturn = textReturn;
    this.textRevenue = textRevenue;
    this.tvPlatFromAll = tvPlatFromAll;
    this.tvShouBa = tvShouBa;
    this.tvTitle = tvTitle;
    this.tvYHuangQiuGou = tvYHuangQiuGou;
    this.tvYunChuang = tvYunChuang;
    this.tvYunShop = tvYunShop;
    this.vHideShow = vHideShow;
  }

  @NonNull
  public static LayoutDistributionAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view's layout params from the XML are not applied. Use
    // the three-argument form when the view will go into a known container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDistributionAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the binding's root is detached, and the caller must
    // add it to a view tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_distribution_analysis, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutDistributionAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated top view, and attachToRoot decides whether that
    // view is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_distribution_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDistributionAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Usual entry point inside an adapter or fragment that has a parent container. Only the
    // component is defaulted here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutDistributionAnalysisBinding bind(@NonNull View view) {
    // Binds a tree already inflated from layout_distribution_analysis by other means, such as
    // setContentView, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDistributionAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from layout_distribution_analysis, because the
    // library picks the binding class from the layout.
    return (LayoutDistributionAnalysisBinding)bind(component, view, R.layout.layout_distribution_analysis);
  }
}
