/*
 * Maps the service shipment layout's inflated views into a 17-entry array and hands them to the
 * typed superclass fields. A ConstraintLayout root sits in slot 0 and the base_title_layout_new
 * include sits in slot 1, and both static tables feed mapBindings. Refresh runs through a long of
 * dirty flags guarded by the instance lock: invalidateAll and changes to the include set bits,
 * hasPendingBindings checks them together with the include's own state, and executeBindings clears
 * them and then rebinds only the include.
 */
package com.business.zhi20.v2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.business.zhi20.v2.R;

public class ActivityServiceShipmentBindingImpl extends ActivityServiceShipmentBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots, because serviceBusListView, the highest index at 16, must fit; a new
        // id'd view needs both a new slot and a larger size here and in the constructor.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        // The include is declared on slot 0, the root, and its binding goes to slot 1.
        sIncludes.setIncludes(0,
            new String[] {"base_title_layout_new"},
            new int[] {1},
            new int[] {R.layout.base_title_layout_new});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 16 are handed out in order; vBackground is 2 and later comes back as
        // bindings[2] among the View parameters.
        sViewsWithIds.put(R.id.vBackground, 2);
        sViewsWithIds.put(R.id.vHelperBg, 3);
        sViewsWithIds.put(R.id.tvDay, 4);
        sViewsWithIds.put(R.id.tvMonth, 5);
        sViewsWithIds.put(R.id.tvYear, 6);
        sViewsWithIds.put(R.id.tvRefresh, 7);
        sViewsWithIds.put(R.id.tvEndTime, 8);
        sViewsWithIds.put(R.id.vPoint, 9);
        sViewsWithIds.put(R.id.zhi20TypeLayout, 10);
        sViewsWithIds.put(R.id.smartRefreshLayout, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.revenueDataView, 13);
        sViewsWithIds.put(R.id.distributionTrendAnalysisView, 14);
        sViewsWithIds.put(R.id.inComeAnalysisView, 15);
        sViewsWithIds.put(R.id.serviceBusListView, 16);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityServiceShipmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of the tree fills the array before any slot is read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityServiceShipmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed local field, the title include. The casts follow the superclass
        // parameter order rather than the slot numbers; for example tvDay is slot 4 but the eighth
        // view argument.
        super(bindingComponent, root, 1
            , (com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) bindings[1]
            , (com.business.zhi20.v2.workbench.sales_revenue.custom_view.ShipmentTrendAnalysisView) bindings[14]
            , (com.business.zhi20.v2.workbench.sales_revenue.custom_view.ShipmentAnalysisView) bindings[15]
            , (com.business.zhi20.v2.workbench.sales_revenue.custom_view.ShipmentDataView) bindings[13]
            , (android.support.v4.widget.NestedScrollView) bindings[12]
            , (com.business.zhi20.v2.workbench.sales_revenue.custom_view.ShipmentServiceBusinessContributeListView) bindings[16]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[9]
            , (com.example.commonlib.widget.Zhi20MultipleTypeLayout) bindings[10]
            );
        // The root is cast to ConstraintLayout; inflating a layout with another root type would
        // fail here with ClassCastException.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that it can be looked up from the view afterwards.
        setRootTag(root);
        // Called after every field is set, so the first scheduled pass binds the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, the full-refresh bit, because the include is
                // fully invalidated on the next line anyway.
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
        // Pending work inside the include counts as pending here even when this binding's flags
        // are zero.
        if (baseTitleLayouts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored and every id returns true; executeBindings reads none.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same owner so that both react to one lifecycle.
        baseTitleLayouts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered; any other id falls through and reports
                // no change.
                return onChangeBaseTitleLayouts((com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseTitleLayouts(com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding BaseTitleLayouts, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in 0x1 so that it does not drop a pending 0x2; the true result leads the
                    // base class to schedule a rebind.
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
            // Snapshot and reset happen in one locked step, so bits set by another thread after
            // this point wait for the next pass.
            mDirtyFlags = 0;
        }
        // The flag snapshot is not consulted; each pass refreshes the include whatever bits were
        // set.
        executeBindingsOn(baseTitleLayouts);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseTitleLayouts
        flag 1 (0x2L): null
    flag mapping end*/
}
