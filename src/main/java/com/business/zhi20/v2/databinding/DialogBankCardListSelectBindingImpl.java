/*
 * Concrete binding for dialog_bank_card_list_select. It looks up its two id'd views once, passes
 * them to the parent and otherwise only tracks whether a rebind is pending. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags and touch it only under
 * synchronized(this). A rebind changes no view, no variables are held, and no observable fields
 * are registered.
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
 * Observes no fields: the local field count is 0 and onFieldChange(int, Object, int) always returns false.
 */
public class DialogBankCardListSelectBindingImpl extends DialogBankCardListSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the array from mapBindings: ivCloseDialog lands in 1 and card_layout
        // in 2. The constructor passes bindings[2] before bindings[1] to match the parent's
        // parameter order.
        sViewsWithIds.put(R.id.ivCloseDialog, 1);
        sViewsWithIds.put(R.id.card_layout, 2);
    }

    /**
     * All bits are set at start. invalidateAll replaces that with 0x1, and executeBindings() clears it to 0,
     * after which hasPendingBindings returns false.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogBankCardListSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0 plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogBankCardListSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the top LinearLayout's tag before setRootTag(root) records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, after all fields are assigned, because it schedules a rebind.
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
            // Nothing is stored, because the layout has no variables; true is returned for every
            // id.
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
            // Swapped under the lock, so an invalidateAll racing with this call is either cleared
            // here or picked up on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
