/*
 * Connects the views of a wallet-bill share screen layout to typed fields, and forwards binding
 * work to one included title layout. Static tables tell mapBindings which slot of a 21-entry array
 * each view lands in. The private constructor hands those slots to the superclass in its parameter
 * order, then calls invalidateAll. No variables are bound, so the dirty flags only track the
 * included binding: invalidateAll and title changes set bits, hasPendingBindings reads them, and
 * executeBindings clears them and rebinds the title layout.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.business.zhi20.v2.R;

public class ActivityShareWalletBillCardBindingImpl extends ActivityShareWalletBillCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 21 to match the bindings array. Slot 0 is the root LinearLayout, which holds the
        // base_title_layout_new include, and that include's binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"base_title_layout_new"}, new int[]{1}, new int[]{R.layout.base_title_layout_new});
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot, from 2 to 20. For example, iv_head lands in slot 3 and is
        // later cast to the CircleImageView argument.
        sViewsWithIds.put(R.id.share_layout, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.qr_layout, 4);
        sViewsWithIds.put(R.id.iv_qr, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_id, 7);
        sViewsWithIds.put(R.id.data_layout, 8);
        sViewsWithIds.put(R.id.numName_tv, 9);
        sViewsWithIds.put(R.id.numNumber_tv, 10);
        sViewsWithIds.put(R.id.card_layout, 11);
        sViewsWithIds.put(R.id.card_1, 12);
        sViewsWithIds.put(R.id.card_2, 13);
        sViewsWithIds.put(R.id.card_3, 14);
        sViewsWithIds.put(R.id.share_wx_chat_friend, 15);
        sViewsWithIds.put(R.id.share_wx_circle_of_friends, 16);
        sViewsWithIds.put(R.id.share_save, 17);
        sViewsWithIds.put(R.id.share_xhs, 18);
        sViewsWithIds.put(R.id.share_weibo, 19);
        sViewsWithIds.put(R.id.share_douyin, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityShareWalletBillCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills the 21 slots from sIncludes and
        // sViewsWithIds before the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityShareWalletBillCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, here just the included title binding at
        // local id 0. Slots are passed in the superclass parameter order, not slot order, so
        // card_1, card_2 and card_3 come from slots 12, 13 and 14.
        super(bindingComponent, root, 1
            , (com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) bindings[1]
            , (com.business.zhi20.v2.view.wallet.customView.ShareCardNumView) bindings[12]
            , (com.business.zhi20.v2.view.wallet.customView.ShareCardNumView) bindings[13]
            , (com.business.zhi20.v2.view.wallet.customView.ShareCardNumView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.example.commonlib.widget.custom.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replacing it with 0x2
        // and scheduling the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, while bit 0x1 is set by onChangeBaseTitleLayouts
                // when the title layout changes.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty state, so it is invalidated as well.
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
        // Pending work in the included title binding also counts, so this returns true if either
        // binding is dirty.
        if (baseTitleLayouts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No binding variables exist; nothing is stored and the result is true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same owner as this one.
        baseTitleLayouts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the included title binding registered by the superclass count of
                // 1. Any other id is ignored and returns false.
                return onChangeBaseTitleLayouts((com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseTitleLayouts(com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding BaseTitleLayouts, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // A change to the title binding's field 0 ORs in 0x1. For example, 0x2 becomes
                    // 0x3, and hasPendingBindings then reports true until executeBindings runs.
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
            // Flags are read and reset in one locked step, so a change arriving during the rebind
            // sets a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work is running the included title binding's pending bindings; this layout
        // binds no expressions of its own.
        executeBindingsOn(baseTitleLayouts);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
