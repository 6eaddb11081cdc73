/*
 * Builds the concrete binding behind LayoutRevenueDataBinding. The public constructor makes one
 * pass over the inflated tree and collects the root plus 62 views with ids into a 63-slot array.
 * The private constructor casts each slot to the type the parent expects and passes it on in the
 * parent's parameter order, which differs from slot order, so the whole view-to-field mapping
 * lives in that cast list. A single dirty flag, guarded by the object lock, records a pending
 * rebind. Because no variables are bound, a rebind updates no view.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Keeps the root LinearLayout privately; the parent receives only the views that have ids.
 */
public class LayoutRevenueDataBindingImpl extends LayoutRevenueDataBinding  {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order the ids are listed here, 1 to 62, with slot 0 left for the
        // root. Adding an id means a new slot here, a larger array size in the public constructor
        // and a new cast in the private one, all kept in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.business.zhi20.v2.R.id.llTitle, 1);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.text1, 2);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.ivTitleArrow, 3);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.clTop, 4);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.text2, 5);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvTodayRevenue, 6);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.llYesterday2, 7);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.text3, 8);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvYesTodayRevenue, 9);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvHide, 10);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.ivArrow, 11);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvIncomeChain, 12);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.clLeft, 13);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.text4, 14);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvDistributionRevenueVal, 15);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.llYesterday3, 16);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.text5, 17);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvYesTodayRevenue2, 18);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.clRight, 19);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.text6, 20);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvRetailRevenueVal, 21);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.llYesterday4, 22);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.text7, 23);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvYesTodayRevenue3, 24);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.clCenter, 25);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.text8, 26);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvTodayInCome, 27);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.llYesterday5, 28);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.text9, 29);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvYesTodayInCome2, 30);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvHide2, 31);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.ivArrow2, 32);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvIncomeChain2, 33);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.clLeft2, 34);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.text10, 35);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvDistributionIncomeVal, 36);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.llYesterday6, 37);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.text11, 38);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvYesTodayInCome3, 39);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.clRight2, 40);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.text12, 41);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvRetailIncomeVal, 42);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.llYesterday7, 43);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.text13, 44);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvYesTodayInCome4, 45);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.clPerk, 46);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.text14, 47);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvPerkVal, 48);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.llYesterday8, 49);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.text16, 50);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvYesTodayPerkVal, 51);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.clBottom, 52);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.returnText, 53);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvTodayReturn, 54);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.llYesterdayReturn, 55);
        // llYesterdayReturnTitle and llYesterdayReturnNum take slots 56 and 57 but are cast to
        // TextView in the constructor, so a view's type comes from the layout and not from the
        // look of its id.
        sViewsWithIds.put(com.business.zhi20.v2.R.id.llYesterdayReturnTitle, 56);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.llYesterdayReturnNum, 57);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvHide3, 58);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.ivArrow3, 59);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.tvIncomeChainReturn, 60);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.returnText2, 61);
        sViewsWithIds.put(com.business.zhi20.v2.R.id.text17, 62);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutRevenueDataBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 63 is the slot count: the root plus the 62 ids above. It must be at least the highest
        // slot plus one, or mapBindings has no slot for the last views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private LayoutRevenueDataBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 is the number of observed local fields. The casts follow the parent's
        // parameter order, not slot order: for example, bindings[52] (clBottom) is the first view
        // argument and bindings[24] (tvYesTodayRevenue3) is the last. If a cast type disagrees
        // with the inflated view, such as a slot cast to PingFangBoldTextView, building the
        // binding fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[52]
            , (android.support.constraint.ConstraintLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[40]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[36]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[15]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[10]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[31]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[58]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[12]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[33]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[60]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[48]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[42]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[21]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[27]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[54]
            , (com.example.commonlib.widget.PingFangBoldTextView) bindings[6]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            );
        // Slot 0 is the root LinearLayout, the only collected view kept here and not handed to the
        // parent.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings relied on for the root. setRootTag then stores this binding
        // on root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists. The lock pairs this write with the reads in
                // hasPendingBindings and executeBindings on other threads.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so several calls before the next
        // pass lead to a single rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a flag set by another thread after this
            // point survives until the next pass. After this step, nothing here updates a view.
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
