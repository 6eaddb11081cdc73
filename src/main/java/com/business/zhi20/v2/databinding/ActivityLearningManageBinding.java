/*
 * Declares the learning-manage screen's views as public final fields, plus static entry points
 * that build a binding from a new inflation of activity_learning_manage or from an existing view.
 * Each overload without a component passes DataBindingUtil.getDefaultComponent() to the deprecated
 * overload that takes one. That overload calls ViewDataBinding.bind or inflateInternal with the
 * layout id. A subclass supplies the concrete views through the protected constructor.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.business.zhi20.v2.R;

public abstract class ActivityLearningManageBinding extends android.databinding.ViewDataBinding {
  // views
  @NonNull
  public final com.business.zhi20.v2.workbench.learning_manage.custom_view.AuthenCoachView authenCoachView;
  /**
   * Holds the included title layout's binding, not a view. Its own views are reached through that
   * binding's fields.
   */
  @NonNull
  public final com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding baseTitleLayouts;
  @NonNull
  public final com.business.zhi20.v2.workbench.learning_manage.custom_view.LearningHistoryListView learningHistoryView;
  @NonNull
  public final com.business.zhi20.v2.workbench.learning_manage.custom_view.LearningView learningView;
  @NonNull
  public final android.support.v4.widget.NestedScrollView scrollView;
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
  @NonNull
  public final android.view.View vBackground;
  @NonNull
  public final com.example.commonlib.widget.Zhi20MultipleTypeLayout zhi20TypeLayout;

  /**
   * Stores each argument as passed, so callers must keep this parameter order. setContainedBinding
   * makes this binding the container of the title binding, so the child's rebind requests go
   * through this one.
   */
  protected ActivityLearningManageBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.business.zhi20.v2.workbench.learning_manage.custom_view.AuthenCoachView authenCoachView,
        com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding baseTitleLayouts,
        com.business.zhi20.v2.workbench.learning_manage.custom_view.LearningHistoryListView learningHistoryView,
        com.business.zhi20.v2.workbench.learning_manage.custom_view.LearningView learningView,
        android.support.v4.widget.NestedScrollView scrollView,
        com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout,
        android.view.View vBackground,
        com.example.commonlib.widget.Zhi20MultipleTypeLayout zhi20TypeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authenCoachView = authenCoachView;
    this.baseTitleLayouts = baseTitleLayouts;
    setContainedBinding(this.baseTitleLayouts);
    this.learningHistoryView = learningHistoryView;
    this.learningView = learningView;
    this.scrollView = scrollView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.vBackground = vBackground;
    this.zhi20TypeLayout = zhi20TypeLayout;
  }

  public static ActivityLearningManageBinding bind(@NonNull View view) {
    // Uses the app-wide default component, which may be null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLearningManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_learning_manage layout.
    return (ActivityLearningManageBinding) ViewDataBinding.bind(component, view, R.layout.activity_learning_manage);
  }

  @NonNull
  public static ActivityLearningManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root receives no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLearningManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
    // Pass the intended parent as root so the inflated root gets layout params from it. With
    // attachToRoot true, the new tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLearningManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding both happen inside inflateInternal. The result is cast to this type
    // because the layout id is fixed to activity_learning_manage.
    return (ActivityLearningManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_learning_manage,
            root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLearningManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the root-taking overload with root null and attachToRoot false.
    return (ActivityLearningManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_learning_manage,
            null, false, component);
  }
}
