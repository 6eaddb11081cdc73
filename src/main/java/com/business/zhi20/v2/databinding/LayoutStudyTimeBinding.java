/*
 * Exposes nine named views of the study time layout as typed fields: two rows, three bold number
 * texts, three labels and a divider. It also provides the factory methods that produce the
 * binding. The convenience inflate and bind overloads pass DataBindingUtil's default component to
 * the deprecated variants. Those variants inflate or bind R.layout.layout_study_time through
 * ViewDataBinding and return the concrete subclass, which assigns each final field exactly once.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.PingFangBoldTextView;

public abstract class LayoutStudyTimeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llJoinNum;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final PingFangBoldTextView tvHours;

  @NonNull
  public final PingFangBoldTextView tvMinute;

  @NonNull
  public final PingFangBoldTextView tvNum;

  @NonNull
  public final TextView tvNumUnit;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Typed only as View, so nothing beyond the base View methods is available without a cast.
   */
  @NonNull
  public final View vLine3;

  /**
   * The views come in already cast from the subclass, and _localFieldCount is the number of
   * observed fields, which the subclass gives as 0.
   */
  protected LayoutStudyTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llJoinNum, LinearLayout llTime, PingFangBoldTextView tvHours,
      PingFangBoldTextView tvMinute, PingFangBoldTextView tvNum, TextView tvNumUnit,
      TextView tvTitle1, TextView tvTitle2, View vLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llJoinNum = llJoinNum;
    this.llTime = llTime;
    this.tvHours = tvHours;
    this.tvMinute = tvMinute;
    this.tvNum = tvNum;
    this.tvNumUnit = tvNumUnit;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.vLine3 = vLine3;
  }

  @NonNull
  public static LayoutStudyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root. Otherwise root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStudyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null root, so the caller must attach the returned view.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static LayoutStudyTimeBinding bind(@NonNull View view) {
    // Reuses an existing view inflated from this layout instead of creating one.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStudyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_study_time, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutStudyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Detached inflation: no parent and no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_study_time, null, false, bindingComponent);
  }

  @Deprecated
  public static LayoutStudyTimeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast only holds for a view inflated from layout_study_time.
    return (LayoutStudyTimeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_study_time);
  }
}
