/*
 * Declares the seventeen public view fields of a layout_learning_data_top binding, along with
 * static methods that inflate that layout or bind to a tree already built from it. Overloads
 * without a component supply DataBindingUtil's default component and forward to the versions that
 * take one. Those versions let ViewDataBinding create the concrete binding and then cast it to
 * this type.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.widget.SemiCircleProgressBar;
import com.business.zhi20.v2.workbench.learning_manage.custom_view.StudyTimeView;
import com.example.commonlib.widget.PingFangBoldTextView;

public abstract class LayoutLearningDataTopBinding extends ViewDataBinding {
  @NonNull
  public final StudyTimeView allStudyTime;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final StudyTimeView offlineStudyTime;

  @NonNull
  public final StudyTimeView onlineStudyTime;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvDateType;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Uses the commonlib PingFangBoldTextView type rather than a plain TextView.
   */
  @NonNull
  public final PingFangBoldTextView tvProgressVal;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine4;

  /**
   * Typed as the app's SemiCircleProgressBar, so callers can reach its own methods without
   * casting.
   */
  @NonNull
  public final SemiCircleProgressBar vProgressBar;

  /**
   * The views are taken in alphabetical field order, not layout order. A subclass must pass them
   * in exactly this sequence, because many share a type, and a swap would still compile but wire
   * the wrong view to a field.
   */
  protected LayoutLearningDataTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StudyTimeView allStudyTime, ConstraintLayout clTop, FrameLayout flLeft,
      FrameLayout flRight, ImageView ivLeftArrow, ImageView ivRightArrow,
      StudyTimeView offlineStudyTime, StudyTimeView onlineStudyTime, TextView textView1,
      TextView tvDateType, TextView tvEmpty, PingFangBoldTextView tvProgressVal, TextView tvUnit,
      View vLine, View vLine2, View vLine4, SemiCircleProgressBar vProgressBar) {
    // _localFieldCount is the number of observed fields the base class keeps track of.
    super(_bindingComponent, _root, _localFieldCount);
    this.allStudyTime = allStudyTime;
    this.clTop = clTop;
    this.flLeft = flLeft;
    this.flRight = flRight;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.offlineStudyTime = offlineStudyTime;
    this.onlineStudyTime = onlineStudyTime;
    this.textView1 = textView1;
    this.tvDateType = tvDateType;
    this.tvEmpty = tvEmpty;
    this.tvProgressVal = tvProgressVal;
    this.tvUnit = tvUnit;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.vLine4 = vLine4;
    this.vProgressBar = vProgressBar;
  }

  @NonNull
  public static LayoutLearningDataTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLearningDataTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent. False only uses parent to build the root's
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLearningDataTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id decides which binding class ViewDataBinding creates, so this cast depends on
    // that id matching this type.
    return (LayoutLearningDataTopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_learning_data_top, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutLearningDataTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutLearningDataTopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_learning_data_top, null, false, component);
  }

  public static LayoutLearningDataTopBinding bind(@NonNull View view) {
    // Use this instead of inflate when the tree already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLearningDataTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLearningDataTopBinding) ViewDataBinding.bind(component, view, R.layout.layout_learning_data_top);
  }
}
