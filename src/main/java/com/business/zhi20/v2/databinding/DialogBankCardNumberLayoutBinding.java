/*
 * Gives typed access to five views of R.layout.dialog_bank_card_number_layout, and creates
 * instances by inflating that layout or by binding to a view already inflated from it. Four of the
 * views are platform ImageView and TextView widgets. tvBankNumber is the custom
 * ContentWithSpaceEditText. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind keyed on the layout id. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.convergePay.customview.ContentWithSpaceEditText;

public abstract class DialogBankCardNumberLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBankImg;
    @NonNull
    public final ImageView ivCloseDialog;
    @NonNull
    public final TextView tvBankInfo;
    /**
     * Typed as the custom ContentWithSpaceEditText, so callers can use it without casting.
     */
    @NonNull
    public final ContentWithSpaceEditText tvBankNumber;
    @NonNull
    public final TextView tvCopyNumber;

    /**
     * The order is fixed: ivBankImg, ivCloseDialog, tvBankInfo, tvBankNumber, tvCopyNumber. The
     * two ImageViews and the two plain TextViews share a type, so a swapped pair would still
     * compile but land in the wrong fields.
     */
    protected DialogBankCardNumberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBankImg, ImageView ivCloseDialog, TextView tvBankInfo, ContentWithSpaceEditText tvBankNumber, TextView tvCopyNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBankImg = ivBankImg;
        this.ivCloseDialog = ivCloseDialog;
        this.tvBankInfo = tvBankInfo;
        this.tvBankNumber = tvBankNumber;
        this.tvCopyNumber = tvCopyNumber;
    }

    @NonNull
    public static DialogBankCardNumberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                            boolean attachToRoot) {
        // A null root makes attachToRoot irrelevant; the layout is then returned unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static DialogBankCardNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogBankCardNumberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast relies on this layout id resolving to a DialogBankCardNumberLayoutBinding
        // subclass.
        return (DialogBankCardNumberLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bank_card_number_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogBankCardNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogBankCardNumberLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bank_card_number_layout, root, attachToRoot, component);
    }

    public static DialogBankCardNumberLayoutBinding bind(@NonNull View view) {
        // Expects the top view of an inflated dialog_bank_card_number_layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBankCardNumberLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogBankCardNumberLayoutBinding) ViewDataBinding.bind(component, view, R.layout.dialog_bank_card_number_layout);
    }
}
