/*
 * Holds typed references to the views of the ruler center layout. These are an included title bar
 * kept as a nested binding, a tab strip, two linear layouts and an image view, a multi-state
 * container, a pull-to-refresh wrapper with a list, and a constraint layout alongside a flow
 * layout. Instances come from the static inflate and bind helpers, which give the layout resource
 * to the data binding library and cast its result. The concrete subclass supplies the views to the
 * protected constructor, and each field is final and assigned there once, so the references never
 * change for the life of the binding.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.business.zhi20.v2.R;

public abstract class ActivityRulerCenterBinding extends ViewDataBinding {

    /**
     * The title bar is stored as a binding, not a view, so its own bindings run through this
     * object.
     */
    @NonNull
    public final BaseTitleLayoutNewBinding baseTitleLayout;

    @NonNull
    public final android.support.constraint.ConstraintLayout clCategorize;

    @NonNull
    public final com.business.zhi20.v2.widget.Zhi20FlowLayout flowLayout;

    @NonNull
    public final android.widget.ImageView ivArrow;

    @NonNull
    public final android.widget.LinearLayout llSelectRuler;

    @NonNull
    public final android.widget.LinearLayout llTab;

    @NonNull
    public final android.support.v7.widget.RecyclerView rvRulerList;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;

    @NonNull
    public final com.example.commonlib.widget.Zhi20MultipleTypeLayout zhi20TypeLayout;

    protected ActivityRulerCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BaseTitleLayoutNewBinding baseTitleLayout, android.support.constraint.ConstraintLayout clCategorize,
        com.business.zhi20.v2.widget.Zhi20FlowLayout flowLayout, android.widget.ImageView ivArrow,
        android.widget.LinearLayout llSelectRuler, android.widget.LinearLayout llTab,
        android.support.v7.widget.RecyclerView rvRulerList, com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout,
        android.support.design.widget.TabLayout tabLayout, com.example.commonlib.widget.Zhi20MultipleTypeLayout zhi20TypeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseTitleLayout = baseTitleLayout;
        // Links the title binding as a child of this one, which lets the parent's binding pass
        // reach it.
        setContainedBinding(this.baseTitleLayout);
        this.clCategorize = clCategorize;
        this.flowLayout = flowLayout;
        this.ivArrow = ivArrow;
        this.llSelectRuler = llSelectRuler;
        this.llTab = llTab;
        this.rvRulerList = rvRulerList;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tabLayout = tabLayout;
        this.zhi20TypeLayout = zhi20TypeLayout;
    }

    @NonNull
    public static ActivityRulerCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component; when attachToRoot is false the root only provides
        // layout parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRulerCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityRulerCenterBinding) inflateInternal(inflater, R.layout.activity_ruler_center, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so adding the returned root view to a container is left to the
     * caller.
     */
    @NonNull
    public static ActivityRulerCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRulerCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityRulerCenterBinding) inflateInternal(inflater, R.layout.activity_ruler_center, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from activity_ruler_center; the layout id passed down tells
     * the library which binding to build.
     */
    public static ActivityRulerCenterBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRulerCenterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityRulerCenterBinding)bind(bindingComponent, view, R.layout.activity_ruler_center);
    }
}
