/*
 * Concrete binding for the dialog_bank_card_limit_money layout. It finds its id'd views once,
 * hands them to the parent constructor and afterwards tracks only whether a rebind is pending.
 * mDirtyFlags is the shared state, always read or written inside synchronized(this): invalidateAll
 * sets it and schedules a rebind, executeBindings copies and clears it, and hasPendingBindings
 * tests it. Because executeBindings sets nothing on the views, a rebind only resets that flag.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.business.zhi20.v2.R;

/**
 * Observes no fields: the local field count passed up is 0 and onFieldChange(int, Object, int) always returns
 * false.
 */
public class DialogBankCardLimitMoneyBindingImpl extends DialogBankCardLimitMoneyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root
        // and is not listed. For example, daily_limit_money goes to slot 7, and the constructor
        // passes bindings[7] as dailyLimitMoney.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBankImg, 1);
        sViewsWithIds.put(R.id.tvBankInfo, 2);
        sViewsWithIds.put(R.id.ivCloseDialog, 3);
        sViewsWithIds.put(R.id.single_transaction_limit_title, 4);
        sViewsWithIds.put(R.id.single_transaction_limit_money, 5);
        sViewsWithIds.put(R.id.daily_limit_title, 6);
        sViewsWithIds.put(R.id.daily_limit_money, 7);
        sViewsWithIds.put(R.id.tvCommit, 8);
    }

    /**
     * -1L has every bit set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogBankCardLimitMoneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root in slot 0 plus the eight ids above in slots 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogBankCardLimitMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The top LinearLayout keeps a private reference and has its tag cleared. setRootTag(root)
        // then stores this binding on root, so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind request is made only after every view field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, as there are no variables or fields to mark separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout has no variables, so nothing is stored and the id is ignored; whatever
            // the id, the result is true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen under the lock, so an invalidateAll arriving afterwards sets
            // the flag again for the next pass. Nothing is then applied to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
