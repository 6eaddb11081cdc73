/*
 * Connects PerformanceOrderDetailActivity's annotated fields to views in a source hierarchy, wires
 * the back-row click, and later undoes both. The constructor looks up each id, checks it against
 * the field's class and assigns it to the target's field. unbind nulls the same fields, removes
 * the click listener and clears target. The constructor runs first and unbind at most once,
 * because a second call throws IllegalStateException.
 */
package com.business.zhi20.v2.view.performance;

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

public class PerformanceOrderDetailActivity_ViewBinding<T extends PerformanceOrderDetailActivity> implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Keeps the back row so unbind can remove the listener set on it.
   */
  private View view2131299306;

  @UiThread
  public PerformanceOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // text names the field in that error message.
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvTransationStatus = Utils.findRequiredViewAsType(source, R.id.iv_transation_status, "field 'mIvTransationStatus'", ImageView.class);
    target.mTvTransationStatus = Utils.findRequiredViewAsType(source, R.id.tv_transation_status, "field 'mTvTransationStatus'", TextView.class);
    target.mTvTransationTime = Utils.findRequiredViewAsType(source, R.id.tv_transation_time, "field 'mTvTransationTime'", TextView.class);
    target.orderRecycler = Utils.findRequiredViewAsType(source, R.id.order_Recycler, "field 'orderRecycler'", RecyclerView.class);
    target.mTvStockMoneyDetail = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvStockMoneyDetail'", TextView.class);
    target.rlt_goods_price = Utils.findRequiredViewAsType(source, R.id.rlt_goods_price, "field 'rlt_goods_price'", RelativeLayout.class);
    target.mTvPayActual = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvPayActual'", TextView.class);
    target.tv_goods_freight = Utils.findRequiredViewAsType(source, R.id.tv_goods_freight, "field 'tv_goods_freight'", TextView.class);
    target.rlt_discount_freight = Utils.findRequiredViewAsType(source, R.id.rlt_discount_freight, "field 'rlt_discount_freight'", RelativeLayout.class);
    target.tv_discount_freight_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_freight_price, "field 'tv_discount_freight_price'", TextView.class);
    target.tv_order_scoring = Utils.findRequiredViewAsType(source, R.id.tv_order_scoring, "field 'tv_order_scoring'", TextView.class);
    target.rlt_order_scoring = Utils.findRequiredViewAsType(source, R.id.rlt_order_scoring, "field 'rlt_order_scoring'", RelativeLayout.class);
    target.rlv_order_info = Utils.findRequiredViewAsType(source, R.id.rlv_order_info, "field 'rlv_order_info'", RecyclerView.class);
    // The quoted text names the target method in the error thrown when the back row is missing.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    // DebouncingOnClickListener ignores clicks that arrive while the reset from a previous click
    // is still pending, so rapid repeats collapse into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first, so the null check and the field clearing use the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.typeLayout = null;
    target.smart_refresh = null;
    target.mTvTitle = null;
    target.mIvTransationStatus = null;
    target.mTvTransationStatus = null;
    target.mTvTransationTime = null;
    target.orderRecycler = null;
    target.mTvStockMoneyDetail = null;
    target.rlt_goods_price = null;
    target.mTvPayActual = null;
    target.tv_goods_freight = null;
    target.rlt_discount_freight = null;
    target.tv_discount_freight_price = null;
    target.tv_order_scoring = null;
    target.rlt_order_scoring = null;
    target.rlv_order_info = null;

    // Detaching the listener drops its reference to target, so the view no longer reaches the
    // activity through it.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    // Clearing target last marks the binding as released for the null check at the top.
    this.target = null;
  }
}
