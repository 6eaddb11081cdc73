/*
 * Exposes the views of the dialog_study_date_layout resource as typed fields, and offers static
 * factories that either inflate that layout or attach to views already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this one layout id.
 * The data binding runtime then builds the concrete subclass, which finds the views and passes
 * them to the protected constructor. Callers read the final fields once a factory returns.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding for dialog_study_date_layout: one final field for each view with an id.
 */
public abstract class DialogStudyDateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final LinearLayout llYear;

  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvMonthList;

  @NonNull
  public final TextView tvClickTime;

  @NonNull
  public final TextView tvLearTime;

  @NonNull
  public final TextView tvLearningDays;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSbuTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

  /**
   * Used by the concrete subclass. The first three arguments go to ViewDataBinding, and the views
   * must arrive in the same order as the fields so that each one lands in its matching field.
   */
  protected DialogStudyDateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llMonth, LinearLayout llYear, RelativeLayout rlClick, RecyclerView rvList, RecyclerView rvMonthList, TextView tvClickTime, TextView tvLearTime, TextView tvLearningDays, TextView tvMonth, TextView tvSbuTitle, TextView tvTitle, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMonth = llMonth;
    this.llYear = llYear;
    this.rlClick = rlClick;
    this.rvList = rvList;
    this.rvMonthList = rvMonthList;
    this.tvClickTime = tvClickTime;
    this.tvLearTime = tvLearTime;
    this.tvLearningDays = tvLearningDays;
    this.tvMonth = tvMonth;
    this.tvSbuTitle = tvSbuTitle;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
  }

  @NonNull
  public static DialogStudyDateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which stays null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStudyDateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters for the top view.
    return ViewDataBinding.<DialogStudyDateLayoutBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.dialog_study_date_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStudyDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStudyDateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and takes no layout parameters
    // from a parent.
    return ViewDataBinding.<DialogStudyDateLayoutBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.dialog_study_date_layout, null, false, component);
  }

  public static DialogStudyDateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStudyDateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Only works on a view inflated from this layout. The cast relies on the runtime mapping this
    // layout id to a subclass of this type.
    return (DialogStudyDateLayoutBinding)bind(component, view, com.business.zhi20.v2.R.layout.dialog_study_date_layout);
  }
}
