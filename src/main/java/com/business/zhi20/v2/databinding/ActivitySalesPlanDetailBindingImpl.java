/*
 * Concrete binding for the sales plan detail screen. It maps the inflated tree into a four-slot
 * array and hands slots 1 to 3 to the base fields. It keeps a dirty bit mask that is guarded by
 * this object's lock. invalidateAll sets the mask and schedules a rebind; executeBindings clears
 * the mask and then flushes the included title binding's own pending work. No layout variables are
 * declared, and the only tracked field is the title binding, as local field 0.
 */
package com.business.zhi20.v2.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.business.zhi20.v2.R;

public class ActivitySalesPlanDetailBindingImpl extends ActivitySalesPlanDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    // 变化标记
    private long mDirtyFlags = -1L;

    static {
        // included layouts
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits under the root view (slot 0), and its binding is stored in slot 1,
        // which the private constructor casts to BaseTitleLayoutNewBinding.
        sIncludes.setIncludes(0, new String[]{"base_title_layout_new"}, new int[]{1}, new int[]{R.layout.base_title_layout_new});
        // views with ids
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the bindings[] indices read in the constructor. An array
        // size of 4 covers the root, the include and these two views.
        sViewsWithIds.put(R.id.zhi20TypeLayout, 2);
        sViewsWithIds.put(R.id.vSalePlanView, 3);
    }

    public ActivitySalesPlanDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySalesPlanDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, namely the title binding with id 0. The
        // casts depend on the slot layout set in the static block.
        super(bindingComponent, root, 1
                , (com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) bindings[1]
                , (com.business.zhi20.v2.workbench.sales_revenue.custom_view.SalesMonthPlanView) bindings[3]
                , (com.example.commonlib.widget.Zhi20MultipleTypeLayout) bindings[2]
        );
        mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapping used to find the root, before setRootTag stores this binding
        // on the root view.
        mboundView0.setTag(null);
        setRootTag(root);
        // Sets the mask and requests a rebind, so the first pass of executeBindings runs even
        // though nothing has changed yet.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int variableId) {
        // Only local field 0 is handled; any other id returns false and leaves the mask as it is.
        switch (localFieldId) {
            case 0:
                return onChangeBaseTitleLayouts((BaseTitleLayoutNewBinding) object, variableId);
        }
        return false;
    }

    private boolean onChangeBaseTitleLayouts(BaseTitleLayoutNewBinding BaseTitleLayouts, int fieldId) {
        // Field id 0 counts as a change to the whole title binding. It sets bit 0x1: for example,
        // a mask of 0 becomes 1, and hasPendingBindings reports true until executeBindings runs
        // next.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen as one step under the lock, so a bit set after the reset
            // stays for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // batch finished
        ViewDataBinding.executeBindingsOn(baseTitleLayouts);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding also counts, because executeBindings is what
        // flushes it.
        if (baseTitleLayouts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is separate from the 0x1 change bit. Either one keeps the mask non-zero and
            // so keeps hasPendingBindings true.
            mDirtyFlags = 0x2L;
        }
        baseTitleLayouts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included title binding observes the same owner as this one.
        baseTitleLayouts.setLifecycleOwner(lifecycleOwner);
    }
}
