/*
 * Holds typed references to the views of activity_bank_add_list_layout, including a RecyclerView,
 * and offers the ways to obtain them. The inflate overloads inflate that layout and the bind
 * overloads attach to an already inflated view. All of them end in ViewDataBinding with this
 * layout id, which returns the concrete subclass. The included title bar is reached through its
 * own binding, baseTitleLayouts.
 */
package com.business.zhi20.v2.databinding;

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

public abstract class ActivityBankAddListLayoutBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final BaseTitleLayoutNewBinding baseTitleLayouts;
    /**
     * Unlike the field with the same name in ActivityBankAddLayoutBinding, this one is a TextView,
     * not an EditText.
     */
    @NonNull
    public final TextView evBankNumber;
    @NonNull
    public final ImageView ivScanBank;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout lltBankInput;
    @NonNull
    public final RecyclerView rlvAddBankList;
    @NonNull
    public final TextView tvCanAddBankNumber;
    @NonNull
    public final TextView tvPayTypeTitle;
    /**
     * Subclasses supply the views in this order, and each field is set once and then stays fixed.
     */
    protected ActivityBankAddListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,BaseTitleLayoutNewBinding baseTitleLayouts, TextView evBankNumber, ImageView ivScanBank, View line, LinearLayout lltBankInput, RecyclerView rlvAddBankList, TextView tvCanAddBankNumber, TextView tvPayTypeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
                this.baseTitleLayouts = baseTitleLayouts;
        // Makes this binding the container of the title binding, so the title binding's rebind
        // requests run through this one.
        setContainedBinding(this.baseTitleLayouts);
                this.evBankNumber = evBankNumber;
                this.ivScanBank = ivScanBank;
                this.line = line;
                this.lltBankInput = lltBankInput;
                this.rlvAddBankList = rlvAddBankList;
                this.tvCanAddBankNumber = tvCanAddBankNumber;
                this.tvPayTypeTitle = tvPayTypeTitle;
                }
        @NonNull
    public static ActivityBankAddListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
        }
    @NonNull
    public static ActivityBankAddListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
        }
    @NonNull
    @Deprecated
    public static ActivityBankAddListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityBankAddListLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.business.zhi20.v2.R.layout.activity_bank_add_list_layout, root, attachToRoot, component);
        }
    @NonNull
    @Deprecated
    public static ActivityBankAddListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root comes back detached and the caller must add it
        // to a hierarchy.
        return (ActivityBankAddListLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.business.zhi20.v2.R.layout.activity_bank_add_list_layout, null, false, component);
        }
    public static ActivityBankAddListLayoutBinding bind(@NonNull View view) {
        // view has to be the root of an inflated activity_bank_add_list_layout, because the lookup
        // is keyed by that layout id.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
        }
    @Deprecated
    public static ActivityBankAddListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBankAddListLayoutBinding) ViewDataBinding.bind(component, view, com.business.zhi20.v2.R.layout.activity_bank_add_list_layout);
        }
        }
