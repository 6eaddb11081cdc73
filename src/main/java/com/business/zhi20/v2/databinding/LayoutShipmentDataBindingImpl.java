/*
 * Wraps an inflated shipment revenue layout so its 26 identified views and its root can be reached
 * as typed references. The public constructor has mapBindings walk the view tree into a 27-slot
 * array, using sViewsWithIds to give each id a fixed index. The private constructor then casts
 * those slots into the superclass's view fields. The layout has no variables and observes no
 * fields, so the dirty-flag methods only record that a rebind was asked for, and executeBindings
 * applies nothing. After construction, each read and write of mDirtyFlags holds this binding's own
 * lock.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;

public class LayoutShipmentDataBindingImpl extends LayoutShipmentDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.clTop, 1);
        sViewsWithIds.put(R.id.llDate, 2);
        sViewsWithIds.put(R.id.text1, 3);
        sViewsWithIds.put(R.id.ivDownArrow, 4);
        sViewsWithIds.put(R.id.llTodayRevenue, 5);
        sViewsWithIds.put(R.id.tvTodayRevenueUnit, 6);
        sViewsWithIds.put(R.id.tvTodayRevenue, 7);
        sViewsWithIds.put(R.id.llYester1, 8);
        sViewsWithIds.put(R.id.text2, 9);
        sViewsWithIds.put(R.id.tvYesTodayRevenue, 10);
        sViewsWithIds.put(R.id.text3, 11);
        sViewsWithIds.put(R.id.tvHide, 12);
        sViewsWithIds.put(R.id.ivArrow, 13);
        sViewsWithIds.put(R.id.tvIncomeChain, 14);
        sViewsWithIds.put(R.id.clLeft, 15);
        sViewsWithIds.put(R.id.text4, 16);
        sViewsWithIds.put(R.id.tvDistributionRevenueVal, 17);
        sViewsWithIds.put(R.id.llYester2, 18);
        sViewsWithIds.put(R.id.text5, 19);
        sViewsWithIds.put(R.id.tvYesTodayRevenue2, 20);
        sViewsWithIds.put(R.id.clRight, 21);
        sViewsWithIds.put(R.id.text6, 22);
        sViewsWithIds.put(R.id.tvRetailRevenueVal, 23);
        sViewsWithIds.put(R.id.llYester3, 24);
        sViewsWithIds.put(R.id.text7, 25);
        sViewsWithIds.put(R.id.tvYesTodayRevenue3, 26);
    }

    /**
     * Starts with every bit set, so a new binding counts as pending even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutShipmentDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size: the root at index 0 plus the 26 ids registered above at indices 1
        // to 26. Adding a view id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private LayoutShipmentDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the superclass in its parameter order, not slot order. For example, clLeft
        // sits in slot 15 but is the first view argument, while clTop from slot 1 is the third.
        // Each cast must match the widget type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, ((LinearLayout) bindings[15])
                , ((LinearLayout) bindings[21])
                , ((ConstraintLayout) bindings[1])
                , ((ImageView) bindings[13])
                , ((ImageView) bindings[4])
                , ((LinearLayout) bindings[2])
                , ((LinearLayout) bindings[5])
                , ((LinearLayout) bindings[8])
                , ((LinearLayout) bindings[18])
                , ((LinearLayout) bindings[24])
                , ((TextView) bindings[3])
                , ((TextView) bindings[9])
                , ((TextView) bindings[11])
                , ((TextView) bindings[16])
                , ((TextView) bindings[19])
                , ((TextView) bindings[22])
                , ((TextView) bindings[25])
                , ((com.example.commonlib.widget.PingFangBoldTextView) bindings[17])
                , ((com.example.commonlib.widget.PingFangBoldTextView) bindings[12])
                , ((com.example.commonlib.widget.PingFangBoldTextView) bindings[14])
                , ((com.example.commonlib.widget.PingFangBoldTextView) bindings[23])
                , ((com.example.commonlib.widget.PingFangBoldTextView) bindings[7])
                , ((com.example.commonlib.widget.PingFangBoldTextView) bindings[6])
                , ((TextView) bindings[10])
                , ((com.example.commonlib.widget.PingFangBoldTextView) bindings[20])
                , ((com.example.commonlib.widget.PingFangBoldTextView) bindings[26]));
        // The root comes from slot 0 and is kept only here, not passed to the superclass.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup of the binding for that view
        // returns this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, means no binding pass has run since
            // the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag this layout uses, and it stands for rebinding everything.
            mDirtyFlags = 1L;
        }
        // Runs after the lock is released, so scheduling the rebind never happens while this
        // binding's monitor is held.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The superclass was given 0 observed fields, so no change notice can ask for a rebind,
        // and every path returns false.
        switch (localFieldId) {
            case 0:
                return false;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidateAll that arrives during a
        // pass sets fresh flags instead of being wiped. hasPendingBindings turns false here even
        // though no view is updated.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
