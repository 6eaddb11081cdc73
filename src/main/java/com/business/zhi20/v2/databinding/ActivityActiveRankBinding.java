/*
 * Typed view holder for the activity_active_rank layout: it exposes the rank view, the included
 * title bar binding, two images and a helper view as final fields, and offers static inflate and
 * bind entry points. Each inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id. bind goes through ViewDataBinding.bind, and the cast narrows the returned binding to
 * this type.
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

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.workbench.learning_manage.custom_view.ActiveRankView;

public abstract class ActivityActiveRankBinding extends ViewDataBinding {
  @NonNull
  public final ActiveRankView activeRankView;

  @NonNull
  public final BaseTitleLayoutNewBinding baseTitleLayouts;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final View vHelper;

  /**
   * Registering the included title binding as contained lets the framework run its bindings and
   * lifecycle together with this one.
   */
  protected ActivityActiveRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActiveRankView activeRankView, BaseTitleLayoutNewBinding baseTitleLayouts, ImageView ivArrow,
      ImageView ivBanner, View vHelper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeRankView = activeRankView;
    this.baseTitleLayouts = baseTitleLayouts;
    setContainedBinding(this.baseTitleLayouts);
    this.ivArrow = ivArrow;
    this.ivBanner = ivBanner;
    this.vHelper = vHelper;
  }

  @NonNull
  public static ActivityActiveRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil and, through the Object overload, inflates
    // without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityActiveRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The four-argument form does the actual inflation; root and attachToRoot are passed straight on
   * to the inflater.
   */
  @NonNull
  @Deprecated
  public static ActivityActiveRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityActiveRankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_active_rank, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityActiveRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityActiveRankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_active_rank, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_active_rank instead of inflating a new one.
   */
  public static ActivityActiveRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActiveRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityActiveRankBinding)ViewDataBinding.bind(component, view, R.layout.activity_active_rank);
  }
}
