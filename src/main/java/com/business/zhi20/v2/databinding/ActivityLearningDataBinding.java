/*
 * Declares the handles of the activity_learning_data layout and the static calls that inflate it
 * or attach to an existing view tree. The inflate overloads fall back to the default component and
 * end in ViewDataBinding.inflateInternal with R.layout.activity_learning_data, which returns the
 * binding that fills these fields. The one contained binding, baseTitleLayouts, is linked to this
 * binding in the constructor, so its rebinds follow this one's.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.workbench.learning_manage.custom_view.LearningDataAnalysisView;
import com.business.zhi20.v2.workbench.learning_manage.custom_view.LearningDataListView;
import com.business.zhi20.v2.workbench.learning_manage.custom_view.LearningDataTopView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityLearningDataBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitleLayoutNewBinding baseTitleLayouts;

  @NonNull
  public final LearningDataAnalysisView learningAnalysisView;

  @NonNull
  public final LearningDataListView learningDataListView;

  @NonNull
  public final LearningDataTopView learningView;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvToAll;

  @NonNull
  public final TextView tvToMonth;

  @NonNull
  public final TextView tvToWeek;

  @NonNull
  public final TextView tvToYear;

  @NonNull
  public final View vBackground;

  @NonNull
  public final Zhi20MultipleTypeLayout zhi20TypeLayout;

  /**
   * The views arrive already cast; _localFieldCount tells the base class how many observed fields
   * the subclass tracks.
   */
  protected ActivityLearningDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleLayoutNewBinding baseTitleLayouts, LearningDataAnalysisView learningAnalysisView,
      LearningDataListView learningDataListView, LearningDataTopView learningView,
      LinearLayout llTab, NestedScrollView scrollView, SmartRefreshLayout smartRefreshLayout,
      TextView tvToAll, TextView tvToMonth, TextView tvToWeek, TextView tvToYear, View vBackground,
      Zhi20MultipleTypeLayout zhi20TypeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitleLayouts = baseTitleLayouts;
    // Registers the included binding as a child right after it is stored, before any other field
    // is set.
    setContainedBinding(this.baseTitleLayouts);
    this.learningAnalysisView = learningAnalysisView;
    this.learningDataListView = learningDataListView;
    this.learningView = learningView;
    this.llTab = llTab;
    this.scrollView = scrollView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvToAll = tvToAll;
    this.tvToMonth = tvToMonth;
    this.tvToWeek = tvToWeek;
    this.tvToYear = tvToYear;
    this.vBackground = vBackground;
    this.zhi20TypeLayout = zhi20TypeLayout;
  }

  @NonNull
  public static ActivityLearningDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, no attachment and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLearningDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLearningDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths meet here; the layout id picks which binding is created.
    return ViewDataBinding.<ActivityLearningDataBinding>inflateInternal(inflater, R.layout.activity_learning_data, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLearningDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLearningDataBinding>inflateInternal(inflater, R.layout.activity_learning_data, null, false, component);
  }

  public static ActivityLearningDataBinding bind(@NonNull View view) {
    // For a view already inflated from activity_learning_data, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLearningDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind matches the view against R.layout.activity_learning_data before the cast.
    return (ActivityLearningDataBinding)bind(component, view, R.layout.activity_learning_data);
  }
}
