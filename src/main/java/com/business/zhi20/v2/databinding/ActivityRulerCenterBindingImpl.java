/*
 * Locates every view of the ruler center layout in a single tree walk and records whether the
 * included title bar needs rebinding. The static tables map each view to an array slot, and the
 * constructor casts the filled array into the superclass fields, then marks everything dirty.
 * Dirty state is one long guarded by locking on this instance: 0x2 for a full invalidation, 0x1
 * for a change reported by the title binding. Each binding pass clears it and hands the work to
 * the title binding, and lifecycle owners are passed down to it too.
 */
package com.business.zhi20.v2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.business.zhi20.v2.R;

 public class ActivityRulerCenterBindingImpl extends ActivityRulerCenterBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 the root, 1 the included title bar, and 2 to 10 the views mapped by id
        // below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include sits under the root in slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_title_layout_new"},
            new int[] {1},
            new int[] {R.layout.base_title_layout_new});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.zhi20TypeLayout, 2);
        sViewsWithIds.put(R.id.llTab, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.llSelectRuler, 5);
        sViewsWithIds.put(R.id.ivArrow, 6);
        sViewsWithIds.put(R.id.smartRefreshLayout, 7);
        sViewsWithIds.put(R.id.rvRulerList, 8);
        sViewsWithIds.put(R.id.clCategorize, 9);
        sViewsWithIds.put(R.id.flowLayout, 10);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll overwrites the value with 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityRulerCenterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRulerCenterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order differs from parameter order, e.g. clCategorize comes from slot 9 and
        // zhi20TypeLayout from slot 2; the count of 1 is the observed title binding, local id 0.
        super(bindingComponent, root, 1
            , (com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (com.business.zhi20.v2.widget.Zhi20FlowLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.support.design.widget.TabLayout) bindings[4]
            , (com.example.commonlib.widget.Zhi20MultipleTypeLayout) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the root's tag, after which setRootTag stores this binding against the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        baseTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first; the title binding is asked only when they are zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Takes any variable id without storing it and reports success every time.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the title binding, the only observed field; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTitleLayout((com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseTitleLayout(com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding baseTitleLayout, int fieldId) {
        // Only field id 0 records a change; for example, flags at 0x2 become 0x3, and returning
        // true asks the library to rebind.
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
        // The snapshot and reset share one lock, so bits set during the pass survive to the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseTitleLayout);
    }
}
