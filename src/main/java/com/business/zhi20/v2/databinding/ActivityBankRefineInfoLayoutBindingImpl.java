/*
 * Concrete binding for the bank info form that finds its ten views and the included title bar
 * once, at construction, and afterwards only keeps the title bar's bindings current. The static
 * block fixes which slot each view takes, mapBindings fills a twelve-slot array from it, and the
 * private constructor casts the slots into the parent's fields. Pending work sits in one
 * dirty-flag word under this object's lock, set by invalidateAll or a title-bar change and cleared
 * by executeBindings.
 */
package com.business.zhi20.v2.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.convergePay.customview.EditGetView;

public class ActivityBankRefineInfoLayoutBindingImpl extends ActivityBankRefineInfoLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: root at 0, title bar at 1, ten views with ids at 2 to 11; the first
        // argument says the include hangs directly under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"base_title_layout_new"},
            new int[] {1},
            new int[] {R.layout.base_title_layout_new});
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table, not field order: tvBankView is slot 2, so bindings[2] is cast
        // to EditGetView and passed in the tvBankView position of the parent constructor.
        sViewsWithIds.put(R.id.tvBankView, 2);
        sViewsWithIds.put(R.id.bankTypeView, 3);
        sViewsWithIds.put(R.id.tvNameView, 4);
        sViewsWithIds.put(R.id.change_btn, 5);
        sViewsWithIds.put(R.id.identifyView, 6);
        sViewsWithIds.put(R.id.phoneNumView, 7);
        sViewsWithIds.put(R.id.protocol_layout, 8);
        sViewsWithIds.put(R.id.cbBankInfo, 9);
        sViewsWithIds.put(R.id.tvBankProtocol, 10);
        sViewsWithIds.put(R.id.tvCommit, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityBankRefineInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBankRefineInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields; onFieldChange handles that single field as
        // id 0.
        super(bindingComponent, root, 1
            , (EditGetView) bindings[3]
            , (BaseTitleLayoutNewBinding) bindings[1]
            , (ImageView) bindings[9]
            , (TextView) bindings[5]
            , (EditGetView) bindings[6]
            , (EditGetView) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[10]
            , (EditGetView) bindings[2]
            , (TextView) bindings[11]
            , (EditGetView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Construction ends with 0x2 in the dirty word and a pass scheduled, so hasPendingBindings
        // is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        baseTitleLayouts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Hands the same owner to the title bar, so both bindings follow one lifecycle.
        baseTitleLayouts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTitleLayouts((BaseTitleLayoutNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseTitleLayouts(BaseTitleLayoutNewBinding BaseTitleLayouts, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets bit 0 (0x1); if the full-refresh bit 0x2 is still set, the word
                        // then reads 0x3.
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
            // Reset happens under the lock, so a bit set by another thread after this point stays
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings, if it has any; nothing else is bound here, so
        // this is the whole pass.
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
