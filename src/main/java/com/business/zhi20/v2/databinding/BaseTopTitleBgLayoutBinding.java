/*
 * Gives typed access to the six id'd views of the base_top_title_bg_layout title bar. The static
 * inflate and bind overloads locate that layout, substituting DataBindingUtil's default component
 * when none is given, and return the binding cast to this type. A subclass constructor stores the
 * located views in public final fields.
 */
package com.business.zhi20.v2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.business.zhi20.v2.R;

public abstract class BaseTopTitleBgLayoutBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout ivBack;
    @NonNull
    public final android.widget.ImageView rightImg;
    @NonNull
    public final android.widget.TextView rightShare;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View topView;
    @NonNull
    public final android.widget.TextView tvRight;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Arguments are stored in the same-named fields, so a subclass must pass them in this order.
     * tvRight and tvTitle are both TextViews, so swapping them would still compile.
     */
    protected BaseTopTitleBgLayoutBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.LinearLayout ivBack, android.widget.ImageView rightImg, android.widget.TextView rightShare, android.view.View topView, android.widget.TextView tvRight, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rightImg = rightImg;
        this.rightShare = rightShare;
        this.topView = topView;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static BaseTopTitleBgLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the root view
        // to a container.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseTopTitleBgLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    @Deprecated
    @NonNull
    public static BaseTopTitleBgLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is taken from this app's R class, imported at the top of the file.
        return (BaseTopTitleBgLayoutBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.base_top_title_bg_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static BaseTopTitleBgLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (BaseTopTitleBgLayoutBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.base_top_title_bg_layout, null, false, bindingComponent);
    }

    public static BaseTopTitleBgLayoutBinding bind(@NonNull android.view.View view) {
        // Wraps an existing view that already holds base_top_title_bg_layout, using the default
        // component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    @Deprecated
    public static BaseTopTitleBgLayoutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (BaseTopTitleBgLayoutBinding) android.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.base_top_title_bg_layout);
    }
}
