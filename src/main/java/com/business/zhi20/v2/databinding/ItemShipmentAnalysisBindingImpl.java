/*
 * Concrete binding for item_shipment_analysis with no variables. It collects the root and seven
 * id-bearing views into an eight-slot array and passes them to the parent. It tracks a single
 * dirty flag that construction sets and executeBindings clears.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.business.zhi20.v2.R;

public class ItemShipmentAnalysisBindingImpl extends ItemShipmentAnalysisBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers index the bindings array. For example, R.id.tvCurrentVal maps to 4, so
    // bindings[4] is cast to PingFangBoldTextView in the constructor; a renumbered entry must be
    // matched there.
    sViewsWithIds.put(R.id.vHelper, 1);
    sViewsWithIds.put(R.id.llTab, 2);
    sViewsWithIds.put(R.id.tvTypeName, 3);
    sViewsWithIds.put(R.id.tvCurrentVal, 4);
    sViewsWithIds.put(R.id.tvYesterVal, 5);
    sViewsWithIds.put(R.id.tvCurrentVal2, 6);
    sViewsWithIds.put(R.id.tvYesterVal2, 7);
  }

  /**
   * Nonzero from the start, so hasPendingBindings is true until the first executeBindings pass.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public ItemShipmentAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is slot 0 for the root plus the seven ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemShipmentAnalysisBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 local field count matches onFieldChange(int, Object, int) returning false.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings [2]
        , (com.example.commonlib.widget.PingFangBoldTextView) bindings [4]
        , (com.example.commonlib.widget.PingFangBoldTextView) bindings [6]
        , (android.widget.TextView) bindings [3]
        , (android.widget.TextView) bindings [5]
        , (android.widget.TextView) bindings [7]
        , (android.view.View) bindings [1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the layout tag from the root before setRootTag(root) attaches this binding to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Set under the lock that hasPendingBindings and executeBindings() share, so neither sees a half-written
    // long.
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen under one lock, so a concurrent invalidateAll() is either
      // cleared here or left set for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
