/*
 * Concrete binding for layout_auth_coach that finds its views once and then follows the base
 * class's dirty-flag cycle with nothing to bind. The public constructor maps the view tree into a
 * four-slot array, and the private one hands the slots to the parent. invalidateAll marks the
 * binding dirty, and executeBindings later clears the flag.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.business.zhi20.v2.R;

public class LayoutAuthCoachBindingImpl extends LayoutAuthCoachBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 3 follow the order of these entries and slot 0 holds the root, which is why
    // mapBindings is asked for 4 slots.
    sViewsWithIds.put(R.id.vPoint, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvToComplete, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * -1 sets every bit, so the bindings count as pending until executeBindings() clears them.
   */
  private long mDirtyFlags = -1;

  public LayoutAuthCoachBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutAuthCoachBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // vPoint sits in slot 1 but is the parent's last argument, so each slot is passed by name
    // rather than in index order.
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (View) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll(); // initiate Views
  }

  @Override
  public void invalidateAll() {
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
      // The flags are read and cleared under one lock. An invalidateAll that races with this call
      // is either taken now or left set for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
