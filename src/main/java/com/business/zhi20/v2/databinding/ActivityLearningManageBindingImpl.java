/*
 * Links the learning-manage screen's layout to its view fields. A static table gives each view
 * that has an id a slot. mapBindings fills a 9-slot array from the inflated tree, and the
 * constructor passes those slots to the parent's fields. The only bound content is the included
 * title binding. mDirtyFlags, read and written under synchronized(this), records what needs
 * binding. invalidateAll and onChangeBaseTitleLayouts set bits, hasPendingBindings tests them, and
 * executeBindings clears them before running the title binding.
 */
package com.business.zhi20.v2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityLearningManageBindingImpl extends ActivityLearningManageBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 is the included title binding. The seven ids below take
        // slots 2 to 8, so 9 must cover every slot.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"base_title_layout_new"},
            new int[] {1},
            new int[] {com.business.zhi20.v2.R.layout.base_title_layout_new});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.business.zhi20.v2.R.id.vBackground, 2);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.zhi20TypeLayout, 3);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.smartRefreshLayout, 4);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.scrollView, 5);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.authenCoachView, 6);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.learningView, 7);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.learningHistoryView, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    // local field id of baseTitleLayouts
    private static final int LAYOUT_BASETITLELAYOUTS = 0;

    // 0b01: baseTitleLayouts changed, 0b10: full rebind
    private long mDirtyFlags = -1L;

    public ActivityLearningManageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 is the count of observed local fields; only the title binding is watched. Casts follow
     * the parent constructor's parameter order, not slot order; for example, authenCoachView comes
     * first but reads slot 6.
     */
    private ActivityLearningManageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.business.zhi20.v2.workbench.learning_manage.custom_view.AuthenCoachView) bindings[6]
            , (com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) bindings[1]
            , (com.business.zhi20.v2.workbench.learning_manage.custom_view.LearningHistoryListView) bindings[8]
            , (com.business.zhi20.v2.workbench.learning_manage.custom_view.LearningView) bindings[7]
            , (android.support.v4.widget.NestedScrollView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.view.View) bindings[2]
            , (com.example.commonlib.widget.Zhi20MultipleTypeLayout) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Drops the root's mapping tag. setRootTag then records this binding on the root view, and
        // invalidateAll schedules the first full bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all flags with the full-rebind bit, cascades the invalidation into the title
     * binding, and asks for executeBindings to run.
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
     * Reports true if this binding's own flags are nonzero or if the included title binding has
     * work left.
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
     * Passes the owner on so the title binding follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseTitleLayouts.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any local field id other than 0 is not watched and yields false, meaning no rebind.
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
     * Only a whole-binding change, field id 0, sets bit 0x1 and returns true to request a rebind.
     * Other field ids are ignored.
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
        // Takes and zeroes the flags in one locked step, so a change made while binding sets a new
        // bit instead of being lost. The included title binding is then bound through
        // executeBindingsOn.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseTitleLayouts);
    }
}
