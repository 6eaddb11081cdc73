/*
 * Holds typed handles to the web detail layout's id-bearing views and to the binding of its
 * included title layout, with static inflate and bind helpers tied to activity_web_detail. A
 * subclass must find each view and pass it in constructor order; the constructor stores them and
 * registers the title binding as contained.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public abstract class ActivityWebDetailBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitleLayoutNewBinding baseTitleLayout;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvEyeNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout webLayout;

  @NonNull
  public final Zhi20MultipleTypeLayout zhi20TypeLayout;

  /**
   * Subclasses pass mapped views in this parameter order; passing them out of order would put a
   * view in the wrong field.
   */
  protected ActivityWebDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleLayoutNewBinding baseTitleLayout, LinearLayout llContent, TextView tvEyeNum,
      TextView tvTime, TextView tvTitle, LinearLayout webLayout,
      Zhi20MultipleTypeLayout zhi20TypeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitleLayout = baseTitleLayout;
    // Marks the title binding as contained, so its rebinds are coordinated through this binding.
    setContainedBinding(this.baseTitleLayout);
    this.llContent = llContent;
    this.tvEyeNum = tvEyeNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.webLayout = webLayout;
    this.zhi20TypeLayout = zhi20TypeLayout;
  }

  @NonNull
  public static ActivityWebDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_web_detail into root when attachToRoot is true; otherwise root is used
    // only for layout params.
    return ViewDataBinding.<ActivityWebDetailBinding>inflateInternal(inflater, R.layout.activity_web_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout is inflated detached.
    return ViewDataBinding.<ActivityWebDetailBinding>inflateInternal(inflater, R.layout.activity_web_detail, null, false, component);
  }

  public static ActivityWebDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_web_detail for the lookup and cast to succeed.
    return (ActivityWebDetailBinding)bind(component, view, R.layout.activity_web_detail);
  }
}
