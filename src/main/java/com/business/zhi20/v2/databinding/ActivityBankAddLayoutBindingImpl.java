/*
 * Concrete binding for activity_bank_add_layout. The constructor has ViewDataBinding.mapBindings
 * collect the root, the included title binding and nine id-tagged views into an 11-slot array,
 * then passes them to the parent by slot. A dirty-flag word guarded by this object's lock tracks
 * pending work: invalidateAll and changes in the title binding set bits. executeBindings clears
 * the word and runs the title binding, which is all it does because the layout has no expressions
 * of its own.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class ActivityBankAddLayoutBindingImpl extends ActivityBankAddLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root RelativeLayout, slot 1 is the include, and slots 2 to 10 are the
        // views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"base_title_layout_new"},
            new int[] {1},
            new int[] {com.business.zhi20.v2.R.layout.base_title_layout_new});
        // Maps view ids to slots. For example, R.id.evBankNumber puts the EditText in slot 3, and
        // the constructor passes it on as evBankNumber.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.business.zhi20.v2.R.id.lltBankInput, 2);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.evBankNumber, 3);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.ivScanBank, 4);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.viewLine, 5);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.layoutBank, 6);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.ivBankImg, 7);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvBankName, 8);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvSelectBankType, 9);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvCommit, 10);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityBankAddLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBankAddLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, with id 0 being the title binding.
        // Arguments follow the parent's parameter order, not slot order, so ivBankImg (slot 7)
        // comes before ivScanBank (slot 4).
        super(bindingComponent, root, 1
            , (com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the inflater's layout tag on the root before setRootTag stores this binding
        // there, so a later bind on the same view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass. This also replaces the all-ones
        // starting value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value is assigned, not ORed: 0x2 means a full rebind and covers any pending 0x1.
            mDirtyFlags = 0x2L;
        }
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
        // Pending work in the included title binding also counts as pending here.
        if (baseTitleLayouts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseTitleLayouts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTitleLayouts((com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseTitleLayouts(com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding BaseTitleLayouts, int fieldId) {
        // Field id 0 is a change of the whole title binding and sets bit 0x1. Other ids return
        // false and cause no rebind.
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
            // The snapshot and reset happen under the lock, so a flag set after this point
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.baseTitleLayouts);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseTitleLayouts
        flag 1 (0x2L): null
    flag mapping end*/
}
