/*
 * Concrete binding for item_view_work_bench_common with no variables. It maps five view ids plus
 * the root into a six-slot array, passes them up, and keeps one dirty flag that construction sets
 * and executeBindings clears. It keeps no separate root field, since the root is the public
 * llOrder.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.business.zhi20.v2.R;

public class ItemViewWorkBenchCommonBindingImpl extends ItemViewWorkBenchCommonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // There is no entry for the root: mapBindings puts it in slot 0, which the constructor hands
    // to llOrder.
    sViewsWithIds.put(R.id.bench_title_layout, 1);
    sViewsWithIds.put(R.id.bench_title, 2);
    sViewsWithIds.put(R.id.bench_right_icon, 3);
    sViewsWithIds.put(R.id.bench_right_text, 4);
    sViewsWithIds.put(R.id.commonList, 5);
  }

  private long mDirtyFlags = -1L;

  public ItemViewWorkBenchCommonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is slot 0 for the root plus the five ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemViewWorkBenchCommonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings [3]
        , (android.widget.TextView) bindings [4]
        , (android.widget.TextView) bindings [2]
        , (android.widget.RelativeLayout) bindings [1]
        , (android.support.v7.widget.RecyclerView) bindings [5]
        , (android.widget.LinearLayout) bindings [0]
        );
    // llOrder is the root, so this clears the root's layout tag before setRootTag(root) stores
    // this binding.
    this.llOrder.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Written under the lock shared with hasPendingBindings and executeBindings(). requestRebind() is called outside it.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending; only executeBindings() resets it to 0.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
