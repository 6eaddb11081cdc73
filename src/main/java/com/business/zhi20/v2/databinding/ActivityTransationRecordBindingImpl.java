/*
 * Wires the transaction record layout's views, whose root is a ConstraintLayout, into the fields
 * declared by ActivityTransationRecordBinding. mapBindings fills a 21-slot array from the static
 * include and id tables. The private constructor passes those slots up in superclass parameter
 * order before invalidating. With no bound variables, the dirty flags follow only the included
 * title binding: invalidateAll and title changes set bits, hasPendingBindings checks both
 * bindings, and executeBindings clears the flags and rebinds the title layout.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.business.zhi20.v2.R;

public class ActivityTransationRecordBindingImpl extends ActivityTransationRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 21 slots: the root at 0, the included title binding at 1, and the nineteen
        // id-mapped views at 2 to 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // States that the root view in slot 0 contains one base_title_layout_new include, whose
        // binding goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"base_title_layout_new"}, new int[]{1}, new int[]{R.layout.base_title_layout_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zhi20TypeLayout, 2);
        sViewsWithIds.put(R.id.clUserInfo, 3);
        sViewsWithIds.put(R.id.head_img_layout, 4);
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.ivLevel, 6);
        sViewsWithIds.put(R.id.tvToSend, 7);
        sViewsWithIds.put(R.id.tvToDetail, 8);
        // This id is taken from com.example.commonlib.R. The view with that id lands in slot 9,
        // which is passed as tvName.
        sViewsWithIds.put(com.example.commonlib.R.id.tvName, 9);
        sViewsWithIds.put(R.id.tv_real, 10);
        sViewsWithIds.put(R.id.tv_user_text, 11);
        sViewsWithIds.put(R.id.tvId, 12);
        sViewsWithIds.put(R.id.llLeft, 13);
        sViewsWithIds.put(R.id.tvAccumulatedTitle, 14);
        sViewsWithIds.put(R.id.tvAccumulatedRevenue, 15);
        sViewsWithIds.put(R.id.line, 16);
        sViewsWithIds.put(R.id.llRight, 17);
        sViewsWithIds.put(R.id.tvCumulativeTitle, 18);
        sViewsWithIds.put(R.id.tvCumulativeGain, 19);
        sViewsWithIds.put(R.id.rvOrderList, 20);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityTransationRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must finish before the private constructor runs, since every field is taken
        // from the array it returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityTransationRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers only the title binding. Slots are passed by parameter, so
        // slot 16 (line) is the sixth argument after the count and slot 2 (zhi20TypeLayout) is the
        // last.
        super(bindingComponent, root, 1
            , (com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.example.commonlib.widget.custom.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.support.v7.widget.RecyclerView) bindings[20]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.example.commonlib.widget.Zhi20MultipleTypeLayout) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2 and requests the first bind once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding flag; 0x1 is left for title changes.
                mDirtyFlags = 0x2L;
        }
        baseTitleLayout.invalidateAll();
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is checked after this binding's own flags, so pending title work
        // alone keeps the result true.
        if (baseTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; any id and value are accepted with true and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down keeps the title binding on the same lifecycle as this one.
        baseTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local id 0, the title binding, is observed; other ids return false and
                // leave the flags alone.
                return onChangeBaseTitleLayout((com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseTitleLayout(com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding BaseTitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Field 0 of the title binding sets bit 0x1. From 0 the flags become 0x1; from
                    // 0x2 they become 0x3.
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
            // Read and reset in one locked step, so changes made during the rebind set new bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in this layout is bound by expression; the rebind only reaches the title layout.
        executeBindingsOn(baseTitleLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
