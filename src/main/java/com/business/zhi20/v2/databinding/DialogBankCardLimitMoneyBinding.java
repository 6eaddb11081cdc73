/*
 * Gives typed access to the views of the R.layout.dialog_bank_card_limit_money layout, and creates
 * instances either by inflating that layout or by attaching to a view already inflated from it.
 * Each static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id, and the library returns the concrete subclass, whose constructor hands the eight
 * views over. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take the
 * component explicitly.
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

public abstract class DialogBankCardLimitMoneyBinding extends ViewDataBinding {
    @NonNull
    public final TextView dailyLimitMoney;
    @NonNull
    public final TextView dailyLimitTitle;
    @NonNull
    public final ImageView ivBankImg;
    @NonNull
    public final ImageView ivCloseDialog;
    @NonNull
    public final TextView singleTransactionLimitMoney;
    @NonNull
    public final TextView singleTransactionLimitTitle;
    @NonNull
    public final TextView tvBankInfo;
    @NonNull
    public final TextView tvCommit;

    /**
     * The eight views must be passed in exactly this parameter order. Each is stored once in a
     * final field, so a view swapped into the hierarchy later is not picked up. _localFieldCount
     * is the number of observable fields the subclass will watch.
     */
    protected DialogBankCardLimitMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dailyLimitMoney, TextView dailyLimitTitle, ImageView ivBankImg, ImageView ivCloseDialog, TextView singleTransactionLimitMoney, TextView singleTransactionLimitTitle, TextView tvBankInfo, TextView tvCommit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dailyLimitMoney = dailyLimitMoney;
        this.dailyLimitTitle = dailyLimitTitle;
        this.ivBankImg = ivBankImg;
        this.ivCloseDialog = ivCloseDialog;
        this.singleTransactionLimitMoney = singleTransactionLimitMoney;
        this.singleTransactionLimitTitle = singleTransactionLimitTitle;
        this.tvBankInfo = tvBankInfo;
        this.tvCommit = tvCommit;
    }

    @NonNull
    public static DialogBankCardLimitMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        // With a null root, LayoutInflater ignores attachToRoot and the returned root view has no
        // parent. With a non-null root and attachToRoot true, the layout is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static DialogBankCardLimitMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must place getRoot() into a
        // hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogBankCardLimitMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast holds only if the library maps this layout id to a
        // DialogBankCardLimitMoneyBinding subclass. component may be null.
        return (DialogBankCardLimitMoneyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bank_card_limit_money, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogBankCardLimitMoneyBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogBankCardLimitMoneyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bank_card_limit_money, root, attachToRoot, component);
    }

    public static DialogBankCardLimitMoneyBinding bind(@NonNull View view) {
        // view has to be the top of a hierarchy inflated from this same layout, since the lookup
        // is keyed on R.layout.dialog_bank_card_limit_money.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBankCardLimitMoneyBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogBankCardLimitMoneyBinding) ViewDataBinding.bind(component, view, R.layout.dialog_bank_card_limit_money);
    }
}
