/*
 * Binds the view fields of an OrderHolder to views found by id inside its item view, and later
 * clears them. The constructor looks up each view as a required view of the stated class and
 * stores it on the target. unbind sets the same fields to null and drops the target, so each
 * binding can be unbound only once.
 */
package com.business.zhi20.v2.view.mine.orderlist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class DeliverOrderDetailAdapter$OrderHolder_ViewBinding<T extends DeliverOrderDetailAdapter.OrderHolder> implements Unbinder {
  /**
   * Holds the holder whose fields were filled. It stays set until unbind, and null afterwards
   * marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public DeliverOrderDetailAdapter$OrderHolder_ViewBinding(T target, View source) {
    // The target is kept so that unbind can reach the same fields later.
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class. The quoted text names the field in that failure message, and each later line follows
    // the same rule.
    target.ivGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'ivGoodsIcon'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.iv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tv_is_over = Utils.findRequiredViewAsType(source, R.id.tv_is_over, "field 'tv_is_over'", TextView.class);
    target.tvPickUpNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvPickUpNum'", TextView.class);
    target.tv_goods_content = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'tv_goods_content'", TextView.class);
    target.rltReturnPrice = Utils.findRequiredViewAsType(source, R.id.rltReturnPrice, "field 'rltReturnPrice'", RelativeLayout.class);
    target.tv_goods_content2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_content2, "field 'tv_goods_content2'", TextView.class);
    target.tv_goods_number2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_number2, "field 'tv_goods_number2'", TextView.class);
    target.tvReturnPrice = Utils.findRequiredViewAsType(source, R.id.tvReturnPrice, "field 'tvReturnPrice'", TextView.class);
    target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tvGoodType, "field 'tvGoodType'", TextView.class);
    target.tvStockNumber = Utils.findRequiredViewAsType(source, R.id.tvStockNumber, "field 'tvStockNumber'", TextView.class);
    target.ivLimitedTimeGoods = Utils.findRequiredViewAsType(source, R.id.iv_limited_time_goods, "field 'ivLimitedTimeGoods'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Setting every bound field to null means the holder no longer keeps references to its views
    // once unbound.
    target.ivGoodsIcon = null;
    target.tvGoodsName = null;
    target.tv_is_over = null;
    target.tvPickUpNum = null;
    target.tv_goods_content = null;
    target.rltReturnPrice = null;
    target.tv_goods_content2 = null;
    target.tv_goods_number2 = null;
    target.tvReturnPrice = null;
    target.tvGoodType = null;
    target.tvStockNumber = null;
    target.ivLimitedTimeGoods = null;

    // Clearing the target last is what makes any later unbind call hit the check above.
    this.target = null;
  }
}
