/*
 * Binds the three views the returns list fragment uses, looking each up by id in the fragment's
 * root view, and clears them on unbind. Every lookup is required, so the layout must contain all
 * three ids with matching view types.
 */
package com.business.zhi20.v2.view.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupplierReturnsFragment_ViewBinding<T extends SupplierReturnsFragment> implements Unbinder {
  protected T target;

  /**
   * Only fills the fragment's fields from source. No clicks are bound, so nothing but target is
   * kept here.
   */
  @UiThread
  public SupplierReturnsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRlvMaterialOrder = Utils.findRequiredViewAsType(source, R.id.rlv_material_order, "field 'mRlvMaterialOrder'", RecyclerView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.refreshLayout = null;
    target.mRlvMaterialOrder = null;
    target.typeLayout = null;

    this.target = null;
  }
}
