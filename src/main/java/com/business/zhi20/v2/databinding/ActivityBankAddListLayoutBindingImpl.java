/*
 * Concrete binding for activity_bank_add_list_layout. Its constructor lets
 * ViewDataBinding.mapBindings fill a 9-slot array with the root LinearLayout, the included title
 * binding and seven id-tagged views, then hands them to the parent's fields. Rebinds are tracked
 * in a dirty-flag word under this object's lock: invalidateAll and whole-object changes of the
 * title binding set bits. executeBindings clears the word and runs the title binding's bindings,
 * which is all a rebind does here.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ActivityBankAddListLayoutBindingImpl extends ActivityBankAddListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: 0 is the root, 1 is the include, and 2 to 8 are the views in
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"base_title_layout_new"},
            new int[] {1},
            new int[] {com.business.zhi20.v2.R.layout.base_title_layout_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.business.zhi20.v2.R.id.lltBankInput, 2);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.evBankNumber, 3);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.ivScanBank, 4);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvPayTypeTitle, 5);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvCanAddBankNumber, 6);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.line, 7);
        // Slot 8 holds the RecyclerView passed on as rlvAddBankList, and slots 5 to 7 become
        // tvPayTypeTitle, tvCanAddBankNumber and line.
        sViewsWithIds.put(com.business.zhi20.v2.R.id.rlvAddBankList, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityBankAddListLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBankAddListLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, so line from slot 7 comes before
        // lltBankInput from slot 2. The 1 is the single observable local field.
        super(bindingComponent, root, 1
            , (com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so the title binding gets bound
        // without an explicit call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding as well, so both are rebound in the next pass.
        baseTitleLayouts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included binding uses the same one.
        baseTitleLayouts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the title binding, exists here; any other id reports no
                // change.
                return onChangeBaseTitleLayouts((com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseTitleLayouts(com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding BaseTitleLayouts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset together under the lock, so a flag raised afterwards
            // triggers a new pass.
            mDirtyFlags = 0;
        }
        // Runs the title binding's pending bindings within this same pass.
        ViewDataBinding.executeBindingsOn(this.baseTitleLayouts);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseTitleLayouts
        flag 1 (0x2L): null
    flag mapping end*/
}
