/*
 * Concrete binding for base_title_layout_new. A static table maps 31 view ids to slots 1 to 31,
 * and slot 0 holds the root. The public constructor has ViewDataBinding.mapBindings fill a 32-slot
 * array from the view tree. The private constructor then casts each slot into the base-class
 * fields. The layout declares no variables or observable fields, so the only state is mDirtyFlags.
 * It is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings, all under
 * the instance lock.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class BaseTitleLayoutNewBindingImpl extends BaseTitleLayoutNewBinding {

    /**
     * Null because no included layouts are tracked, so mapBindings only looks up the ids listed
     * below.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the slot in the bindings array where mapBindings stores that view. Each
     * slot number must match the index the private constructor reads for the intended field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id rlTopLayout goes to slot 1, and the constructor passes
        // bindings[1] as rlTopLayout.
        sViewsWithIds.put(com.business.zhi20.v2.R.id.rlTopLayout, 1);
        // This id comes from the commonlib R class. The lookup only needs the integer id to match
        // a view in the inflated tree.
        sViewsWithIds.put(com.example.commonlib.R.id.rlt_back, 2);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.iv_left_data, 3);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tv_left_back, 4);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tv_right4, 5);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tv_title, 6);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.rlt_other, 7);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.rlv_zhi_message, 8);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.iv_zhi_message, 9);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvCirclePrompt4, 10);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.rlv_zhi_setting, 11);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.iv_zhi_setting, 12);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvCirclePrompt5, 13);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvExpectedUpgrade, 14);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tv_manager, 15);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvRightText, 16);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tv_cancel_replenishment, 17);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.line_inventory_right_top, 18);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tv_right_title, 19);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.iv_right_title_arrow, 20);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.iv_search_data, 21);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.llt_contact_customer_service, 22);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.iv_contact_customer_service, 23);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.iv_share_back2, 24);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.iv_share_back, 25);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.ivEye, 26);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tv_right2, 27);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tv_right5, 28);
        sViewsWithIds.put(com.example.commonlib.R.id.tv_right3, 29);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tv_right, 30);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.iv_top_title_line, 31);
    }

    public BaseTitleLayoutNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is one slot for the root (slot 0) plus the 31 ids registered above (slots 1 to 31). A
        // smaller size would leave no room for the highest slot numbers.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private BaseTitleLayoutNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from a fixed slot. For example, bindings[23] holds
        // iv_contact_customer_service and fills ivContactCustomerService, and bindings[6] holds
        // tv_title and fills tvTitle. The 0 passed as the local field count matches onFieldChange,
        // which tracks no fields.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            );
        // Order here: the root's tag is cleared, then setRootTag(root), then invalidateAll. As a result,
        // the binding starts with pending work.
        this.clTitleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same lock that hasPendingBindings and executeBindings() use. requestRebind() is called only after
        // the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings() clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
    }

    /**
     * Starts with all 64 bits set. This initializer runs after the superclass constructor returns
     * and before the rest of the private constructor, where invalidateAll replaces it with 1. Both
     * values are nonzero, so a binding counts as pending from construction on.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
