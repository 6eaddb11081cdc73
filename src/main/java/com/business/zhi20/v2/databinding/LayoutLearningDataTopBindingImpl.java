/*
 * Builds a LayoutLearningDataTopBinding from an inflated layout_learning_data_top tree. One
 * mapBindings scan fills an array with the root and seventeen id-mapped views, and the private
 * constructor casts each one and passes it to the superclass in that class's parameter order. A
 * single dirty bit, read and written under this object's lock, marks a pending rebind.
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and since no variable
 * is bound, no view is updated.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.business.zhi20.v2.R;

public class LayoutLearningDataTopBindingImpl extends LayoutLearningDataTopBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 17 in layout order. Slot 0 is kept for the root, and each slot must
        // be unique and below the array size of 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTop, 1);
        sViewsWithIds.put(R.id.vProgressBar, 2);
        sViewsWithIds.put(R.id.tvProgressVal, 3);
        sViewsWithIds.put(R.id.tvUnit, 4);
        sViewsWithIds.put(R.id.tvEmpty, 5);
        sViewsWithIds.put(R.id.textView1, 6);
        sViewsWithIds.put(R.id.tvDateType, 7);
        sViewsWithIds.put(R.id.vLine, 8);
        sViewsWithIds.put(R.id.flLeft, 9);
        sViewsWithIds.put(R.id.ivLeftArrow, 10);
        sViewsWithIds.put(R.id.flRight, 11);
        sViewsWithIds.put(R.id.ivRightArrow, 12);
        sViewsWithIds.put(R.id.allStudyTime, 13);
        sViewsWithIds.put(R.id.vLine2, 14);
        sViewsWithIds.put(R.id.offlineStudyTime, 15);
        sViewsWithIds.put(R.id.vLine4, 16);
        sViewsWithIds.put(R.id.onlineStudyTime, 17);
    }
    /**
     * All bits set at first means the binding counts as pending from the moment the object exists.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public LayoutLearningDataTopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 is one root slot plus the seventeen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutLearningDataTopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass's alphabetical order, not slot order. For example,
        // bindings[13] becomes allStudyTime, the first argument, and bindings[2] becomes
        // vProgressBar, the last. A cast throws ClassCastException at construction if an id names
        // a view of another type.
        super(bindingComponent, root, 0
            , (com.business.zhi20.v2.workbench.learning_manage.custom_view.StudyTimeView) bindings[13]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (com.business.zhi20.v2.workbench.learning_manage.custom_view.StudyTimeView) bindings[15]
            , (com.business.zhi20.v2.workbench.learning_manage.custom_view.StudyTimeView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (com.business.zhi20.v2.widget.SemiCircleProgressBar) bindings[2]
            );
        // The root ConstraintLayout is held privately, apart from the public clTop field in slot
        // 1.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the dirty value to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write from interleaving with executeBindings reading and
                // clearing the same value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind has been requested but executeBindings has not yet cleared
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, yet no value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps an invalidateAll from another
            // thread either consumed here or left pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
