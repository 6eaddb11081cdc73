/*
 * Concrete binding for layout_income_analysis. A static table assigns each view id a slot,
 * mapBindings collects the views into an array of that size, and the private constructor passes
 * the slots to the superclass fields. Nothing is bound to data, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear a single pending-rebind flag.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.business.zhi20.v2.R;

public class LayoutIncomeAnalysisBindingImpl extends LayoutIncomeAnalysisBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings gets null for them.
        sIncludes = null;
        // Slot 0 is the root LinearLayout, and ids take slots 1 to 16. Ids use underscores, such
        // as R.id.recycler_view, while the matching field is camel case, recyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.llAll, 2);
        sViewsWithIds.put(R.id.horizontal_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.icon_layout, 5);
        sViewsWithIds.put(R.id.ivPlatFormIcon, 6);
        sViewsWithIds.put(R.id.ivPlatFormName, 7);
        sViewsWithIds.put(R.id.icon2_layout, 8);
        sViewsWithIds.put(R.id.ivPlatFormIcon2, 9);
        sViewsWithIds.put(R.id.ivPlatFormName2, 10);
        sViewsWithIds.put(R.id.icon3_layout, 11);
        sViewsWithIds.put(R.id.ivPlatFormIcon3, 12);
        sViewsWithIds.put(R.id.ivPlatFormName3, 13);
        sViewsWithIds.put(R.id.icon4_layout, 14);
        sViewsWithIds.put(R.id.ivPlatFormIcon4, 15);
        sViewsWithIds.put(R.id.ivPlatFormName4, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1, which is non-zero, so a rebind is reported pending even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LayoutIncomeAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 = the root at index 0 plus the 16 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutIncomeAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is a slot cast to its field's type. For example, slot 4, filled from
        // R.id.recycler_view, becomes recyclerView. A type mismatch in the layout throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.HorizontalScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root. setRootTag then attaches this binding to the root
        // so later lookups on that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized so a flag set from another thread is not lost while executeBindings swaps
        // it out.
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
        // Nothing is stored; every variable id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no id matches and no change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock makes hasPendingBindings false. No view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
