/*
 * Binds the order row's views to its holder and later releases them. The constructor finds each of
 * the fifteen views in the row's root view by id, casts it to its widget type and stores it in the
 * matching holder field. unbind sets every one of those fields back to null and drops the holder
 * reference, so the holder no longer keeps the view tree reachable. The two methods must run in
 * that order, and unbind works only once.
 */
package com.business.zhi20.v2.view.mine.orderlist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class ReplenishmentOrderAdapter$MaterialOrderViewHolder_ViewBinding<T extends ReplenishmentOrderAdapter.MaterialOrderViewHolder> implements Unbinder {
  /**
   * Holder being bound. It becomes null once unbind has run, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Must run on the UI thread, with source as the row's root view. Every lookup is required, so a
   * layout missing one of these ids makes the constructor throw instead of leaving a field null.
   */
  @UiThread
  public ReplenishmentOrderAdapter$MaterialOrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llt_goods_list = Utils.findRequiredViewAsType(source, R.id.llt_goods_list, "field 'llt_goods_list'", LinearLayout.class);
    target.tv_top_name = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tv_top_name'", TextView.class);
    target.tv_top_kindAppName = Utils.findRequiredViewAsType(source, R.id.tv_top_kind_appName, "field 'tv_top_kindAppName'", TextView.class);
    target.iv_order_status = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'iv_order_status'", ImageView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_all_goods = Utils.findRequiredViewAsType(source, R.id.tv_all_goods, "field 'tv_all_goods'", TextView.class);
    target.tv_total_number = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tv_total_number'", TextView.class);
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.rlv_goods_list = Utils.findRequiredViewAsType(source, R.id.rlv_goods_list, "field 'rlv_goods_list'", RecyclerView.class);
    target.iv_select_order = Utils.findRequiredViewAsType(source, R.id.iv_select_order, "field 'iv_select_order'", ImageView.class);
    target.llt_order_list_btn = Utils.findRequiredViewAsType(source, R.id.llt_order_list_btn, "field 'llt_order_list_btn'", RelativeLayout.class);
    target.rlv_bottom_button = Utils.findRequiredViewAsType(source, R.id.rlv_bottom_button, "field 'rlv_bottom_button'", RecyclerView.class);
    target.llt_deal_time = Utils.findRequiredViewAsType(source, R.id.llt_deal_time, "field 'llt_deal_time'", LinearLayout.class);
    target.tv_deal_time = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tv_deal_time'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, otherwise the holder's fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call already cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llt_goods_list = null;
    target.tv_top_name = null;
    target.tv_top_kindAppName = null;
    target.iv_order_status = null;
    target.tv_order_status = null;
    target.tv_all_goods = null;
    target.tv_total_number = null;
    target.tv_tishi = null;
    target.tv_total_price = null;
    target.rlv_goods_list = null;
    target.iv_select_order = null;
    target.llt_order_list_btn = null;
    target.rlv_bottom_button = null;
    target.llt_deal_time = null;
    target.tv_deal_time = null;

    // Cleared last, so the null check above catches any later call.
    this.target = null;
  }
}
