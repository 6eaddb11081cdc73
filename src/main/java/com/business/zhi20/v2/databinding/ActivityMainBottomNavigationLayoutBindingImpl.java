/*
 * Concrete binding for the bottom navigation layout. A static table gives each id'd view a slot;
 * the public constructor has ViewDataBinding.mapBindings walk the inflated tree into a 24-element
 * array, and the private constructor casts those slots into the parent's fields. The layout
 * declares no variables or watched fields, so the binding cycle only moves the dirty-flag word:
 * invalidateAll sets bit 0x1 and schedules a rebind, hasPendingBindings reports any set bit, and
 * executeBindings clears the flags without touching a view.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.business.zhi20.v2.R;

public class ActivityMainBottomNavigationLayoutBindingImpl extends ActivityMainBottomNavigationLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Maps view ids to slots in the array mapBindings fills; slot 0 is kept for the root, so
        // ids run 1 to 23. For example R.id.tab_img_home goes to slot 3, which the private
        // constructor casts to ImageView and passes on as tabImgHome.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_bottom, 1);
        sViewsWithIds.put(R.id.rlt_home_frag, 2);
        sViewsWithIds.put(R.id.tab_img_home, 3);
        sViewsWithIds.put(R.id.tab_text_home, 4);
        sViewsWithIds.put(R.id.rlt_workbench_frag, 5);
        sViewsWithIds.put(R.id.tab_img_workbench, 6);
        sViewsWithIds.put(R.id.tab_text_workbench, 7);
        sViewsWithIds.put(R.id.rlt_member_frag, 8);
        sViewsWithIds.put(R.id.tab_img_member, 9);
        sViewsWithIds.put(R.id.tab_text_member, 10);
        sViewsWithIds.put(R.id.rlt_store_frag, 11);
        sViewsWithIds.put(R.id.tab_img_store, 12);
        sViewsWithIds.put(R.id.tab_text_store, 13);
        sViewsWithIds.put(R.id.rlt_school_frag, 14);
        sViewsWithIds.put(R.id.tab_img_school, 15);
        sViewsWithIds.put(R.id.tab_text_school, 16);
        sViewsWithIds.put(R.id.tab_img_school_iocn, 17);
        sViewsWithIds.put(R.id.rlt_promote_frag, 18);
        sViewsWithIds.put(R.id.tab_img_promote, 19);
        sViewsWithIds.put(R.id.tab_textpromote, 20);
        sViewsWithIds.put(R.id.rlt_mine_frag, 21);
        sViewsWithIds.put(R.id.tab_img_mine, 22);
        sViewsWithIds.put(R.id.tab_text_mine, 23);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMainBottomNavigationLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array length: the 23 id'd views plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityMainBottomNavigationLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. Each cast must match both the view's real
        // class and the parent constructor's parameter position; slot 8, for instance, is cast to
        // LinearLayout and lands in rltMemberFrag.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag the root carried from inflation, which mapBindings has already
        // read.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is this layout's only flag, the null entry in the mapping below.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so nothing is stored; true is returned whatever
            // the id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in one locked step, so a flag set by another thread after the
        // read stays set for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
