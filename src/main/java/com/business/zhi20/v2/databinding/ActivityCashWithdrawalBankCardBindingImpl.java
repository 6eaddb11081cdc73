/*
 * Binds the cash-withdrawal bank-card layout. A static table maps each view id to a slot in the
 * array that mapBindings fills from the inflated tree, and the constructor hands those slots to
 * the superclass fields in that class's parameter order. The layout has one included title binding
 * in slot 1, which is also the only observed local field (id 0). A change in it sets bit 0x1 of
 * mDirtyFlags and invalidateAll sets bit 0x2; executeBindings clears the flags and forwards the
 * pass to the included binding, and no other view receives a bound value.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.business.zhi20.v2.R;

public class ActivityCashWithdrawalBankCardBindingImpl extends ActivityCashWithdrawalBankCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-one slots: 0 is the root LinearLayout, 1 is the included title layout, and 2 to
        // 20 are the views listed below by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include sits inside the view in slot 0 and its binding is stored in slot 1; the
        // name, slot and layout-id arrays are parallel and must keep the same length and order.
        sIncludes.setIncludes(0, 
            new String[] {"base_title_layout_new"},
            new int[] {1},
            new int[] {R.layout.base_title_layout_new});
        // Views reached by id only; each value is the slot index read in the constructor, e.g.
        // bank_logo is slot 3 and is passed as the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bank_title, 2);
        sViewsWithIds.put(R.id.bank_logo, 3);
        sViewsWithIds.put(R.id.right_img, 4);
        sViewsWithIds.put(R.id.bank_name, 5);
        sViewsWithIds.put(R.id.bank_tips, 6);
        sViewsWithIds.put(R.id.edit_withdraw_amount, 7);
        sViewsWithIds.put(R.id.clear_iv, 8);
        sViewsWithIds.put(R.id.withdraw_all_layout, 9);
        sViewsWithIds.put(R.id.withdraw_all, 10);
        sViewsWithIds.put(R.id.withdraw_can_money, 11);
        sViewsWithIds.put(R.id.fee_money_tip, 12);
        sViewsWithIds.put(R.id.money_layout, 13);
        sViewsWithIds.put(R.id.cash_title, 14);
        sViewsWithIds.put(R.id.cash_money, 15);
        sViewsWithIds.put(R.id.sev_title, 16);
        sViewsWithIds.put(R.id.sev_money, 17);
        sViewsWithIds.put(R.id.out_money_tips, 18);
        sViewsWithIds.put(R.id.tvCommit, 19);
        sViewsWithIds.put(R.id.logOut_tips, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCashWithdrawalBankCardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 21-slot array, sized to match sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityCashWithdrawalBankCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single case in onFieldChange.
        // The arguments follow the superclass parameter order, not slot order, so adding a view
        // means changing both the id table and this list.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view once mapBindings has located it; setRootTag then links
        // root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full pass: it marks flag 0x2, invalidates the included title binding and
        // schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than OR-ing into them; mDirtyFlags starts as all ones from its
        // initializer, and this call from the constructor narrows it to 0x2.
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
        // Pending work in the included binding counts as pending here, so one check on this object
        // covers both bindings.
        if (baseTitleLayouts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout; the id and value are ignored and the result is true
        // for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding follows the same lifecycle.
        baseTitleLayouts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the included title binding, the one local field declared in the
        // constructor; any other id returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTitleLayouts((com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseTitleLayouts(com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding BaseTitleLayouts, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // fieldId 0 sets bit 0x1 under the same lock that executeBindings uses,
                        // and the true result lets the base class request a rebind; other field
                        // ids return false.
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
            // Copies and clears the flags under the lock, so a change arriving mid-pass sets new
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work; this layout binds nothing else.
        executeBindingsOn(baseTitleLayouts);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseTitleLayouts
        flag 1 (0x2L): null
    flag mapping end*/
}
