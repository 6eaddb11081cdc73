/*
 * Links the learning-rank screen's layout to its view fields. A static table gives each view that
 * has an id a slot. mapBindings fills a 7-slot array from the inflated tree, and the constructor
 * hands the slots to the parent's fields. The included title binding is the only bound content.
 * mDirtyFlags, guarded by synchronized(this), tracks pending work. invalidateAll and
 * onChangeBaseTitleLayouts set bits, hasPendingBindings checks them, and executeBindings clears
 * them and binds the title layout.
 */
package com.business.zhi20.v2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityLearningRankBindingImpl extends ActivityLearningRankBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 is the included title binding. The five ids below fill
        // slots 2 to 6, giving the count of 7.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"base_title_layout_new"},
            new int[] {1},
            new int[] {com.business.zhi20.v2.R.layout.base_title_layout_new});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.business.zhi20.v2.R.id.zhi20TypeLayout, 2);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.vHelper, 3);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.ivArrow, 4);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.ivBanner, 5);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.learningRankView, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    // local field id of baseTitleLayouts
    private static final int LAYOUT_BASETITLELAYOUTS = 0;

    // 0b01: baseTitleLayouts changed, 0b10: full rebind
    private long mDirtyFlags = -1L;

    public ActivityLearningRankBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 is the number of watched local fields, just the title binding. Casts follow the parent
     * constructor's order, not slot order; for example, ivArrow reads slot 4 while zhi20TypeLayout
     * reads slot 2.
     */
    private ActivityLearningRankBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.youth.banner.Banner) bindings[5]
            , (com.business.zhi20.v2.workbench.learning_manage.custom_view.LearningRankView) bindings[6]
            , (android.view.View) bindings[3]
            , (com.example.commonlib.widget.Zhi20MultipleTypeLayout) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Removes the root's mapping tag. setRootTag then stores this binding on the root view,
        // and invalidateAll queues the initial full bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to the full-rebind bit alone, invalidates the title binding as well, and
     * requests a rebind pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        baseTitleLayouts.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit or while the included title binding still has
     * pending work.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Shares the owner with the title binding so both follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseTitleLayouts.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0 is watched. Any other id returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case LAYOUT_BASETITLELAYOUTS :
                return onChangeBaseTitleLayouts((com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A field id of 0 sets bit 0x1 and returns true so the base class requests a rebind. Every
     * other field id returns false.
     */
    private boolean onChangeBaseTitleLayouts(com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding BaseTitleLayouts, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags atomically under the lock, so later changes set new bits
        // rather than being lost. The included title binding is then bound via executeBindingsOn.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseTitleLayouts);
    }
}
