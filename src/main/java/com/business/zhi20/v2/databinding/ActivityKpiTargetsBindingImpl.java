/*
 * Concrete binding for activity_kpi_targets. A static id table assigns each named view a slot,
 * mapBindings fills a 26-slot array from the inflated tree, and the constructor passes those slots
 * to ActivityKpiTargetsBinding in that class's parameter order. The only tracked state is
 * mDirtyFlags, guarded by this object's lock: bit 0x1 is set when the included top layout binding
 * reports a change, and bit 0x2 is set by invalidateAll. executeBindings consumes the flags and
 * delegates to the included binding, since no variables or expressions are bound here.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.business.zhi20.v2.R;

public class ActivityKpiTargetsBindingImpl extends ActivityKpiTargetsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root RelativeLayout, slot 1 the included top layout, and slots 2 to 25 the
        // views in sViewsWithIds; 26 must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Layout name, slot index and layout id are parallel arrays describing the one include
        // found under slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"base_top_title_bg_layout"},
            new int[] {1},
            new int[] {R.layout.base_top_title_bg_layout});
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot index, e.g. vBackground is slot 2 and becomes the superclass's
        // vBackground argument near the end of the constructor call.
        sViewsWithIds.put(R.id.vBackground, 2);
        sViewsWithIds.put(R.id.zhi20TypeLayout, 3);
        sViewsWithIds.put(R.id.tvYearKpiTargets, 4);
        sViewsWithIds.put(R.id.vHelper, 5);
        sViewsWithIds.put(R.id.tvReissueTargets, 6);
        sViewsWithIds.put(R.id.tvReissueTargetsVal, 7);
        sViewsWithIds.put(R.id.textView1, 8);
        sViewsWithIds.put(R.id.tvCompleted, 9);
        sViewsWithIds.put(R.id.tvCompletedVal, 10);
        sViewsWithIds.put(R.id.textView2, 11);
        sViewsWithIds.put(R.id.tvTips, 12);
        sViewsWithIds.put(R.id.tvNowProgressVal, 13);
        sViewsWithIds.put(R.id.ivComplete1, 14);
        sViewsWithIds.put(R.id.tvSellTargets, 15);
        sViewsWithIds.put(R.id.tvSellTargetsVal, 16);
        sViewsWithIds.put(R.id.textView3, 17);
        sViewsWithIds.put(R.id.tvCompleted2, 18);
        sViewsWithIds.put(R.id.tvCompletedVal2, 19);
        sViewsWithIds.put(R.id.textView4, 20);
        sViewsWithIds.put(R.id.tvTips2, 21);
        sViewsWithIds.put(R.id.tvNowProgressVal2, 22);
        sViewsWithIds.put(R.id.ivComplete2, 23);
        sViewsWithIds.put(R.id.smartRefreshLayout, 24);
        sViewsWithIds.put(R.id.rvList, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityKpiTargetsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityKpiTargetsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the included topLayout. Arguments follow the
        // superclass order: ivComplete1 comes first but reads slot 14, and ivComplete2 reads slot
        // 23, so slot order and argument order differ.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.support.v7.widget.RecyclerView) bindings[25]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (com.business.zhi20.v2.databinding.BaseTopTitleBgLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[10]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[19]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[13]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (com.example.commonlib.widget.Zhi20MultipleTypeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it; setRootTag then ties the root view
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first bind pass, so the included binding runs at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 rather than adding to them; this first call from
                // the constructor replaces the all-ones value set by the field initializer.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so the pass that follows covers both bindings.
        topLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if either this binding or the included top layout still has work queued.
        if (topLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout; the value is ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this call the included binding would not observe the owner given here.
        topLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 is topLayout, the single local field; any other id leaves the flags
                // untouched and returns false.
                return onChangeTopLayout((com.business.zhi20.v2.databinding.BaseTopTitleBgLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopLayout(com.business.zhi20.v2.databinding.BaseTopTitleBgLayoutBinding TopLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only fieldId 0 marks bit 0x1; the true result tells the base class a
                        // rebind is needed.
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
            // Reading and zeroing the flags together under the lock keeps a concurrent
            // onChangeTopLayout from being cleared before it is acted on.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the included layout's pending bindings; this class has none of its own to
        // apply.
        executeBindingsOn(topLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
