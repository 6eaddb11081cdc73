/*
 * Finds each view of the rank list detail layout once and tracks when the included title bar needs
 * rebinding. Static tables tell the library's tree walk which array slot each view lands in, and
 * the constructor casts those slots into the superclass fields. A long of dirty bits, locked on
 * this instance, records a full invalidation (0x2) or a change reported by the title binding
 * (0x1). Each binding pass clears it and forwards the work to the title binding.
 */
package com.business.zhi20.v2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.business.zhi20.v2.R;

 public class ActivityRankListDetailBindingImpl extends ActivityRankListDetailBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the included title bar, and 2 to 5 the views mapped by id
        // below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"base_title_layout_new"},
            new int[] {1},
            new int[] {R.layout.base_title_layout_new});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.zhi20TypeLayout, 3);
        sViewsWithIds.put(R.id.smartRefreshLayout, 4);
        sViewsWithIds.put(R.id.rvList, 5);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    public ActivityRankListDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRankListDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the title binding, observed as local id 0; slots are
        // reordered here, so rvList comes from slot 5 and tabLayout from slot 2.
        super(bindingComponent, root, 1
            , (com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.support.design.widget.TabLayout) bindings[2]
            , (com.example.commonlib.widget.Zhi20MultipleTypeLayout) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-bits-set starting value with 0x2, so a first pass is pending from the
        // start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        baseTitleLayouts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits are checked first under the lock; the title binding is asked only
            // when none are set.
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
        // Accepts any variable id, stores nothing and always reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only field id 0 sets bit 0x1 and returns true to ask for a rebind; after invalidateAll
        // the flags go from 0x2 to 0x3.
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
            // Reading and zeroing in one locked step means a change arriving mid-pass sets fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseTitleLayouts);
    }
}
