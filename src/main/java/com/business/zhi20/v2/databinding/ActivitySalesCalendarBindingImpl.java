/*
 * Resolves each view of the sales calendar layout once, through a tree walk driven by static slot
 * tables, and casts the results into the superclass fields. Besides the views, the only state is a
 * long of dirty bits guarded by locking on this instance: 0x2 marks a full invalidation and 0x1 a
 * change reported by the included title binding. Invalidation, pending checks, lifecycle owners
 * and binding passes are all forwarded to that title binding, since this layout binds no variables
 * of its own.
 */
package com.business.zhi20.v2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.business.zhi20.v2.R;

 public class ActivitySalesCalendarBindingImpl extends ActivitySalesCalendarBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: root at 0, title binding at 1, and 2 to 10 for the views mapped by id
        // below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include lives under the root, slot 0, and its binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_title_layout_new"},
            new int[] {1},
            new int[] {R.layout.base_title_layout_new});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.zhi20TypeLayout, 2);
        sViewsWithIds.put(R.id.vHelper, 3);
        sViewsWithIds.put(R.id.tvDate, 4);
        sViewsWithIds.put(R.id.ivDownArrow, 5);
        sViewsWithIds.put(R.id.tvTarget, 6);
        sViewsWithIds.put(R.id.llDateWeek, 7);
        sViewsWithIds.put(R.id.rvDate, 8);
        sViewsWithIds.put(R.id.vSalePlanView, 9);
        sViewsWithIds.put(R.id.vSaleDayRecord, 10);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; invalidateAll in the constructor resets it to 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivitySalesCalendarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySalesCalendarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parameter list, e.g. vSaleDayRecord from slot 10 and
        // vSalePlanView from slot 9; 1 is the local field count for the observed title binding.
        super(bindingComponent, root, 1
            , (com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            , (com.business.zhi20.v2.workbench.sales_revenue.custom_view.SalesDayRecordView) bindings[10]
            , (com.business.zhi20.v2.workbench.sales_revenue.custom_view.SalesMonthPlanView) bindings[9]
            , (com.example.commonlib.widget.Zhi20MultipleTypeLayout) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding against it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The title binding is invalidated as well, so both have work pending before requestRebind
        // schedules a pass.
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
        // Reached only when this binding's own flags are zero; a pending child still counts as
        // pending here.
        if (baseTitleLayouts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and ignored, and true is returned regardless.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title binding is a separate binding, so it receives the same owner explicitly.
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
    private boolean onChangeBaseTitleLayouts(com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding baseTitleLayouts, int fieldId) {
        // Field id 0 sets bit 0x1; flags at 0x2 become 0x3, and returning true requests a rebind,
        // while other ids change nothing.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags in the same locked step keeps changes that arrive during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title binding's pending work; the flags snapshot above does not gate this call.
        executeBindingsOn(baseTitleLayouts);
    }
}
