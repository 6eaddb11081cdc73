/*
 * Exposes the eight views with ids in the work bench ranking layout as final fields: one image
 * view, one list and six text views. Static inflate and bind helpers create the binding from a
 * LayoutInflater or from an existing view, and each path ends in inflateInternal or
 * ViewDataBinding.bind with this layout's id. ViewWorkBenchRankingBindingImpl fills the fields
 * through the protected constructor.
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
import android.widget.TextView;

/**
 * Binding for view_work_bench_ranking: one final field for each view with an id.
 */
public abstract class ViewWorkBenchRankingBinding extends ViewDataBinding {
  @NonNull
  public final TextView rankingHeadKey;

  @NonNull
  public final ImageView rankingIvHead;

  @NonNull
  public final RecyclerView rankingListView;

  @NonNull
  public final TextView rankingMoneyNum;

  @NonNull
  public final TextView rankingOrderNum;

  @NonNull
  public final TextView rankingPeopleNum;

  @NonNull
  public final TextView rankingTitle;

  @NonNull
  public final TextView rankingTvName;

  /**
   * Views arrive in alphabetical parameter order, not layout order, so a subclass must match each
   * argument to its field by name. ViewWorkBenchRankingBindingImpl, for example, passes its slot 5
   * view first, as rankingHeadKey.
   */
  protected ViewWorkBenchRankingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView rankingHeadKey, ImageView rankingIvHead, RecyclerView rankingListView, TextView rankingMoneyNum, TextView rankingOrderNum, TextView rankingPeopleNum, TextView rankingTitle, TextView rankingTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankingHeadKey = rankingHeadKey;
    this.rankingIvHead = rankingIvHead;
    this.rankingListView = rankingListView;
    this.rankingMoneyNum = rankingMoneyNum;
    this.rankingOrderNum = rankingOrderNum;
    this.rankingPeopleNum = rankingPeopleNum;
    this.rankingTitle = rankingTitle;
    this.rankingTvName = rankingTvName;
  }

  @NonNull
  public static ViewWorkBenchRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorkBenchRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params for the inflated root view.
    return ViewDataBinding.<ViewWorkBenchRankingBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.view_work_bench_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWorkBenchRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorkBenchRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewWorkBenchRankingBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.view_work_bench_ranking, null, false, component);
  }

  /**
   * view must be the root of a view_work_bench_ranking layout, since the cast assumes the binding
   * created for that layout id.
   */
  public static ViewWorkBenchRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWorkBenchRankingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewWorkBenchRankingBinding)bind(component, view, com.business.zhi20.v2.R.layout.view_work_bench_ranking);
  }
}
