package com.business.zhi20.v2.view.mine.orderlist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Assigns the fragment's view fields and click handlers from the given layout, and clears them
 * again in unbind.
 */
public class ReplenishmentShoubaOrderListFragment_ViewBinding<T extends ReplenishmentShoubaOrderListFragment> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept so their listeners can be removed in unbind.
   */
  private View view2131298450;

  private View view2131300806;

  private View view2131298384;

  private View view2131300807;

  @UiThread
  public ReplenishmentShoubaOrderListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all of these.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRlvMaterialOrder = Utils.findRequiredViewAsType(source, R.id.rlv_material_order, "field 'mRlvMaterialOrder'", RecyclerView.class);
    target.rlt_replenishment_order = Utils.findRequiredViewAsType(source, R.id.rlt_replenishment_order, "field 'rlt_replenishment_order'", RelativeLayout.class);
    target.tv_now_inventory = Utils.findRequiredViewAsType(source, R.id.tv_now_inventory, "field 'tv_now_inventory'", TextView.class);
    target.tv_now_inventory_num = Utils.findRequiredViewAsType(source, R.id.tv_now_inventory_num, "field 'tv_now_inventory_num'", TextView.class);
    // tv_batch_deal is both a field and a click source. It is looked up once, cast for the field
    // and kept for the listener.
    view2131300806 = Utils.findRequiredView(source, R.id.tv_batch_deal, "field 'tv_batch_deal' and method 'onClick'");
    target.tv_batch_deal = Utils.castView(view2131300806, R.id.tv_batch_deal, "field 'tv_batch_deal'", TextView.class);
    // The debouncing listener ignores repeat clicks until the current one has been handled, so a
    // double tap runs onClick once.
    view2131300806.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlt_all_select_deal = Utils.findRequiredViewAsType(source, R.id.rlt_all_select_deal, "field 'rlt_all_select_deal'", RelativeLayout.class);
    target.iv_select_all = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'iv_select_all'", ImageView.class);
    target.tv_need_payment = Utils.findRequiredViewAsType(source, R.id.tv_need_payment, "field 'tv_need_payment'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    // Views bound only for clicks have no field on the fragment.
    view2131298450 = Utils.findRequiredView(source, R.id.llt_select_all, "method 'onClick'");
    view2131298450.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2131300807 = Utils.findRequiredView(source, R.id.tv_batch_deal_goods, "method 'onClick'");
    view2131300807.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2131298384 = Utils.findRequiredView(source, R.id.llt_go_my_inventory, "method 'onClick'");
    view2131298384.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.mRlvMaterialOrder = null;
    target.rlt_replenishment_order = null;
    target.tv_now_inventory = null;
    target.tv_now_inventory_num = null;
    target.tv_batch_deal = null;
    target.rlt_all_select_deal = null;
    target.iv_select_all = null;
    target.tv_need_payment = null;
    target.typeLayout = null;

    // Listeners are removed so these views stop referring to the fragment.
    view2131300806.setOnClickListener(null);
    view2131300806 = null;
    view2131298450.setOnClickListener(null);
    view2131298450 = null;
    view2131300807.setOnClickListener(null);
    view2131300807 = null;
    view2131298384.setOnClickListener(null);
    view2131298384 = null;

    this.target = null;
  }
}
