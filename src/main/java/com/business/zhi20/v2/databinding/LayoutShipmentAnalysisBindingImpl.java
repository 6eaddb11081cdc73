/*
 * Finds the four identified views of layout_shipment_analysis in an inflated tree and passes them
 * to LayoutShipmentAnalysisBinding, keeping the root ConstraintLayout. mapBindings fills an array
 * by the slots in sViewsWithIds, and the private constructor casts each slot. A dirty-flag word
 * under synchronized(this) is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings. There are no variables, so binding writes nothing to the views.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.workbench.sales_revenue.custom_view.ShipmentAnalysisItemView;

public class LayoutShipmentAnalysisBindingImpl extends LayoutShipmentAnalysisBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts.
        sIncludes = null;
        // Slot 0 is the root, so the four ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        // id of the title view
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.analysisViewZhi20, 2);
        sViewsWithIds.put(R.id.analysisViewShouba, 3);
        sViewsWithIds.put(R.id.analysisViewShop, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutShipmentAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is the root slot plus four ids, so the highest slot, 4, fits in length 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutShipmentAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views alphabetically, so analysisViewShop, in slot 4, is passed
        // first and tvTitle, in slot 1, last.
        super(bindingComponent, root, 0
            , (ShipmentAnalysisItemView) bindings[4]
            , (ShipmentAnalysisItemView) bindings[3]
            , (ShipmentAnalysisItemView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root ConstraintLayout sits in slot 0.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag before the binding itself is attached as the root tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit used here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before invalidateAll runs, because the field starts as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared under the lock so that a later invalidateAll re-marks it; the copy
        // is unused because no view depends on data.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
