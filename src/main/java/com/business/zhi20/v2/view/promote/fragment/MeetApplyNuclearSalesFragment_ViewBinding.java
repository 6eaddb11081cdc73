/*
 * Binds MeetApplyNuclearSalesFragment's five view fields to views found in its layout and clears
 * them in unbind.
 */
package com.business.zhi20.v2.view.promote.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeetApplyNuclearSalesFragment_ViewBinding<T extends MeetApplyNuclearSalesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MeetApplyNuclearSalesFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, makes the lookup throw, so the layout must hold
    // every one of these ids.
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    // The refresh layout is found by the same numeric id that the fragment's annotation names, so
    // the two must match.
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131299138, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRlvMaterialOrder = Utils.findRequiredViewAsType(source, R.id.rlv_material_order, "field 'mRlvMaterialOrder'", RecyclerView.class);
    target.tvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tvTotalTitle, "field 'tvTotalTitle'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tvTotalNumber, "field 'tvTotalNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings clear only once; calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeLayout = null;
    target.refreshLayout = null;
    target.mRlvMaterialOrder = null;
    target.tvTotalTitle = null;
    target.tvTotalNumber = null;

    this.target = null;
  }
}
