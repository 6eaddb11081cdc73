/*
 * Concrete binding for layout_distribution_analysis. A static table maps each view id to a slot,
 * mapBindings fills an array with those views from the inflated tree, and the private constructor
 * hands the slots to the superclass fields. No variables or observable fields are bound, so the
 * dirty-flag methods only track whether a rebind is pending. invalidateAll sets a flag and
 * schedules a rebind, hasPendingBindings reports it, and executeBindings clears it without writing
 * to any view.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.business.zhi20.v2.R;

public class LayoutDistributionAnalysisBindingImpl extends LayoutDistributionAnalysisBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Slot numbers must match the indices cast in the private constructor. Slot 0 is kept for
        // the root, so ids start at 1; for example, R.id.title takes slot 1, which the constructor
        // passes on as tvTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.llTab, 2);
        sViewsWithIds.put(R.id.tvPlatFromAll, 3);
        sViewsWithIds.put(R.id.tvYunChuang, 4);
        sViewsWithIds.put(R.id.tvShouBa, 5);
        sViewsWithIds.put(R.id.tvYunShop, 6);
        sViewsWithIds.put(R.id.tvYHuangQiuGou, 7);
        sViewsWithIds.put(R.id.llEarning, 8);
        sViewsWithIds.put(R.id.ivRevenueSelect, 9);
        sViewsWithIds.put(R.id.textRevenue, 10);
        sViewsWithIds.put(R.id.llIncome, 11);
        sViewsWithIds.put(R.id.ivIncomeSelect, 12);
        sViewsWithIds.put(R.id.textInCome, 13);
        sViewsWithIds.put(R.id.llReturn, 14);
        sViewsWithIds.put(R.id.ivReturnSelect, 15);
        sViewsWithIds.put(R.id.textReturn, 16);
        sViewsWithIds.put(R.id.chartBarView, 17);
        sViewsWithIds.put(R.id.vHideShow, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings already returns true before the
     * constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LayoutDistributionAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: the root at index 0 plus the 18 ids in sViewsWithIds, which use
        // slots 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutDistributionAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; chartBarView comes
        // first, from slot 17. If a view in the layout has a different type from the cast here,
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.business.zhi20.v2.widget.SalesRevenueChartBarView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag from the root. setRootTag then records this binding on the root
        // view, so a later lookup on the same view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, because invalidation can come from any thread while
        // executeBindings reads and clears the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no field id matches and a change never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock ends the pending state. No view is updated
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
