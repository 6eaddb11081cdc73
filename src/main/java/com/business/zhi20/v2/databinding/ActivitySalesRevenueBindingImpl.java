/*
 * Concrete binding for the sales revenue screen. It maps the inflated tree into a 31-slot array,
 * made of the root plus thirty views with ids, and passes the slots to the base constructor. The
 * layout has no includes, variables or observed fields. Apart from its initial all-ones value, the
 * dirty mask is set only by invalidateAll and cleared only by executeBindings, which has no view
 * updates to apply. Every read and write of the mask happens under this object's lock.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.business.zhi20.v2.R;

public class ActivitySalesRevenueBindingImpl extends ActivitySalesRevenueBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    // There are no included layouts, so mapping treats every slot as a plain view.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each key is a view id and each value is its slot in the bindings array. The constructor's
    // casts read these same slots, so changing a number here requires changing the matching cast.
    sViewsWithIds.put(R.id.vBackground, 1);
    // topView and rlt_back take their ids from the commonlib resources, so the layout must give
    // those two views ids defined there.
    sViewsWithIds.put(com.example.commonlib.R.id.topView, 2);
    sViewsWithIds.put(R.id.baseTitleLayouts, 3);
    sViewsWithIds.put(com.example.commonlib.R.id.rlt_back, 4);
    sViewsWithIds.put(R.id.iv_left_data, 5);
    sViewsWithIds.put(R.id.tv_title, 6);
    sViewsWithIds.put(R.id.ivEye, 7);
    sViewsWithIds.put(R.id.share_card_icon, 8);
    sViewsWithIds.put(R.id.vZhi20Layout, 9);
    sViewsWithIds.put(R.id.top_layout, 10);
    sViewsWithIds.put(R.id.llLeft, 11);
    sViewsWithIds.put(R.id.tvAccumulatedRevenue, 12);
    sViewsWithIds.put(R.id.llCenter, 13);
    sViewsWithIds.put(R.id.tvCumulativeGain, 14);
    sViewsWithIds.put(R.id.llRight, 15);
    sViewsWithIds.put(R.id.tvReturnAmount, 16);
    sViewsWithIds.put(R.id.vHelperBg, 17);
    sViewsWithIds.put(R.id.tvDay, 18);
    sViewsWithIds.put(R.id.tvMonth, 19);
    sViewsWithIds.put(R.id.tvYear, 20);
    sViewsWithIds.put(R.id.tvRefresh, 21);
    sViewsWithIds.put(R.id.tvEndTime, 22);
    sViewsWithIds.put(R.id.vPoint, 23);
    sViewsWithIds.put(R.id.smartRefreshLayout, 24);
    sViewsWithIds.put(R.id.scrollView, 25);
    sViewsWithIds.put(R.id.revenueDataView, 26);
    sViewsWithIds.put(R.id.distributionTrendAnalysisView, 27);
    sViewsWithIds.put(R.id.inComeAnalysisView, 28);
    sViewsWithIds.put(R.id.serviceBusListView, 29);
    sViewsWithIds.put(R.id.returnListView, 30);
  }

  public ActivitySalesRevenueBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 31 means slot 0 for the root plus slots 1 to 30 from sViewsWithIds; the size must cover the
    // highest slot, which is 30.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  private ActivitySalesRevenueBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observed fields, matching the empty switch in onFieldChange. Each cast takes the slot
    // registered for its id: for example, slot 3 for baseTitleLayouts and slot 27 for
    // distributionTrendAnalysisView.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[3]
        , (com.business.zhi20.v2.workbench.sales_revenue.custom_view.DistributionTrendAnalysisView) bindings[27]
        , (com.business.zhi20.v2.workbench.sales_revenue.custom_view.InComeAnalysisView) bindings[28]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[15]
        , (com.business.zhi20.v2.workbench.sales_revenue.custom_view.ServiceBusinessContributeListView) bindings[30]
        , (com.business.zhi20.v2.workbench.sales_revenue.custom_view.RevenueDataView) bindings[26]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.support.v4.widget.NestedScrollView) bindings[25]
        , (com.business.zhi20.v2.workbench.sales_revenue.custom_view.ServiceBusinessContributeListView) bindings[29]
        , (android.widget.TextView) bindings[8]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[10]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[20]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[23]
        , (com.example.commonlib.widget.Zhi20MultipleTypeLayout) bindings[9]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag used during mapping, before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the mask and requests the first rebind.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int variableId) {
    // With no observed fields, every notification returns false and never marks this binding
    // dirty.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and cleared as one step under the lock, so hasPendingBindings turns false once this
      // runs.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The mask is the only source of pending work, because there is no nested binding to ask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The single bit 0x1 is the whole mask, since there are no variables to track separately.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
