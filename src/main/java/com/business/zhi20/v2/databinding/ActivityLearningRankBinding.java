/*
 * Declares the learning-rank screen's views as public final fields and offers static ways to get a
 * binding, either by inflating activity_learning_rank or by binding an existing view. The
 * component-free overloads supply DataBindingUtil.getDefaultComponent() to deprecated overloads,
 * which call ViewDataBinding.bind or inflateInternal with the layout id. A subclass passes the
 * concrete views to the protected constructor.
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

public abstract class ActivityLearningRankBinding extends android.databinding.ViewDataBinding {
  // views
  @NonNull
  public final com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding baseTitleLayouts;
  @NonNull
  public final android.widget.ImageView ivArrow;
  @NonNull
  public final com.youth.banner.Banner ivBanner;
  @NonNull
  public final com.business.zhi20.v2.workbench.learning_manage.custom_view.LearningRankView learningRankView;
  @NonNull
  public final android.view.View vHelper;
  @NonNull
  public final com.example.commonlib.widget.Zhi20MultipleTypeLayout zhi20TypeLayout;

  /**
   * Keeps each argument as passed, in parameter order. setContainedBinding makes this binding the
   * title binding's container, so that binding's rebind requests route through this one.
   */
  protected ActivityLearningRankBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding baseTitleLayouts,
        android.widget.ImageView ivArrow,
        com.youth.banner.Banner ivBanner,
        com.business.zhi20.v2.workbench.learning_manage.custom_view.LearningRankView learningRankView,
        android.view.View vHelper,
        com.example.commonlib.widget.Zhi20MultipleTypeLayout zhi20TypeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitleLayouts = baseTitleLayouts;
    setContainedBinding(this.baseTitleLayouts);
    this.ivArrow = ivArrow;
    this.ivBanner = ivBanner;
    this.learningRankView = learningRankView;
    this.vHelper = vHelper;
    this.zhi20TypeLayout = zhi20TypeLayout;
  }

  public static ActivityLearningRankBinding bind(@NonNull View view) {
    // Resolves to the two-argument overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLearningRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if the view is the root of an activity_learning_rank layout.
    return (ActivityLearningRankBinding) ViewDataBinding.bind(component, view, R.layout.activity_learning_rank);
  }

  @NonNull
  public static ActivityLearningRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so no parent layout params are applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLearningRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
    // A non-null root lets the inflated root take layout params from it. attachToRoot true also
    // adds the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLearningRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates activity_learning_rank and creates the binding, which is then
    // cast to this type.
    return (ActivityLearningRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_learning_rank,
            root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLearningRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the root-taking overload with root null and attachToRoot false.
    return (ActivityLearningRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_learning_rank,
            null, false, component);
  }
}
