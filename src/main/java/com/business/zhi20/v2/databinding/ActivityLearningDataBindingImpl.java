/*
 * Links the learning-data screen's layout to its view fields. A static table gives each view that
 * has an id a slot. The constructor then has mapBindings fill a 14-slot array from the inflated
 * tree and passes those slots to the parent's public fields. The only bound content is the
 * included title binding, so the state here is the mDirtyFlags bit set, guarded by
 * synchronized(this). invalidateAll and onChangeBaseTitleLayouts set bits, hasPendingBindings
 * reads them, and executeBindings clears them and runs the included title binding.
 */
package com.business.zhi20.v2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityLearningDataBindingImpl extends ActivityLearningDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout and slot 1 is the included base_title_layout_new
        // binding. The ids below take slots 2 to 13, so the count of 14 must grow with any view
        // added to the table.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"base_title_layout_new"},
            new int[] {1},
            new int[] {com.business.zhi20.v2.R.layout.base_title_layout_new});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.business.zhi20.v2.R.id.vBackground, 2);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.llTab, 3);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvToWeek, 4);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvToMonth, 5);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvToYear, 6);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvToAll, 7);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.zhi20TypeLayout, 8);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.smartRefreshLayout, 9);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.scrollView, 10);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.learningView, 11);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.learningAnalysisView, 12);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.learningDataListView, 13);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    // local field id of baseTitleLayouts
    private static final int LAYOUT_BASETITLELAYOUTS = 0;

    // 0b01: baseTitleLayouts changed, 0b10: full rebind
    private long mDirtyFlags = -1L;

    public ActivityLearningDataBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed up is the number of observed local fields, matching the single id
     * LAYOUT_BASETITLELAYOUTS = 0. Slots are cast in the parent constructor's parameter order, not
     * in slot order, so each cast index must match the table above; for example,
     * learningAnalysisView comes from slot 12 and the bottom list from slot 13.
     */
    private ActivityLearningDataBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) bindings[1]
            , (com.business.zhi20.v2.workbench.learning_manage.custom_view.LearningDataAnalysisView) bindings[12]
            , (com.business.zhi20.v2.workbench.learning_manage.custom_view.LearningDataListView) bindings[13]
            , (com.business.zhi20.v2.workbench.learning_manage.custom_view.LearningDataTopView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v4.widget.NestedScrollView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            , (com.example.commonlib.widget.Zhi20MultipleTypeLayout) bindings[8]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag the root carried while mapping. setRootTag then ties the root view to
        // this binding, and invalidateAll queues the first full bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with only the full-rebind bit instead of OR-ing it in. It also marks
     * the included title binding dirty and schedules executeBindings through requestRebind.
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
     * Work is pending while any own dirty bit is set or while the included title binding still
     * reports pending work. Either one alone is enough to return true.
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
     * Forwards the owner so the included title binding observes the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseTitleLayouts.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0 is tracked. Any other id returns false, so no rebind is requested for it.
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
     * Returning true tells the base class the change needs a rebind. Notices with any other field
     * id change no flags and return false.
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
        // Copies and zeroes the flags under the lock, so a change that arrives mid-bind leaves a
        // fresh bit behind instead of being wiped. executeBindingsOn then runs the included title
        // binding's pending bindings.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseTitleLayouts);
    }
}
