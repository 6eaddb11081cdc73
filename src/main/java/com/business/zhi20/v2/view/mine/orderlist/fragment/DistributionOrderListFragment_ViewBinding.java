/*
 * Binds and releases the three views the distribution order list uses. The constructor finds each
 * view by id in source, checks its class and stores it in the fragment's field. It fails, naming
 * the quoted field, if a view is absent or has another class. unbind clears those fields and the
 * target so the views are no longer held.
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

public class DistributionOrderListFragment_ViewBinding<T extends DistributionOrderListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DistributionOrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRlvMaterialOrder = Utils.findRequiredViewAsType(source, R.id.rlv_material_order, "field 'mRlvMaterialOrder'", RecyclerView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after unbind has already run once, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.mRlvMaterialOrder = null;
    target.typeLayout = null;

    this.target = null;
  }
}
