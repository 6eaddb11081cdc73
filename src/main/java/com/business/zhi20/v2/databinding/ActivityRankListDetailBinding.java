/*
 * Holds typed references to the views of the rank list detail layout: an included title bar kept
 * as its own binding, a tab strip, a multi-state container, a pull-to-refresh wrapper and a list.
 * Instances come only from the static inflate and bind helpers, which pass the layout resource to
 * the data binding library and cast its result to this type. A concrete subclass passes the views
 * to the protected constructor, and every view field is final and set once there.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.business.zhi20.v2.R;

public abstract class ActivityRankListDetailBinding extends ViewDataBinding {

    /**
     * Typed as a nested binding rather than a view, so the title bar's own bindings are driven
     * through this object.
     */
    @NonNull
    public final BaseTitleLayoutNewBinding baseTitleLayouts;

    @NonNull
    public final android.support.v7.widget.RecyclerView rvList;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;

    @NonNull
    public final com.example.commonlib.widget.Zhi20MultipleTypeLayout zhi20TypeLayout;

    protected ActivityRankListDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BaseTitleLayoutNewBinding baseTitleLayouts, android.support.v7.widget.RecyclerView rvList,
        com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout, android.support.design.widget.TabLayout tabLayout,
        com.example.commonlib.widget.Zhi20MultipleTypeLayout zhi20TypeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseTitleLayouts = baseTitleLayouts;
        // Registers the title binding as a child of this one, so the parent's binding pass can
        // reach it.
        setContainedBinding(this.baseTitleLayouts);
        this.rvList = rvList;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tabLayout = tabLayout;
        this.zhi20TypeLayout = zhi20TypeLayout;
    }

    /**
     * Falls back to the library's default component; with attachToRoot false the root only lends
     * layout parameters.
     */
    @NonNull
    public static ActivityRankListDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRankListDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityRankListDetailBinding) inflateInternal(inflater, R.layout.activity_rank_list_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRankListDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRankListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityRankListDetailBinding) inflateInternal(inflater, R.layout.activity_rank_list_detail, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from this layout; the layout id passed down picks which binding
     * class the library builds.
     */
    public static ActivityRankListDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRankListDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityRankListDetailBinding)bind(bindingComponent, view, R.layout.activity_rank_list_detail);
    }
}
