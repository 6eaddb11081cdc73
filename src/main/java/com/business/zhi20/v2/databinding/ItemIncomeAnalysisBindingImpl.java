/*
 * Concrete binding for item_income_analysis with no variables or observed fields. It collects the
 * root and 21 id-bearing views into one array and hands them to the parent constructor. It keeps a
 * single dirty flag, which construction and invalidateAll set and executeBindings clears.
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

public class ItemIncomeAnalysisBindingImpl extends ItemIncomeAnalysisBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps each view id to its slot in the bindings array; slot 0 is left for the root, which has
    // no entry. For example, R.id.tvIncome maps to 7, so bindings[7] becomes the tvIncome
    // argument. A renumbered entry must be matched in the private constructor.
    sViewsWithIds.put(R.id.vHelper, 1);
    sViewsWithIds.put(R.id.llTab, 2);
    sViewsWithIds.put(R.id.tvTitle1, 3);
    sViewsWithIds.put(R.id.tvTitle2, 4);
    sViewsWithIds.put(R.id.ivPlatFormIcon, 5);
    sViewsWithIds.put(R.id.ivPlatFormName, 6);
    sViewsWithIds.put(R.id.tvIncome, 7);
    sViewsWithIds.put(R.id.tvText1, 8);
    sViewsWithIds.put(R.id.tvYesterIncome, 9);
    sViewsWithIds.put(R.id.tvEarnings, 10);
    sViewsWithIds.put(R.id.tvText2, 11);
    sViewsWithIds.put(R.id.tvYesterEarnings, 12);
    sViewsWithIds.put(R.id.tvOrderNum, 13);
    sViewsWithIds.put(R.id.tvText3, 14);
    sViewsWithIds.put(R.id.tvYesterOrderNum, 15);
    sViewsWithIds.put(R.id.tvUserNum, 16);
    sViewsWithIds.put(R.id.tvText4, 17);
    sViewsWithIds.put(R.id.tvYesterUserNum, 18);
    sViewsWithIds.put(R.id.tvReturnNum, 19);
    sViewsWithIds.put(R.id.tvText5, 20);
    sViewsWithIds.put(R.id.tvYesterReturnNum, 21);
  }

  /**
   * Starts with every bit set, so the binding reads as pending even before the constructor's
   * invalidateAll() narrows it to 0x1. Zero means nothing is pending.
   */
  private long mDirtyFlags = -1L;

  /**
   * The root LinearLayout from slot 0; it is kept privately and not exposed as a public field.
   */
  @NonNull
  private final LinearLayout mboundView0;

  public ItemIncomeAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 22 is the bindings array length: slot 0 for the root plus slots 1 to 21 from sViewsWithIds.
    // A smaller count would leave the higher slots out of range.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private ItemIncomeAnalysisBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 local field count agrees with onFieldChange(int, Object, int) always returning false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings [5]
        , (android.widget.TextView) bindings [6]
        , (android.widget.LinearLayout) bindings [2]
        , (com.example.commonlib.widget.PingFangBoldTextView) bindings [10]
        , (com.example.commonlib.widget.PingFangBoldTextView) bindings [7]
        , (com.example.commonlib.widget.PingFangBoldTextView) bindings [13]
        , (com.example.commonlib.widget.PingFangBoldTextView) bindings [19]
        , (android.widget.TextView) bindings [8]
        , (android.widget.TextView) bindings [11]
        , (android.widget.TextView) bindings [14]
        , (android.widget.TextView) bindings [17]
        , (android.widget.TextView) bindings [20]
        , (android.widget.TextView) bindings [3]
        , (android.widget.TextView) bindings [4]
        , (com.example.commonlib.widget.PingFangBoldTextView) bindings [16]
        , (android.widget.TextView) bindings [12]
        , (android.widget.TextView) bindings [9]
        , (android.widget.TextView) bindings [15]
        , (android.widget.TextView) bindings [21]
        , (android.widget.TextView) bindings [18]
        , (android.view.View) bindings [1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the layout left on the root, then setRootTag(root) tags the root with this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, after every field is assigned, so the rebind it schedules never sees an unset
    // view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Written under the same lock that hasPendingBindings and executeBindings() use. requestRebind() runs after the lock is
    // released.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock invalidateAll() and executeBindings() hold, so it sees
    // their latest write.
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
    // Copies and zeroes the flag in one locked step. An invalidateAll() that lands afterwards sets
    // it again and schedules another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
