/*
 * Concrete binding for activity_bank_bind_layout. Its constructor has ViewDataBinding.mapBindings
 * gather the root LinearLayout, the included title binding and twelve id-tagged views into a
 * 14-slot array, then hands them to the parent's fields. A dirty-flag word, read and written under
 * this object's lock, records rebind work: invalidateAll and whole-object changes of the title
 * binding set bits. executeBindings clears the word and runs the title binding's bindings.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ActivityBankBindLayoutBindingImpl extends ActivityBankBindLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fourteen slots: 0 is the root, 1 is the include, and 2 to 13 are the views
        // keyed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"base_title_layout_new"},
            new int[] {1},
            new int[] {com.business.zhi20.v2.R.layout.base_title_layout_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.business.zhi20.v2.R.id.top_layout, 2);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.top_money, 3);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.top_title, 4);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.bank_logo, 5);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.bank_name, 6);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.captcha_layout, 7);
        // The view with id phone_sendView fills slot 8, which the constructor passes on as
        // captchaVerify, typed as CaptchaView.
        sViewsWithIds.put(com.business.zhi20.v2.R.id.phone_sendView, 8);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.msg_sendView, 9);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.phone_send_layout, 10);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.phone_tv, 11);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.msg_get_tip, 12);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvCommit, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityBankBindLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBankBindLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, for example bankLogo from slot 5 first
        // and tvCommit from slot 13 last. The 1 is the one observable local field, the title
        // binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.business.zhi20.v2.databinding.BaseTitleLayoutNewBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.example.commonlib.widget.custom.CaptchaView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (com.business.zhi20.v2.view.convergePay.customview.EditGetView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the inflater's layout tag from the root before setRootTag records this binding on
        // it, so a later bind on the same view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass and replaces the all-ones starting value of mDirtyFlags with
        // 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, so assigning it also drops a pending 0x1, which it
            // covers.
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
        // The included binding's pending work also counts as pending here.
        if (baseTitleLayouts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title binding on the same lifecycle owner as this binding.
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
        // Only field id 0, a change of the whole title binding, sets 0x1 and asks for a rebind.
        // Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change after this point
            // starts a new pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.baseTitleLayouts);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseTitleLayouts
        flag 1 (0x2L): null
    flag mapping end*/
}
