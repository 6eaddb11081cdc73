/*
 * Finds the money-bag screen's views once by id, fills the base binding's fields from them, and
 * tracks a dirty flag that drives the bind cycle. The static table maps each view id to a slot in
 * the array built by mapBindings, and the private constructor casts each slot to its field type.
 * No values are bound to views: executeBindings only clears the flag, so a rebind pass does no
 * view work.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityMyWalletMoneyBagBindingImpl extends ActivityMyWalletMoneyBagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 14. Each cast in the constructor must
        // read the slot given here; for example bag_view at 11 becomes bagView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.business.zhi20.v2.R.id.topView, 1);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.iv_back, 2);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tv_title, 3);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.right_img_2, 4);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.right_img, 5);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.type_layout, 6);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.refreshLayout, 7);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.topCardView_3, 8);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.topCardView_2, 9);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.topCardView, 10);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.bag_view, 11);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.yunShop_view, 12);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.cz_layout, 13);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.bankCard_layout, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityMyWalletMoneyBagBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root plus the fourteen ids mapped above. mapBindings walks the
        // view tree once, so views are not looked up again later.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMyWalletMoneyBagBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.business.zhi20.v2.view.wallet.customView.WalletMoneyBagDataView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.business.zhi20.v2.view.wallet.customView.WalletMoneyBagTopCardView) bindings[10]
            , (com.business.zhi20.v2.view.wallet.customView.WalletMoneyBagTopCardView) bindings[9]
            , (com.business.zhi20.v2.view.wallet.customView.WalletMoneyBagTopCardView) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.example.commonlib.widget.Zhi20MultipleTypeLayout) bindings[6]
            , (com.business.zhi20.v2.view.wallet.customView.WalletMoneyBagDataView) bindings[12]
            );
        // Slot 0 holds the root LinearLayout. Its tag is cleared, then setRootTag stores this
        // binding on the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because flag 0 is the only flag and stands for the
                // whole state. requestRebind then schedules executeBindings. The constructor calls
                // this method, so a pass is queued right after creation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still due. The flag is read under the same lock that
            // invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id and value, null included.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the base was given 0 local fields, so no change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a concurrent invalidateAll is either taken
        // now or left for the next pass. After this, hasPendingBindings returns false.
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
