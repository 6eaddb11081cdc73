/*
 * Concrete binding for the bank list layout that resolves its views once, in the constructor, and
 * afterwards only drives the included title bar. mapBindings fills a seven-slot array from the two
 * static tables, and the private constructor casts the slots into the parent's fields. One
 * dirty-flag word, guarded by this object's lock, records pending work between invalidateAll or a
 * title-bar change and executeBindings.
 */
package com.business.zhi20.v2.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;

public class ActivityBankListLayoutBindingImpl extends ActivityBankListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root at 0, included title bar at 1, the five views with ids at 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"base_title_layout_new"},
            new int[] {1},
            new int[] {R.layout.base_title_layout_new});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the casts in the private constructor, e.g. tvBankNumber at
        // 2 becomes the TextView passed for tvBankNumber.
        sViewsWithIds.put(R.id.tvBankNumber, 2);
        sViewsWithIds.put(R.id.ivNoBank, 3);
        sViewsWithIds.put(R.id.tvNoBankTips, 4);
        sViewsWithIds.put(R.id.rlvBankList, 5);
        sViewsWithIds.put(R.id.lltAddBank, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityBankListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBankListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (BaseTitleLayoutNewBinding) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Slot 0 is the root cast to LinearLayout; if the layout's root element changes type,
        // construction fails here.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        baseTitleLayouts.invalidateAll();
        // Only schedules a pass; the bindings themselves run later in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no local bits set, work still pending inside the title bar counts as pending here
        // too.
        if (baseTitleLayouts.hasPendingBindings()) {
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
        baseTitleLayouts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar; any other id returns false.
                return onChangeBaseTitleLayouts((BaseTitleLayoutNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseTitleLayouts(BaseTitleLayoutNewBinding BaseTitleLayouts, int fieldId) {
        switch (fieldId) {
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
            // Clearing inside the lock means bits set while this pass runs survive for the next
            // one.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.baseTitleLayouts);
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseTitleLayouts
        flag 1 (0x2L): null
    flag mapping end*/
}
