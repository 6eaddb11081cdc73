/*
 * Holds typed references to the views of layout_active_rank and offers static factories that
 * either inflate that layout or wrap a view already inflated from it. Each inflate or bind
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to a deprecated overload. Only the deprecated overloads call into ViewDataBinding,
 * passing R.layout.layout_active_rank. The concrete subclass passes the views to the protected
 * constructor, so each public field is set once and then stays fixed.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class LayoutActiveRankBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCondition;

  @NonNull
  public final ConstraintLayout clInfoOne;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvVal;

  @NonNull
  public final View vLine;

  /**
   * The parameters run alphabetically by name, not in the order the views appear in the layout. A
   * subclass must pass each view in its matching position, because several share the TextView type
   * and a swapped pair would still compile.
   */
  protected LayoutActiveRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCondition, ConstraintLayout clInfoOne, ImageView ivArrow,
      CircleImageView ivHead, LinearLayout llTop, RecyclerView rvList,
      SmartRefreshLayout smartRefreshLayout, TextView tvBuyNum, TextView tvName,
      TextView tvOrderNum, TextView tvPrice, TextView tvRank, TextView tvShare, TextView tvVal,
      View vLine) {
    // _localFieldCount sets how many observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCondition = clCondition;
    this.clInfoOne = clInfoOne;
    this.ivArrow = ivArrow;
    this.ivHead = ivHead;
    this.llTop = llTop;
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvBuyNum = tvBuyNum;
    this.tvName = tvName;
    this.tvOrderNum = tvOrderNum;
    this.tvPrice = tvPrice;
    this.tvRank = tvRank;
    this.tvShare = tvShare;
    this.tvVal = tvVal;
    this.vLine = vLine;
  }

  @NonNull
  public static LayoutActiveRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutActiveRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutActiveRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutActiveRankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_active_rank, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutActiveRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is unattached and the
    // caller adds it to a view tree.
    return (LayoutActiveRankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_active_rank, null, false, component);
  }

  public static LayoutActiveRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutActiveRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating a new one. The view must be the root of
    // layout_active_rank, because the base class binds it against that layout id.
    return (LayoutActiveRankBinding)ViewDataBinding.bind(component, view, R.layout.layout_active_rank);
  }
}
