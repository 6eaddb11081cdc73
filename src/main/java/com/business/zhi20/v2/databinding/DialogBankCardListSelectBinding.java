/*
 * Gives typed access to the LinearLayout cardLayout and the ImageView ivCloseDialog of
 * R.layout.dialog_bank_card_list_select. It builds instances either by inflating that layout or by
 * binding to a view already inflated from it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. Those without a
 * component argument pass DataBindingUtil.getDefaultComponent().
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
import android.widget.LinearLayout;

import com.business.zhi20.v2.R;

public abstract class DialogBankCardListSelectBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout cardLayout;
    @NonNull
    public final ImageView ivCloseDialog;

    /**
     * Subclasses pass cardLayout first and ivCloseDialog second. Both fields are final and fixed
     * for the life of the binding.
     */
    protected DialogBankCardListSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cardLayout, ImageView ivCloseDialog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.ivCloseDialog = ivCloseDialog;
    }

    @NonNull
    public static DialogBankCardListSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        // attachToRoot has effect only when root is non-null; otherwise the returned root view has
        // no parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static DialogBankCardListSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller decides where getRoot() goes.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogBankCardListSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The result is cast to this type, which relies on the library mapping this layout id to a
        // subclass of it.
        return (DialogBankCardListSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bank_card_list_select, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogBankCardListSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogBankCardListSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bank_card_list_select, root, attachToRoot, component);
    }

    public static DialogBankCardListSelectBinding bind(@NonNull View view) {
        // view has to be the top view of an inflation of dialog_bank_card_list_select.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBankCardListSelectBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogBankCardListSelectBinding) ViewDataBinding.bind(component, view, R.layout.dialog_bank_card_list_select);
    }
}
