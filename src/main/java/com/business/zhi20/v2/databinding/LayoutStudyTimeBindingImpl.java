/*
 * Links the study time layout to its abstract binding by locating nine tagged views and casting
 * them into typed fields. mapBindings builds a 10-slot array from sViewsWithIds, and the private
 * constructor forwards the slots in the superclass's parameter order. The layout has no variables
 * or observed fields, so invalidation sets a flag, and executeBindings clears it under this
 * binding's lock without changing any view.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.PingFangBoldTextView;

public class LayoutStudyTimeBindingImpl extends LayoutStudyTimeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // vLine3 takes slot 1 and is passed on as a plain View. Slot numbering starts at 1 because
    // index 0 is the root.
    sViewsWithIds.put(R.id.vLine3, 1);
    sViewsWithIds.put(R.id.llTime, 2);
    sViewsWithIds.put(R.id.tvHours, 3);
    sViewsWithIds.put(R.id.tvMinute, 4);
    sViewsWithIds.put(R.id.tvTitle1, 5);
    sViewsWithIds.put(R.id.llJoinNum, 6);
    sViewsWithIds.put(R.id.tvNum, 7);
    sViewsWithIds.put(R.id.tvNumUnit, 8);
    sViewsWithIds.put(R.id.tvTitle2, 9);
  }

  /**
   * All bits set at first, so the binding is pending until its first pass.
   */
  private long mDirtyFlags = -1l;

  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;

  public LayoutStudyTimeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the root slot plus the nine mapped ids, and it must track the entries above.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 10,
            sIncludes, sViewsWithIds));
  }

  private LayoutStudyTimeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order and argument order differ: llJoinNum from slot 6 is the first view argument, and
    // vLine3 from slot 1 is the last. Each cast must match the widget type in the layout.
    super(bindingComponent, root, 0
        , ((LinearLayout) bindings[6])
        , ((LinearLayout) bindings[2])
        , ((PingFangBoldTextView) bindings[3])
        , ((PingFangBoldTextView) bindings[4])
        , ((PingFangBoldTextView) bindings[7])
        , ((TextView) bindings[8])
        , ((TextView) bindings[5])
        , ((TextView) bindings[9])
        , ((View) bindings[1])
    );
    // The root is taken from slot 0 and held only in this class.
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Sets the single "rebind all" flag, then requests the rebind outside the lock.
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True whenever invalidateAll has run since the last pass, and also right after
      // construction.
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
    // Nothing is observed (0 local fields), so no field change ever asks for a rebind.
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Once the flags are swapped to 0 here, hasPendingBindings reports false, and a later
    // invalidateAll sets them again.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
}
