/*
 * Connects the shipment distribution analysis layout to its abstract binding by locating six
 * tagged views and handing them over as typed fields. mapBindings fills a 7-slot array using
 * sViewsWithIds, and the private constructor casts each slot to the widget type the superclass
 * expects. No variables or observable fields exist here, so invalidation only toggles mDirtyFlags
 * and schedules a pass that changes no view. mDirtyFlags is read and written under this binding's
 * lock.
 */
package com.business.zhi20.v2.databinding;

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
import com.business.zhi20.v2.widget.CustomChartBarView;

public class LayoutShipmentDistributionAnalysisBindingImpl extends LayoutShipmentDistributionAnalysisBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots start at 1 because index 0 holds the root ConstraintLayout.
    sViewsWithIds.put(R.id.llTab, 1);
    sViewsWithIds.put(R.id.tvPlatFromAll, 2);
    sViewsWithIds.put(R.id.tvDirector, 3);
    sViewsWithIds.put(R.id.tvRetail, 4);
    sViewsWithIds.put(R.id.chartBarView, 5);
    sViewsWithIds.put(R.id.vHideShow, 6);
  }

  /**
   * All bits set at first, so the binding is pending until its first pass, even before
   * invalidateAll narrows the value to 1.
   */
  private long mDirtyFlags = -1l;

  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;

  public LayoutShipmentDistributionAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 covers the root at index 0 plus the six ids mapped above. The count must grow along with
    // sViewsWithIds.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 7,
            sIncludes, sViewsWithIds));
  }

  private LayoutShipmentDistributionAnalysisBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the superclass parameter order. For example, chartBarView comes from slot 5
    // but is passed first, and tvDirector (slot 3) goes before tvPlatFromAll (slot 2).
    super(bindingComponent, root, 0
        , ((CustomChartBarView) bindings[5])
        , ((LinearLayout) bindings[1])
        , ((TextView) bindings[3])
        , ((TextView) bindings[2])
        , ((TextView) bindings[4])
        , ((ImageView) bindings[6])
    );
    // The root is read from slot 0 and kept only in this class.
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    // Requests the rebind outside the lock, after the single "all" flag is set.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero means executeBindings has not cleared the flags since the last invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // With 0 observed fields, no local field id can trigger a rebind.
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Swapping the flags to 0 under the lock is what makes hasPendingBindings report false after a
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
}
