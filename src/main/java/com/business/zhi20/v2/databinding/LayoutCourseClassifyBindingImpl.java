/*
 * Concrete binding for layout_course_classify that maps its seven ids once and then runs the base
 * class's dirty-flag cycle, which has no expressions to evaluate here. The public constructor
 * gathers the views into an eight-slot array, and the private one casts them into the parent's
 * fields and tags the root. executeBindings only consumes the flag that invalidateAll set.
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
import com.example.commonlib.widget.PingFangBoldTextView;

public class LayoutCourseClassifyBindingImpl extends LayoutCourseClassifyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers follow the layout order, with slot 0 kept for the root, so seven ids give the
    // eight slots requested from mapBindings.
    sViewsWithIds.put(R.id.tvClassName, 1);
    sViewsWithIds.put(R.id.tvClassNameNum, 2);
    sViewsWithIds.put(R.id.vLine, 3);
    sViewsWithIds.put(R.id.tvCompleted, 4);
    sViewsWithIds.put(R.id.tvCompletedNum, 5);
    sViewsWithIds.put(R.id.tvLearning, 6);
    sViewsWithIds.put(R.id.tvLearningNum, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * -1 keeps hasPendingBindings true until executeBindings() clears the flags.
   */
  private long mDirtyFlags = -1;

  public LayoutCourseClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LayoutCourseClassifyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts by slot: vLine is slot 3 but the parent's last argument. Slots 5 and 7 must hold
    // PingFangBoldTextView, or the cast throws ClassCastException.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (PingFangBoldTextView) bindings[5], (TextView) bindings[6], (PingFangBoldTextView) bindings[7], (View) bindings[3]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll(); // initiate Views
  }

  @Override
  public void invalidateAll() {
    // The lock shared with hasPendingBindings and executeBindings() keeps the long write whole.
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
    // No observable fields are tracked, since the local field count is 0, so no field change ever
    // requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Once the flags are cleared, hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
