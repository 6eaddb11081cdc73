/*
 * Concrete binding for the wallet bill list layout. mapBindings fills six slots: the root
 * LinearLayout at 0, the title binding at 1, and typeLayout, refreshLayout, allLayout and
 * walletList at 2 to 5. The constructor casts these into the parent in its own parameter order,
 * which differs from slot order. No variables are declared, so binding work is clearing dirty
 * flags and running the title's pending bindings.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityMyWalletBillListAllBindingImpl extends ActivityMyWalletBillListAllBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"base_title_layout_new"},
            new int[] {1},
            new int[] {com.business.zhi20.v2.R.layout.base_title_layout_new});
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots: typeLayout 2, refreshLayout 3, allLayout 4, walletList 5; the casts in
        // the constructor must use the same numbers.
        sViewsWithIds.put(com.business.zhi20.v2.R.id.typeLayout, 2);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.refreshLayout, 3);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.allLayout, 4);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.walletList, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityMyWalletBillListAllBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMyWalletBillListAllBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: slot 4 (allLayout) comes
        // first, and the SmartRefreshLayout in slot 3 is the third argument. The 1 counts the
        // watched title binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (com.example.commonlib.widget.Zhi20MultipleTypeLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops bit 0x1; the title is invalidated on its own
                // by the next line.
                mDirtyFlags = 0x2L;
        }
        baseTitleLayouts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitleLayouts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding follows the same lifecycle as this one.
        baseTitleLayouts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A change from the title binding sets bit 0x1 only when the whole object
                // (BR._all) changed.
                return onChangeBaseTitleLayouts((com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseTitleLayouts(com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding BaseTitleLayouts, int fieldId) {
        if (fieldId == com.business.zhi20.v2.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change raised during this pass set fresh flags for
            // the next one.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(baseTitleLayouts);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseTitleLayouts
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
