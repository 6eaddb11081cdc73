/*
 * Concrete binding for base_top_title_bg_layout. Six view ids are mapped to slots 1 to 6, and slot
 * 0 is the root LinearLayout. The public constructor has mapBindings fill a 7-slot array, and the
 * private one casts the slots into the base-class fields and keeps the root privately. mDirtyFlags
 * is the only binding state, and all reads and writes of it are synchronized on the instance.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.commonlib.R;

public class BaseTopTitleBgLayoutBindingImpl extends BaseTopTitleBgLayoutBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // In this file the unqualified R is the commonlib R class, so the topView id comes from
        // there, while the other ids are qualified with the app's R.
        sViewsWithIds.put(R.id.topView, 1);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.iv_back, 2);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tv_title, 3);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tv_right, 4);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.right_share, 5);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.right_img, 6);
    }

    /**
     * The root view from slot 0. The base class has no field for it, so it is kept here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BaseTopTitleBgLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots are needed: the root in slot 0 plus the six registered ids in slots 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BaseTopTitleBgLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the slot mapping: bindings[2] holds the iv_back view and is cast to
        // LinearLayout for ivBack, and bindings[1] holds topView.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[2], (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[5], (android.view.View) bindings[1], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag(root) and invalidateAll run.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the same lock as hasPendingBindings and executeBindings().
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll sets it to 1 once the field
     * initializer has run. Either value marks pending work.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
