/*
 * Binds MineMeetApplyOrderListFragment's three view fields to views found by id in the inflated
 * layout and clears them again on unbind. unbind may run only once, because a second call finds
 * target already null and throws.
 */
package com.business.zhi20.v2.view.promote.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineMeetApplyOrderListFragment_ViewBinding<T extends MineMeetApplyOrderListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineMeetApplyOrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing from the layout or
    // the view has another type.
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRlvMaterialOrder = Utils.findRequiredViewAsType(source, R.id.rlv_material_order, "field 'mRlvMaterialOrder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields releases the fragment's references to the views; target is nulled last
    // to mark the bindings as cleared.
    target.typeLayout = null;
    target.refreshLayout = null;
    target.mRlvMaterialOrder = null;

    this.target = null;
  }
}
