/*
 * Exposes the sixteen views of the layout_income_analysis layout as public final fields. The
 * static inflate and bind methods give R.layout.layout_income_analysis to the data-binding
 * library, which creates the concrete binding and passes the looked-up views into the protected
 * constructor. Overloads without a component fetch DataBindingUtil.getDefaultComponent() and
 * forward to the overloads that take one, so callers normally use the short forms.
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
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;

public abstract class LayoutIncomeAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView horizontalView;

  @NonNull
  public final LinearLayout icon2Layout;

  @NonNull
  public final LinearLayout icon3Layout;

  @NonNull
  public final LinearLayout icon4Layout;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final ImageView ivPlatFormIcon;

  @NonNull
  public final ImageView ivPlatFormIcon2;

  @NonNull
  public final ImageView ivPlatFormIcon3;

  @NonNull
  public final ImageView ivPlatFormIcon4;

  /**
   * Despite the iv prefix, this and the three numbered ivPlatFormName fields are TextView, so they
   * take text, not drawables.
   */
  @NonNull
  public final TextView ivPlatFormName;

  @NonNull
  public final TextView ivPlatFormName2;

  @NonNull
  public final TextView ivPlatFormName3;

  @NonNull
  public final TextView ivPlatFormName4;

  /**
   * llAll is a TextView, not a LinearLayout, so it cannot hold child views.
   */
  @NonNull
  public final TextView llAll;

  /**
   * Declared as the support-library RecyclerView, so adapters and layout managers must come from
   * that same package.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Every view is supplied by the caller; nothing is looked up here. Each field keeps the same
   * reference for the binding's lifetime, and _localFieldCount goes to the superclass unchanged.
   */
  protected LayoutIncomeAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView horizontalView, LinearLayout icon2Layout, LinearLayout icon3Layout,
      LinearLayout icon4Layout, LinearLayout iconLayout, ImageView ivPlatFormIcon,
      ImageView ivPlatFormIcon2, ImageView ivPlatFormIcon3, ImageView ivPlatFormIcon4,
      TextView ivPlatFormName, TextView ivPlatFormName2, TextView ivPlatFormName3,
      TextView ivPlatFormName4, TextView llAll, RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalView = horizontalView;
    this.icon2Layout = icon2Layout;
    this.icon3Layout = icon3Layout;
    this.icon4Layout = icon4Layout;
    this.iconLayout = iconLayout;
    this.ivPlatFormIcon = ivPlatFormIcon;
    this.ivPlatFormIcon2 = ivPlatFormIcon2;
    this.ivPlatFormIcon3 = ivPlatFormIcon3;
    this.ivPlatFormIcon4 = ivPlatFormIcon4;
    this.ivPlatFormName = ivPlatFormName;
    this.ivPlatFormName2 = ivPlatFormName2;
    this.ivPlatFormName3 = ivPlatFormName3;
    this.ivPlatFormName4 = ivPlatFormName4;
    this.llAll = llAll;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutIncomeAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so XML layout params on the top view are dropped. Prefer the
    // three-argument form inside a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutIncomeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the caller must insert the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_income_analysis, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutIncomeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params, and attachToRoot chooses whether the new view is also added to
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_income_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutIncomeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted; parent and attach flag are passed through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutIncomeAnalysisBinding bind(@NonNull View view) {
    // For a tree already inflated from layout_income_analysis without data binding. Uses the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIncomeAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_income_analysis, since the
    // library chooses the binding class by layout.
    return (LayoutIncomeAnalysisBinding)bind(component, view, R.layout.layout_income_analysis);
  }
}
