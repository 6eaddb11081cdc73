/*
 * Butter Knife view binding for RetailOrderListFragment. The constructor finds the refresh layout,
 * the recycler view and the multi-state layout by id in the inflated view and assigns them to the
 * fragment's fields, failing if any of them is missing. unbind clears those fields and drops the
 * target so the fragment no longer holds the views.
 */
package com.business.zhi20.v2.view.mine.orderlist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RetailOrderListFragment_ViewBinding<T extends RetailOrderListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RetailOrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRlvMaterialOrder = Utils.findRequiredViewAsType(source, R.id.rlv_material_order, "field 'mRlvMaterialOrder'", RecyclerView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.mRlvMaterialOrder = null;
    target.typeLayout = null;

    this.target = null;
  }
}
