/*
 * Concrete binding for dialog_aply_withdrawals_layout. One id, tv_content, maps to slot 1, and
 * slot 0 holds the root LinearLayout. The public constructor has mapBindings fill a 2-slot array,
 * and the private one casts both slots into fields, tags the root and marks the binding dirty. The
 * layout has no variables, so executeBindings only clears mDirtyFlags under the lock.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DialogAplyWithdrawalsLayoutBindingImpl extends DialogAplyWithdrawalsLayoutBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_content is stored in slot 1, which the private constructor reads as tvContent.
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tv_content, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogAplyWithdrawalsLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root in slot 0 and tv_content in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogAplyWithdrawalsLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The root LinearLayout from slot 0. Only this class holds it, because the base class has
        // no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the same lock as hasPendingBindings and executeBindings(). requestRebind() runs after the lock is
                // released.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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

    /**
     * All bits are set until the constructor's invalidateAll changes the value to 1. Both are
     * nonzero, so a new binding reports pending bindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
