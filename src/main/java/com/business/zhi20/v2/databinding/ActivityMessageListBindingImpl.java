/*
 * Concrete binding for the message list screen, built around one included title layout. The static
 * tables give mapBindings a 16-slot plan: the root in slot 0, the include's binding in slot 1 and
 * fourteen id'd views in slots 2 to 15, which the private constructor casts into the parent's
 * fields. The included binding keeps its own dirty flags, so invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass the call on to it after handling this binding's
 * flag word. No variables exist here; bit 0x1 marks a change reported by the title binding and bit
 * 0x2 a full invalidation.
 */
package com.business.zhi20.v2.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.business.zhi20.v2.R;

public class ActivityMessageListBindingImpl extends ActivityMessageListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 matches the slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The include found under the root view (slot 0) is identified by this name, inflated from
        // base_title_layout_new, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
                new String[] {"base_title_layout_new"},
                new int[] {1},
                new int[] {com.business.zhi20.v2.R.layout.base_title_layout_new});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.zhi20TypeLayout, 2);
        sViewsWithIds.put(R.id.clTab, 3);
        sViewsWithIds.put(R.id.allMsg_layout, 4);
        sViewsWithIds.put(R.id.tvAllMsg, 5);
        sViewsWithIds.put(R.id.vPoint_1, 6);
        sViewsWithIds.put(R.id.sysMsg_layout, 7);
        sViewsWithIds.put(R.id.tvSysMsg, 8);
        sViewsWithIds.put(R.id.vPoint_2, 9);
        sViewsWithIds.put(R.id.otherMsg_layout, 10);
        sViewsWithIds.put(R.id.tvOtherMsg, 11);
        sViewsWithIds.put(R.id.vPoint_3, 12);
        sViewsWithIds.put(R.id.vTabLine, 13);
        sViewsWithIds.put(R.id.smartRefreshLayout, 14);
        sViewsWithIds.put(R.id.rvList, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityMessageListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMessageListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one watched-field slot, local field 0, which onFieldChange treats as
        // baseTitleLayout. Slot 1 is cast to the child binding type, not to a view.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (RecyclerView) bindings[15]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (com.example.commonlib.widget.custom.CircularView) bindings[6]
            , (com.example.commonlib.widget.custom.CircularView) bindings[9]
            , (com.example.commonlib.widget.custom.CircularView) bindings[12]
            , (android.view.View) bindings[13]
            , (com.example.commonlib.widget.Zhi20MultipleTypeLayout) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child binding keeps its own flags, so it must be invalidated separately or its views
        // would not be refreshed.
        baseTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts too, even when this binding's flags are clear.
        if (baseTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the child observes any LiveData under the same lifecycle.
        baseTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTitleLayout((com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseTitleLayout(com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding BaseTitleLayout, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is BR._all, meaning every property of the child changed; other ids are
            // ignored and return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, in the same pass, after this binding's own flags
        // are cleared.
        ViewDataBinding.executeBindingsOn(baseTitleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseTitleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
