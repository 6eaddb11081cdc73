/*
 * Holds typed references to the 28 views of R.layout.dialog_bank_pay_keyboard, and creates
 * instances either by inflating that layout or by binding to a view already inflated from it. The
 * views fall into groups by type and name: six FrameLayouts flP1 to flP6, six ImageViews ivPas1 to
 * ivPas6, ten TextViews tvKey0 to tvKey9, a GridLayout, the FrameLayout frameKeyBack, the
 * ImageView ivPayBack and three more TextViews. The constructor stores each one in a final field.
 * Every static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * layout id; overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;

public abstract class DialogBankPayKeyboardBinding extends ViewDataBinding {
    /**
     * flP1 to flP6 and ivPas1 to ivPas6 share the numbering 1 to 6, but nothing in this class
     * links a FrameLayout to an ImageView; any pairing is up to the code that uses them.
     */
    @NonNull
    public final FrameLayout flP1;
    @NonNull
    public final FrameLayout flP2;
    @NonNull
    public final FrameLayout flP3;
    @NonNull
    public final FrameLayout flP4;
    @NonNull
    public final FrameLayout flP5;
    @NonNull
    public final FrameLayout flP6;
    @NonNull
    public final FrameLayout frameKeyBack;
    @NonNull
    public final GridLayout gridLayout;
    @NonNull
    public final ImageView ivPas1;
    @NonNull
    public final ImageView ivPas2;
    @NonNull
    public final ImageView ivPas3;
    @NonNull
    public final ImageView ivPas4;
    @NonNull
    public final ImageView ivPas5;
    @NonNull
    public final ImageView ivPas6;
    @NonNull
    public final ImageView ivPayBack;
    @NonNull
    public final TextView tipsContent;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView tvForgetPws;
    /**
     * tvKey0 to tvKey9 are separate fields, not an array, so code that handles all ten digit keys
     * has to name each one.
     */
    @NonNull
    public final TextView tvKey0;
    @NonNull
    public final TextView tvKey1;
    @NonNull
    public final TextView tvKey2;
    @NonNull
    public final TextView tvKey3;
    @NonNull
    public final TextView tvKey4;
    @NonNull
    public final TextView tvKey5;
    @NonNull
    public final TextView tvKey6;
    @NonNull
    public final TextView tvKey7;
    @NonNull
    public final TextView tvKey8;
    @NonNull
    public final TextView tvKey9;

    /**
     * All 28 views are positional, and the subclass must pass them in exactly this order. Many
     * share a type, such as the ten key TextViews or the six slot FrameLayouts, so a swap would
     * compile and put a view into the wrong field.
     */
    protected DialogBankPayKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flP1, FrameLayout flP2, FrameLayout flP3, FrameLayout flP4, FrameLayout flP5, FrameLayout flP6, FrameLayout frameKeyBack, GridLayout gridLayout, ImageView ivPas1, ImageView ivPas2, ImageView ivPas3, ImageView ivPas4, ImageView ivPas5, ImageView ivPas6, ImageView ivPayBack, TextView tipsContent, TextView titleTv, TextView tvForgetPws, TextView tvKey0, TextView tvKey1, TextView tvKey2, TextView tvKey3, TextView tvKey4, TextView tvKey5, TextView tvKey6, TextView tvKey7, TextView tvKey8, TextView tvKey9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flP1 = flP1;
        this.flP2 = flP2;
        this.flP3 = flP3;
        this.flP4 = flP4;
        this.flP5 = flP5;
        this.flP6 = flP6;
        this.frameKeyBack = frameKeyBack;
        this.gridLayout = gridLayout;
        this.ivPas1 = ivPas1;
        this.ivPas2 = ivPas2;
        this.ivPas3 = ivPas3;
        this.ivPas4 = ivPas4;
        this.ivPas5 = ivPas5;
        this.ivPas6 = ivPas6;
        this.ivPayBack = ivPayBack;
        this.tipsContent = tipsContent;
        this.titleTv = titleTv;
        this.tvForgetPws = tvForgetPws;
        this.tvKey0 = tvKey0;
        this.tvKey1 = tvKey1;
        this.tvKey2 = tvKey2;
        this.tvKey3 = tvKey3;
        this.tvKey4 = tvKey4;
        this.tvKey5 = tvKey5;
        this.tvKey6 = tvKey6;
        this.tvKey7 = tvKey7;
        this.tvKey8 = tvKey8;
        this.tvKey9 = tvKey9;
    }

    @NonNull
    public static DialogBankPayKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // If root is null, LayoutInflater ignores attachToRoot and the root view comes back
        // unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static DialogBankPayKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller decides where getRoot() is added.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogBankPayKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast assumes the layout id resolves to a DialogBankPayKeyboardBinding subclass.
        return (DialogBankPayKeyboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bank_pay_keyboard, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogBankPayKeyboardBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Like the overload above, but with a parent and attach flag chosen by the caller.
        return (DialogBankPayKeyboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bank_pay_keyboard, root, attachToRoot, component);
    }

    public static DialogBankPayKeyboardBinding bind(@NonNull View view) {
        // view must be the top view of an inflated dialog_bank_pay_keyboard.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBankPayKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
        // component may be null; the binding is found by layout id.
        return (DialogBankPayKeyboardBinding) ViewDataBinding.bind(component, view, R.layout.dialog_bank_pay_keyboard);
    }
}
