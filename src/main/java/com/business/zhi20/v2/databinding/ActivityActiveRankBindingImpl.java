/*
 * Concrete binding for activity_active_rank: it finds the views by index, owns a dirty-flag word,
 * and forwards all binding work to the included title bar, since this layout binds no expressions
 * of its own. The constructor maps the view tree, stores the references, then calls invalidateAll
 * so that the first pass runs.
 */
package com.business.zhi20.v2.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.business.zhi20.v2.R;

public class ActivityActiveRankBindingImpl extends ActivityActiveRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total: index 0 is the root, and its include of base_title_layout_new lands
        // at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"base_title_layout_new"},
            new int[] {1},
            new int[] {R.layout.base_title_layout_new});
        // Views with ids take indices 2 to 5, and the private constructor reads them back from the
        // same positions; for example, the rank view comes from index 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vHelper, 2);
        sViewsWithIds.put(R.id.ivArrow, 3);
        sViewsWithIds.put(R.id.ivBanner, 4);
        sViewsWithIds.put(R.id.activeRankView, 5);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityActiveRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityActiveRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the included title binding, which is observed as local
        // field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.business.zhi20.v2.workbench.learning_manage.custom_view.ActiveRankView) bindings[5]
            , (com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root view, after mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is either a flag set here or bindings not yet run in the included title
            // bar.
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 sets only flag 1, which maps to null, and that is enough to make
                // hasPendingBindings true; the title bar is invalidated separately.
                mDirtyFlags = 0x2L;
        }
        baseTitleLayouts.invalidateAll();
        requestRebind();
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
                return onChangeBaseTitleLayouts((com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseTitleLayouts(com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding BaseTitleLayouts, int fieldId) {
        // 0 is the id for "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Any full change in the included binding marks flag 0, and returning true
                    // asks the framework to rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset under the lock, so a change that arrives during the pass
            // schedules a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The whole pass consists of running the title bar's pending bindings.
        ViewDataBinding.executeBindingsOn(baseTitleLayouts);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseTitleLayouts
        flag 1 (0x2L): null
    flag mapping end*/
}
