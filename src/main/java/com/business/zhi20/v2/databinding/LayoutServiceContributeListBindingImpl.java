/*
 * Finds the ten identified views of layout_service_contribute_list in an inflated tree and hands
 * them to the abstract binding, keeping the root ConstraintLayout itself. The public constructor
 * calls ViewDataBinding.mapBindings, which fills an array indexed by the slots in sViewsWithIds.
 * The private constructor then casts each slot. One dirty-flag word guarded by synchronized(this)
 * tracks rebinding: invalidateAll sets it and schedules a rebind, hasPendingBindings reads it, and
 * executeBindings clears it. The layout has no variables or observed fields, so a rebind changes
 * no view.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;

public class LayoutServiceContributeListBindingImpl extends LayoutServiceContributeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts, so mapBindings has nothing included to
        // resolve.
        sIncludes = null;
        // Slot 0 is reserved for the root view, so the ten ids take slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        // id of the title view
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.llToAll, 2);
        sViewsWithIds.put(R.id.tvToAllOrders, 3);
        sViewsWithIds.put(R.id.ivArrow, 4);
        sViewsWithIds.put(R.id.vHelper, 5);
        sViewsWithIds.put(R.id.tvService, 6);
        sViewsWithIds.put(R.id.tvMoney, 7);
        sViewsWithIds.put(R.id.tvMoney2, 8);
        // The id here is vHelper_2, while the field it feeds is named vHelper2.
        sViewsWithIds.put(R.id.vHelper_2, 9);
        sViewsWithIds.put(R.id.rvList, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * The array size is one root slot plus ten ids. For example, rvList uses slot 10, so the array
     * needs length 11.
     */
    public LayoutServiceContributeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the matching superclass parameter. For example, tvTitle was
     * mapped to slot 1, so bindings[1] goes in the tvTitle position.
     */
    private LayoutServiceContributeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false, since nothing here is
        // observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (View) bindings[5]
            , (View) bindings[9]
            );
        // Slot 0 holds the root itself rather than a view found by id.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the plain tag on the root; the binding is attached instead by setRootTag.
        this.mboundView0.setTag(null);
        // Attaches this binding to root so that DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Leaves one rebind pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x1 is the only bit any method here sets, since there are no variables to track
        // separately.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind() runs outside the lock, only after the flag is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while a requested rebind has not yet run. Before the constructor's
        // invalidateAll, the field starts as all ones, which also counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set and the value is not
        // kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the same lock as invalidateAll, so a request arriving
        // after the clear sets the bit again. The copied value is unused because no view depends
        // on a variable.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
