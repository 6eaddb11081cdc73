/*
 * Declares typed, non-null handles for every view with an id in the transaction record layout,
 * plus the binding of its included title layout. It also offers static inflate and bind entry
 * points for that layout. The constructor only stores the views it is given and registers the
 * title binding as contained, so a subclass must first locate each view and pass it in the
 * declared order. The inflate overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads that take one.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.PingFangBoldTextView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.custom.CircleImageView;

public abstract class ActivityTransationRecordBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitleLayoutNewBinding baseTitleLayout;

  @NonNull
  public final RelativeLayout clUserInfo;

  @NonNull
  public final RelativeLayout headImgLayout;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivLevel;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final PingFangBoldTextView tvAccumulatedRevenue;

  @NonNull
  public final TextView tvAccumulatedTitle;

  @NonNull
  public final PingFangBoldTextView tvCumulativeGain;

  @NonNull
  public final TextView tvCumulativeTitle;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReal;

  @NonNull
  public final TextView tvToDetail;

  @NonNull
  public final TextView tvToSend;

  @NonNull
  public final TextView tvUserText;

  @NonNull
  public final Zhi20MultipleTypeLayout zhi20TypeLayout;

  /**
   * _localFieldCount is the number of observed local fields the superclass tracks. The remaining
   * arguments follow this declaration order, which subclasses must match when passing mapped
   * views.
   */
  protected ActivityTransationRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseTitleLayoutNewBinding baseTitleLayout,
      RelativeLayout clUserInfo, RelativeLayout headImgLayout, CircleImageView ivHead,
      ImageView ivLevel, View line, LinearLayout llLeft, LinearLayout llRight,
      RecyclerView rvOrderList, PingFangBoldTextView tvAccumulatedRevenue,
      TextView tvAccumulatedTitle, PingFangBoldTextView tvCumulativeGain,
      TextView tvCumulativeTitle, TextView tvId, TextView tvName, TextView tvReal,
      TextView tvToDetail, TextView tvToSend, TextView tvUserText,
      Zhi20MultipleTypeLayout zhi20TypeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitleLayout = baseTitleLayout;
    // Registers the title binding as contained by this one, so its rebinds can be coordinated
    // through this binding.
    setContainedBinding(this.baseTitleLayout);
    this.clUserInfo = clUserInfo;
    this.headImgLayout = headImgLayout;
    this.ivHead = ivHead;
    this.ivLevel = ivLevel;
    this.line = line;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.rvOrderList = rvOrderList;
    this.tvAccumulatedRevenue = tvAccumulatedRevenue;
    this.tvAccumulatedTitle = tvAccumulatedTitle;
    this.tvCumulativeGain = tvCumulativeGain;
    this.tvCumulativeTitle = tvCumulativeTitle;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvReal = tvReal;
    this.tvToDetail = tvToDetail;
    this.tvToSend = tvToSend;
    this.tvUserText = tvUserText;
    this.zhi20TypeLayout = zhi20TypeLayout;
  }

  @NonNull
  public static ActivityTransationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; root still supplies
    // layout params either way.
    return ViewDataBinding.<ActivityTransationRecordBinding>inflateInternal(inflater, R.layout.activity_transation_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and without parent layout params.
    return ViewDataBinding.<ActivityTransationRecordBinding>inflateInternal(inflater, R.layout.activity_transation_record, null, false, component);
  }

  public static ActivityTransationRecordBinding bind(@NonNull View view) {
    // The view must be the root of activity_transation_record, because bind looks up the binding
    // for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransationRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type.
    return (ActivityTransationRecordBinding)bind(component, view, R.layout.activity_transation_record);
  }
}
