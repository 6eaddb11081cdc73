/*
 * Attaches the study time analysis layout to its abstract binding by mapping four tagged views
 * into typed fields. mapBindings fills a 5-slot array according to sViewsWithIds, and the private
 * constructor casts the slots in the order the superclass constructor declares. With no variables
 * and no observed fields, each pass just clears mDirtyFlags under this binding's lock without
 * touching any view.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.widget.StudyAnalysisBarView;

public class LayoutStudyTimeAnalysisBindingImpl extends LayoutStudyTimeAnalysisBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Index 0 is the root, so the ids are numbered from 1.
    sViewsWithIds.put(R.id.tvStudyTimeTitle, 1);
    sViewsWithIds.put(R.id.tvStudyTime, 2);
    sViewsWithIds.put(R.id.ivStudyCalendar, 3);
    sViewsWithIds.put(R.id.vStudyAnalysisBarView, 4);
  }

  /**
   * Starts as all bits set, marking the new binding as pending.
   */
  private long mDirtyFlags = -1l;

  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;

  public LayoutStudyTimeAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 equals the root slot plus the four mapped ids. Registering another id requires raising it.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 5,
            sIncludes, sViewsWithIds));
  }

  private LayoutStudyTimeAnalysisBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order comes from the superclass: ivStudyCalendar from slot 3 goes first, and
    // tvStudyTimeTitle from slot 1 goes third.
    super(bindingComponent, root, 0
        , ((ImageView) bindings[3])
        , ((TextView) bindings[2])
        , ((TextView) bindings[1])
        , ((StudyAnalysisBarView) bindings[4])
    );
    // Slot 0 is the root ConstraintLayout, which is kept only here.
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // 1 is the single "rebind all" flag, and the rebind is requested after the lock is released.
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until the first executeBindings clears the flags.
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
    // No observed fields are registered, so every field id returns false.
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the flags in one locked step keeps an invalidateAll that arrives during the pass
    // from being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
}
