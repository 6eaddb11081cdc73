/*
 * Locates the views of the bank pay keyboard dialog by id and passes them, cast to their widget
 * types, to the base binding's constructor. The static table fixes a slot for each of 28 ids, and
 * slot 0 is the root LinearLayout. Construction tags the root with this binding and marks it
 * dirty. Each later pass only clears the one-bit flag, because no values are bound to views.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class DialogBankPayKeyboardBindingImpl extends DialogBankPayKeyboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The back icon and the two texts take slots 1 to 3. Then the flP and ivPas ids alternate
        // from 4 to 15, so flPn sits at slot 2n+2 and ivPasn at 2n+3; for example flP3 is slot 8
        // and ivPas3 is slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.business.zhi20.v2.R.id.ivPayBack, 1);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.titleTv, 2);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tipsContent, 3);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.flP1, 4);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.ivPas1, 5);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.flP2, 6);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.ivPas2, 7);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.flP3, 8);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.ivPas3, 9);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.flP4, 10);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.ivPas4, 11);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.flP5, 12);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.ivPas5, 13);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.flP6, 14);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.ivPas6, 15);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvForgetPws, 16);
        // gridLayout takes slot 17. Then tvKey1 to tvKey9 take 18 to 26 (tvKeyn at n+17), tvKey0
        // takes 27 and frameKeyBack takes 28.
        sViewsWithIds.put(com.business.zhi20.v2.R.id.gridLayout, 17);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvKey1, 18);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvKey2, 19);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvKey3, 20);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvKey4, 21);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvKey5, 22);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvKey6, 23);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvKey7, 24);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvKey8, 25);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvKey9, 26);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvKey0, 27);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.frameKeyBack, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogBankPayKeyboardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots hold the root plus the 28 ids above. A new id needs both a table entry and a
        // larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private DialogBankPayKeyboardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by type, not by slot: first the six flP frames and frameKeyBack,
        // then the grid, the six ivPas images and ivPayBack. The texts follow, with tipsContent
        // before titleTv and tvKey0 (slot 27) before tvKey1. A wrong slot here either throws a
        // ClassCastException or puts the wrong view of the same type in a field.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.GridLayout) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            );
        // Slot 0 is the root. Its tag is cleared, then setRootTag stores this binding on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag and schedules a pass. The constructor calls this, so a pass
                // is queued right after creation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id, null value included.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the constructor passed 0), so nothing can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; no views are updated afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
