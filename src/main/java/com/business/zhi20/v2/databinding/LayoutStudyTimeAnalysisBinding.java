/*
 * Gives typed access to the four named views of the study time analysis layout: a calendar icon,
 * two text views and a bar chart view. It also offers the static ways to obtain such a binding.
 * The short inflate and bind overloads add DataBindingUtil's default component and delegate to the
 * deprecated forms. Those forms ask ViewDataBinding to inflate or bind
 * R.layout.layout_study_time_analysis and return the concrete subclass, which fills these final
 * fields once in the constructor.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.widget.StudyAnalysisBarView;

public abstract class LayoutStudyTimeAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStudyCalendar;

  @NonNull
  public final TextView tvStudyTime;

  @NonNull
  public final TextView tvStudyTimeTitle;

  @NonNull
  public final StudyAnalysisBarView vStudyAnalysisBarView;

  /**
   * The subclass supplies the views already cast. It passes 0 as _localFieldCount because it
   * watches no observable fields.
   */
  protected LayoutStudyTimeAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivStudyCalendar, TextView tvStudyTime,
      TextView tvStudyTimeTitle, StudyAnalysisBarView vStudyAnalysisBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStudyCalendar = ivStudyCalendar;
    this.tvStudyTime = tvStudyTime;
    this.tvStudyTimeTitle = tvStudyTimeTitle;
    this.vStudyAnalysisBarView = vStudyAnalysisBarView;
  }

  @NonNull
  public static LayoutStudyTimeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout parameters, and the view is added to that root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStudyTimeAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null root, so the result is detached.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static LayoutStudyTimeAnalysisBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStudyTimeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_study_time_analysis, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutStudyTimeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Here the inflated root has no parent and no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_study_time_analysis, null, false, bindingComponent);
  }

  @Deprecated
  public static LayoutStudyTimeAnalysisBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was built from layout_study_time_analysis.
    return (LayoutStudyTimeAnalysisBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_study_time_analysis);
  }
}
