/*
 * Holds final references to the views of the layout_learning_rank layout and provides static
 * factories that produce a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_learning_rank. Every bind overload ends in
 * ViewDataBinding.bind with the same id. The short forms fill in
 * DataBindingUtil.getDefaultComponent(). The abstract class only stores views: a subclass finds
 * them and passes them to the protected constructor, and it implements the rebinding methods.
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
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.widget.CircleImageView;

public abstract class LayoutLearningRankBinding extends ViewDataBinding {

    /**
     * Every view field is final and is set only in the constructor, so a binding keeps the same
     * view objects for its whole life.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout clInfoOne;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final ImageView ivRank;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final LinearLayout llRank;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;

    @NonNull
    public final TextView tvLearningTime;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final TextView tvRankState;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final View vPoint;

    @NonNull
    public final com.example.commonlib.widget.Zhi20MultipleTypeLayout zhi20TypeLayout;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged. The seventeen view arguments are matched
     * by position, so a subclass must pass them in exactly this declared order or views land in
     * the wrong fields.
     */
    protected LayoutLearningRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.support.constraint.ConstraintLayout clInfoOne, CircleImageView ivHead,
        ImageView ivRank, ImageView ivVip, LinearLayout llRank, LinearLayout llTop,
        RecyclerView rvList, com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout,
        android.support.design.widget.TabLayout tabLayout, TextView tvLearningTime, TextView tvName,
        TextView tvRank, TextView tvRankState, TextView tvShare, TextView tvTips, View vPoint,
        com.example.commonlib.widget.Zhi20MultipleTypeLayout zhi20TypeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clInfoOne = clInfoOne;
        this.ivHead = ivHead;
        this.ivRank = ivRank;
        this.ivVip = ivVip;
        this.llRank = llRank;
        this.llTop = llTop;
        this.rvList = rvList;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tabLayout = tabLayout;
        this.tvLearningTime = tvLearningTime;
        this.tvName = tvName;
        this.tvRank = tvRank;
        this.tvRankState = tvRankState;
        this.tvShare = tvShare;
        this.tvTips = tvTips;
        this.vPoint = vPoint;
        this.zhi20TypeLayout = zhi20TypeLayout;
    }

    @NonNull
    public static LayoutLearningRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload, which inflates with a null parent and attachToRoot
        // false. The caller must therefore add the binding's root view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLearningRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // A non-null root supplies layout params for the inflated layout, and with attachToRoot
        // true the layout is also added to it, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLearningRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal is given this class's own layout id. Passing
        // another layout's id here would throw ClassCastException.
        return ((LayoutLearningRankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_learning_rank, root, attachToRoot, component));
    }

    @Deprecated
    @NonNull
    public static LayoutLearningRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutLearningRankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_learning_rank, null, false, component);
    }

    public static LayoutLearningRankBinding bind(@NonNull View view) {
        // The view must be the root of an already inflated layout_learning_rank; the default
        // component is filled in before delegating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLearningRankBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up for this layout id and casts the result to this type.
        return (LayoutLearningRankBinding)bind(component, view, R.layout.layout_learning_rank);
    }
}
