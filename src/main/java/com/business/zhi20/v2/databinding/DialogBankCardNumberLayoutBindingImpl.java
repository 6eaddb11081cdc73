/*
 * Concrete binding for dialog_bank_card_number_layout, whose top view is a ConstraintLayout. It
 * maps five id'd views into an array once, casts them into the parent's fields and keeps only a
 * pending-rebind flag. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under synchronized(this): invalidateAll sets it and requests a rebind, and executeBindings
 * clears it. No view is observed, and none is updated by a rebind.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.business.zhi20.v2.R;

public class DialogBankCardNumberLayoutBindingImpl extends DialogBankCardNumberLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slots in the bindings array, with slot 0 kept for the
        // root. tvBankNumber goes to slot 4 and is cast to ContentWithSpaceEditText in the
        // constructor.
        sViewsWithIds.put(R.id.ivCloseDialog, 1);
        sViewsWithIds.put(R.id.ivBankImg, 2);
        sViewsWithIds.put(R.id.tvBankInfo, 3);
        sViewsWithIds.put(R.id.tvBankNumber, 4);
        sViewsWithIds.put(R.id.tvCopyNumber, 5);
    }

    /**
     * All bits are set at start. invalidateAll narrows this to 0x1 and executeBindings() clears it to 0.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public DialogBankCardNumberLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 = the root slot plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogBankCardNumberLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor, not the slot numbers: bindings[2] (ivBankImg)
        // comes before bindings[1] (ivCloseDialog).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.business.zhi20.v2.view.convergePay.customview.ContentWithSpaceEditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The ConstraintLayout's tag is cleared, then setRootTag(root) stores this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, since it schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // The layout has no variables, so the id and value are ignored and true is returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
