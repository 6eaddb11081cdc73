/*
 * Connects the views of the sales month plan layout to the fields declared by
 * LayoutSalesMonthPlanBinding, without pushing any values into them. The static id table gives
 * each view with an id a slot in the array that mapBindings fills from the inflated tree, and slot
 * 0 holds the root. The private constructor hands slots 1 to 7 to the superclass in that class's
 * parameter order. The dirty flags let the framework schedule a rebind, but executeBindings only
 * clears them.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class LayoutSalesMonthPlanBindingImpl extends LayoutSalesMonthPlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must agree with the casts in the private constructor: ivArrow sits in slot
        // 5, and bindings[5] is the first view passed to super.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvPlanTitle, 1);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.ivDownArrow, 2);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.llToAll, 3);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvAllPlan, 4);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.ivArrow, 5);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.webLayout, 6);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.rvPlanList, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutSalesMonthPlanBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is slot 0 for the root plus the seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutSalesMonthPlanBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that mapBindings used to find it;
        // setRootTag then records this binding on the root so the binding can later be fetched
        // from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it marks the whole binding dirty before
                // requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
