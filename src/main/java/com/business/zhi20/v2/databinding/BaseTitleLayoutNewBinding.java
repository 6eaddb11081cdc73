/*
 * Gives typed access to the views of the base_title_layout_new title bar. The static inflate
 * overloads inflate that layout, and the bind overloads wrap a view that already holds it.
 * Overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which do the work. A subclass constructor receives the located views and
 * stores each in a public final field, so callers can use them directly after inflation.
 */
package com.business.zhi20.v2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class BaseTitleLayoutNewBinding extends android.databinding.ViewDataBinding {
  /**
   * Root of the title bar. The Impl subclass passes the view in binding slot 0 here, the layout's
   * outermost view.
   */
  @NonNull
  public final android.support.constraint.ConstraintLayout clTitleLayout;
  @NonNull
  public final android.widget.ImageView ivContactCustomerService;
  @NonNull
  public final android.widget.ImageView ivEye;
  @NonNull
  public final android.widget.ImageView ivLeftData;
  @NonNull
  public final android.widget.ImageView ivRightTitleArrow;
  @NonNull
  public final android.widget.ImageView ivSearchData;
  @NonNull
  public final android.widget.ImageView ivShareBack;
  @NonNull
  public final android.widget.ImageView ivShareBack2;
  @NonNull
  public final android.widget.ImageView ivTopTitleLine;
  @NonNull
  public final android.widget.ImageView ivZhiMessage;
  @NonNull
  public final android.widget.ImageView ivZhiSetting;
  @NonNull
  public final android.widget.LinearLayout lineInventoryRightTop;
  @NonNull
  public final android.widget.LinearLayout lltContactCustomerService;
  @NonNull
  public final android.widget.RelativeLayout rlTopLayout;
  @NonNull
  public final android.widget.RelativeLayout rltBack;
  @NonNull
  public final android.widget.LinearLayout rltOther;
  @NonNull
  public final android.widget.RelativeLayout rlvZhiMessage;
  @NonNull
  public final android.widget.RelativeLayout rlvZhiSetting;
  @NonNull
  public final android.widget.TextView tvCancelReplenishment;
  @NonNull
  public final android.widget.TextView tvCirclePrompt4;
  @NonNull
  public final android.widget.TextView tvCirclePrompt5;
  @NonNull
  public final android.widget.TextView tvExpectedUpgrade;
  @NonNull
  public final android.widget.TextView tvLeftBack;
  @NonNull
  public final android.widget.TextView tvManager;
  @NonNull
  public final android.widget.TextView tvRight;
  @NonNull
  public final android.widget.TextView tvRight2;
  @NonNull
  public final android.widget.TextView tvRight3;
  @NonNull
  public final android.widget.TextView tvRight4;
  @NonNull
  public final android.widget.TextView tvRight5;
  @NonNull
  public final android.widget.TextView tvRightText;
  @NonNull
  public final android.widget.TextView tvRightTitle;
  @NonNull
  public final android.widget.TextView tvTitle;
  /**
   * Parameters are assigned to the field of the same name, so a subclass must pass the views in
   * this exact order. Many parameters share a type, such as the fourteen TextViews, so two swapped
   * views would still compile but would bind the wrong view to a field. _localFieldCount is handed
   * unchanged to the base class.
   */
  protected BaseTitleLayoutNewBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
      , android.support.constraint.ConstraintLayout clTitleLayout, android.widget.ImageView ivContactCustomerService
      , android.widget.ImageView ivEye, android.widget.ImageView ivLeftData, android.widget.ImageView ivRightTitleArrow
      , android.widget.ImageView ivSearchData, android.widget.ImageView ivShareBack, android.widget.ImageView ivShareBack2
      , android.widget.ImageView ivTopTitleLine, android.widget.ImageView ivZhiMessage, android.widget.ImageView ivZhiSetting
      , android.widget.LinearLayout lineInventoryRightTop, android.widget.LinearLayout lltContactCustomerService
      , android.widget.RelativeLayout rlTopLayout, android.widget.RelativeLayout rltBack, android.widget.LinearLayout rltOther
      , android.widget.RelativeLayout rlvZhiMessage, android.widget.RelativeLayout rlvZhiSetting
      , android.widget.TextView tvCancelReplenishment, android.widget.TextView tvCirclePrompt4
      , android.widget.TextView tvCirclePrompt5, android.widget.TextView tvExpectedUpgrade
      , android.widget.TextView tvLeftBack, android.widget.TextView tvManager, android.widget.TextView tvRight
      , android.widget.TextView tvRight2, android.widget.TextView tvRight3, android.widget.TextView tvRight4
      , android.widget.TextView tvRight5, android.widget.TextView tvRightText, android.widget.TextView tvRightTitle
      , android.widget.TextView tvTitle) {
    // Java requires the superclass constructor to run first, so the fields below are set only
    // after ViewDataBinding has been initialized with the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleLayout = clTitleLayout;
    this.ivContactCustomerService = ivContactCustomerService;
    this.ivEye = ivEye;
    this.ivLeftData = ivLeftData;
    this.ivRightTitleArrow = ivRightTitleArrow;
    this.ivSearchData = ivSearchData;
    this.ivShareBack = ivShareBack;
    this.ivShareBack2 = ivShareBack2;
    this.ivTopTitleLine = ivTopTitleLine;
    this.ivZhiMessage = ivZhiMessage;
    this.ivZhiSetting = ivZhiSetting;
    this.lineInventoryRightTop = lineInventoryRightTop;
    this.lltContactCustomerService = lltContactCustomerService;
    this.rlTopLayout = rlTopLayout;
    this.rltBack = rltBack;
    this.rltOther = rltOther;
    this.rlvZhiMessage = rlvZhiMessage;
    this.rlvZhiSetting = rlvZhiSetting;
    this.tvCancelReplenishment = tvCancelReplenishment;
    this.tvCirclePrompt4 = tvCirclePrompt4;
    this.tvCirclePrompt5 = tvCirclePrompt5;
    this.tvExpectedUpgrade = tvExpectedUpgrade;
    this.tvLeftBack = tvLeftBack;
    this.tvManager = tvManager;
    this.tvRight = tvRight;
    this.tvRight2 = tvRight2;
    this.tvRight3 = tvRight3;
    this.tvRight4 = tvRight4;
    this.tvRight5 = tvRight5;
    this.tvRightText = tvRightText;
    this.tvRightTitle = tvRightTitle;
    this.tvTitle = tvTitle;
  }
  /**
   * Resolves to the deprecated two-argument overload with the default component. That overload
   * inflates with a null parent and attachToRoot false, so the caller must attach getRoot() to a
   * view hierarchy itself.
   */
  @NonNull
  public static BaseTitleLayoutNewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Same as the four-argument overload, but supplies DataBindingUtil's default component. Passing
   * a parent lets the inflater use its layout parameters. attachToRoot decides whether the new
   * view is also added to that parent.
   */
  @NonNull
  public static BaseTitleLayoutNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @SuppressWarnings("unchecked")
  @Deprecated
  @NonNull
  public static BaseTitleLayoutNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (BaseTitleLayoutNewBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.business.zhi20.v2.R.layout.base_title_layout_new, root, attachToRoot, bindingComponent);
  }
  @Deprecated
  @NonNull
  public static BaseTitleLayoutNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (BaseTitleLayoutNewBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.business.zhi20.v2.R.layout.base_title_layout_new, null, false, bindingComponent);
  }
  /**
   * Wraps a view that was already inflated from base_title_layout_new, for example by
   * setContentView, using the default component.
   */
  public static BaseTitleLayoutNewBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @SuppressWarnings("unchecked")
  @Deprecated
  public static BaseTitleLayoutNewBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
    return (BaseTitleLayoutNewBinding)android.databinding.ViewDataBinding.bind(bindingComponent, view, com.business.zhi20.v2.R.layout.base_title_layout_new);
  }
}
