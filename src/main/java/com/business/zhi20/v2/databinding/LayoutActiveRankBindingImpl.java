/*
 * Concrete binding for layout_active_rank: it finds the layout's views once, hands them to the
 * abstract parent, and then runs the base class's dirty-flag cycle with no expressions to
 * evaluate. The public constructor maps the view tree into a sixteen-slot array keyed by
 * sViewsWithIds, and the private one casts each slot into the parent's fields. invalidateAll marks
 * the binding dirty so the base class calls executeBindings, which only clears the flags.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LayoutActiveRankBindingImpl extends LayoutActiveRankBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to its slot in the bindings array. Slot 0 is kept for the root, so the indexes
    // run from 1 to 15 and mapBindings must be asked for 16 slots.
    sViewsWithIds.put(R.id.clCondition, 1);
    sViewsWithIds.put(R.id.ivArrow, 2);
    sViewsWithIds.put(R.id.tvVal, 3);
    sViewsWithIds.put(R.id.clInfoOne, 4);
    sViewsWithIds.put(R.id.ivHead, 5);
    // This key comes from the commonlib R class, not this module's R, so the layout's name view
    // must carry that id for mapBindings to find it.
    sViewsWithIds.put(com.example.commonlib.R.id.tvName, 6);
    sViewsWithIds.put(R.id.tvRank, 7);
    sViewsWithIds.put(R.id.tvShare, 8);
    sViewsWithIds.put(R.id.vLine, 9);
    sViewsWithIds.put(R.id.tvPrice, 10);
    sViewsWithIds.put(R.id.tvOrderNum, 11);
    sViewsWithIds.put(R.id.tvBuyNum, 12);
    sViewsWithIds.put(R.id.llTop, 13);
    sViewsWithIds.put(R.id.smartRefreshLayout, 14);
    sViewsWithIds.put(R.id.rvList, 15);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts at -1, with every bit set, so hasPendingBindings reports true before the first
   * executeBindings.
   */
  private long mDirtyFlags = -1;

  public LayoutActiveRankBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private LayoutActiveRankBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast in the parent's parameter order, not slot order. For example, tvName is slot
    // 6 but the ninth view argument, and tvVal is slot 3 but the fourteenth.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[4], (ImageView) bindings[2], (CircleImageView) bindings[5], (LinearLayout) bindings[13], (RecyclerView) bindings[15], (SmartRefreshLayout) bindings[14], (TextView) bindings[12], (TextView) bindings[6], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[3], (View) bindings[9]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on the
    // same view returns this instance.
    setRootTag(root);
    invalidateAll(); // initiate Views
  }

  @Override
  public void invalidateAll() {
    // Long writes are not atomic in Java. The lock shared with hasPendingBindings and executeBindings() keeps
    // reads of the flags whole.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
