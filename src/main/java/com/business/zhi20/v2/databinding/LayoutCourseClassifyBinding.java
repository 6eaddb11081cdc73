/*
 * Holds typed references to the seven views of layout_course_classify, two of them
 * PingFangBoldTextView from commonlib, and offers static factories that inflate that layout or
 * wrap a view already inflated from it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which alone pass
 * R.layout.layout_course_classify to ViewDataBinding.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.PingFangBoldTextView;

public abstract class LayoutCourseClassifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassNameNum;

  @NonNull
  public final TextView tvCompleted;

  /**
   * Declared as PingFangBoldTextView, not TextView, so the layout's view at this id must be of
   * that class or the subclass's cast fails when the binding is built.
   */
  @NonNull
  public final PingFangBoldTextView tvCompletedNum;

  @NonNull
  public final TextView tvLearning;

  @NonNull
  public final PingFangBoldTextView tvLearningNum;

  @NonNull
  public final View vLine;

  /**
   * The parameters run alphabetically, with tvCompletedNum and tvLearningNum typed as
   * PingFangBoldTextView among plain TextViews. A subclass that swaps two TextView arguments still
   * compiles, so each argument must be matched by name.
   */
  protected LayoutCourseClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvClassName, TextView tvClassNameNum, TextView tvCompleted,
      PingFangBoldTextView tvCompletedNum, TextView tvLearning, PingFangBoldTextView tvLearningNum,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClassName = tvClassName;
    this.tvClassNameNum = tvClassNameNum;
    this.tvCompleted = tvCompleted;
    this.tvCompletedNum = tvCompletedNum;
    this.tvLearning = tvLearning;
    this.tvLearningNum = tvLearningNum;
    this.vLine = vLine;
  }

  @NonNull
  public static LayoutCourseClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCourseClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCourseClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutCourseClassifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_course_classify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCourseClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the returned root is unattached.
    return (LayoutCourseClassifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_course_classify, null, false, component);
  }

  public static LayoutCourseClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCourseClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_course_classify, because the base class binds it against
    // that layout id.
    return (LayoutCourseClassifyBinding)ViewDataBinding.bind(component, view, R.layout.layout_course_classify);
  }
}
