/*
 * Binds and releases the refresh layout, the recycler view and the no-data LinearLayout used by
 * the after-sales order list. The constructor finds each view by id in source, checks its class
 * and stores it in the matching fragment field, failing with the quoted field name if the view is
 * missing or of another class. unbind nulls those fields and the target; a repeated call throws
 * IllegalStateException.
 */
package com.business.zhi20.v2.view.mine.orderlist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAfterSalesOrderListFragment_ViewBinding<T extends MyAfterSalesOrderListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyAfterSalesOrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRlvMaterialOrder = Utils.findRequiredViewAsType(source, R.id.rlv_material_order, "field 'mRlvMaterialOrder'", RecyclerView.class);
    target.llt_no_data = Utils.findRequiredViewAsType(source, R.id.llt_no_data, "field 'llt_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.mRlvMaterialOrder = null;
    target.llt_no_data = null;

    this.target = null;
  }
}
