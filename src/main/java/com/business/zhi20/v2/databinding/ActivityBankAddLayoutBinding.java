/*
 * Holds typed references to the views of the activity_bank_add_layout resource and offers the ways
 * to obtain them. The inflate overloads inflate that layout and the bind overloads attach to a
 * view that is already inflated. Every path ends in ViewDataBinding with this layout id, which
 * returns the concrete subclass for the layout. The included title bar is exposed through its own
 * binding, baseTitleLayouts, rather than as a plain view.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityBankAddLayoutBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final BaseTitleLayoutNewBinding baseTitleLayouts;
    @NonNull
    public final EditText evBankNumber;
    @NonNull
    public final ImageView ivBankImg;
    @NonNull
    public final ImageView ivScanBank;
    @NonNull
    public final LinearLayout layoutBank;
    @NonNull
    public final LinearLayout lltBankInput;
    @NonNull
    public final TextView tvBankName;
    @NonNull
    public final TextView tvCommit;
    @NonNull
    public final TextView tvSelectBankType;
    @NonNull
    public final View viewLine;
    /**
     * Subclasses pass the views found in the inflated tree in this parameter order. Each field is
     * final, so it stays fixed for the binding's lifetime.
     */
    protected ActivityBankAddLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,BaseTitleLayoutNewBinding baseTitleLayouts, EditText evBankNumber, ImageView ivBankImg, ImageView ivScanBank, LinearLayout layoutBank, LinearLayout lltBankInput, TextView tvBankName, TextView tvCommit, TextView tvSelectBankType, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
                this.baseTitleLayouts = baseTitleLayouts;
        // Marks the title binding as contained by this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.baseTitleLayouts);
                this.evBankNumber = evBankNumber;
                this.ivBankImg = ivBankImg;
                this.ivScanBank = ivScanBank;
                this.layoutBank = layoutBank;
                this.lltBankInput = lltBankInput;
                this.tvBankName = tvBankName;
                this.tvCommit = tvCommit;
                this.tvSelectBankType = tvSelectBankType;
                this.viewLine = viewLine;
                }
        @NonNull
    public static ActivityBankAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which stays null unless the app sets one.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
        }
    @NonNull
    public static ActivityBankAddLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
        }
    @NonNull
    @Deprecated
    public static ActivityBankAddLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and, when attachToRoot is true, also becomes the parent.
        // The cast holds because the layout id selects this class's subclass.
        return (ActivityBankAddLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.business.zhi20.v2.R.layout.activity_bank_add_layout, root, attachToRoot, component);
        }
    @NonNull
    @Deprecated
    public static ActivityBankAddLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityBankAddLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.business.zhi20.v2.R.layout.activity_bank_add_layout, null, false, component);
        }
    public static ActivityBankAddLayoutBinding bind(@NonNull View view) {
        // view must be the root of an inflated activity_bank_add_layout, since the lookup is keyed
        // by that layout id.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
        }
    @Deprecated
    public static ActivityBankAddLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBankAddLayoutBinding) ViewDataBinding.bind(component, view, com.business.zhi20.v2.R.layout.activity_bank_add_layout);
        }
        }
