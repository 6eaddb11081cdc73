/*
 * Connects an inflated view tree to the view fields of LayoutLearningBinding: the public
 * constructor scans the root once using the id-to-slot table built in the static block, and the
 * private constructor hands the views it finds to the superclass in the order that constructor
 * expects. One dirty bit, read and written under this object's lock, records whether a rebind is
 * pending. invalidateAll sets it and requests a rebind, and executeBindings takes it and clears
 * it. No variables or observed fields are held, so a rebind changes no view.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.business.zhi20.v2.R;

public class LayoutLearningBindingImpl extends LayoutLearningBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives each view id its slot in the array built by mapBindings. Slot 0 is kept for the
        // root, so the numbers run from 1 to 20, must stay unique, and must stay below the array
        // size passed in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vHelper, 1);
        sViewsWithIds.put(R.id.llToRank, 2);
        sViewsWithIds.put(R.id.tvStudyRank, 3);
        sViewsWithIds.put(R.id.ivArrow, 4);
        sViewsWithIds.put(R.id.clTop, 5);
        sViewsWithIds.put(R.id.vClickOne, 6);
        sViewsWithIds.put(R.id.tvCompletedRate, 7);
        sViewsWithIds.put(R.id.tvCompletedRateVal, 8);
        sViewsWithIds.put(R.id.tvUnit, 9);
        sViewsWithIds.put(R.id.vLine, 10);
        sViewsWithIds.put(R.id.vClickTeam, 11);
        sViewsWithIds.put(R.id.tvMyTeam, 12);
        sViewsWithIds.put(R.id.tvMyTeamVal, 13);
        sViewsWithIds.put(R.id.tvUnit2, 14);
        sViewsWithIds.put(R.id.vLine2, 15);
        sViewsWithIds.put(R.id.vClickNote, 16);
        sViewsWithIds.put(R.id.tvMyNote, 17);
        sViewsWithIds.put(R.id.tvMyNoteVal, 18);
        sViewsWithIds.put(R.id.tvUnit3, 19);
        sViewsWithIds.put(R.id.rvCourse, 20);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public LayoutLearningBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 21 is one root slot plus the 20 mapped ids. For example, rvCourse is mapped to
        // 20, so bindings[20] is the RecyclerView passed fourth below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutLearningBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since this class keeps no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change notification never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step makes hasPendingBindings read false
            // afterwards. An invalidateAll from another thread either lands before this step and
            // is consumed, or lands after it and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
