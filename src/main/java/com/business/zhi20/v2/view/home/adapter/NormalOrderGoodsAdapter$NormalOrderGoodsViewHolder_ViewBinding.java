/*
 * Connects NormalOrderGoodsViewHolder's fields to the views of an inflated goods row. The
 * constructor looks up each view in source by id, checks its type, and assigns it to the matching
 * holder field. unbind later clears every one of those fields and drops the holder reference. A
 * second unbind call throws, because the cleared reference is what marks the bindings as released.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.newMall.commonView.NumberChangeView;

public class NormalOrderGoodsAdapter$NormalOrderGoodsViewHolder_ViewBinding<T extends NormalOrderGoodsAdapter.NormalOrderGoodsViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled in. It is null after unbind, and that null marks the
   * bindings as cleared.
   */
  protected T target;

  @UiThread
  public NormalOrderGoodsAdapter$NormalOrderGoodsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_goods_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'iv_goods_icon'", ImageView.class);
    target.iv_goods_name = Utils.findRequiredViewAsType(source, R.id.iv_goods_name, "field 'iv_goods_name'", TextView.class);
    target.tv_goods_content = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'tv_goods_content'", TextView.class);
    target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tvGoodType, "field 'tvGoodType'", TextView.class);
    target.tv_average_price = Utils.findRequiredViewAsType(source, R.id.tv_average_price, "field 'tv_average_price'", TextView.class);
    target.tv_market_price = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tv_market_price'", TextView.class);
    // The layout id llt_number_changes feeds the field lltNumberChange, so the id and field names
    // differ here.
    target.lltNumberChange = Utils.findRequiredViewAsType(source, R.id.llt_number_changes, "field 'lltNumberChange'", LinearLayout.class);
    target.rlt_goods_bottom = Utils.findRequiredViewAsType(source, R.id.rlt_goods_bottom, "field 'rlt_goods_bottom'", RelativeLayout.class);
    target.llt_goods_bottom = Utils.findRequiredViewAsType(source, R.id.llt_goods_bottom, "field 'llt_goods_bottom'", LinearLayout.class);
    target.tv_free_stock = Utils.findRequiredViewAsType(source, R.id.tv_free_stock, "field 'tv_free_stock'", TextView.class);
    target.tv_average_monthly_delivery = Utils.findRequiredViewAsType(source, R.id.tv_average_monthly_delivery, "field 'tv_average_monthly_delivery'", TextView.class);
    target.ivLimitedTimeGoods = Utils.findRequiredViewAsType(source, R.id.iv_limited_time_goods, "field 'ivLimitedTimeGoods'", ImageView.class);
    // The quantity stepper used by setNormalOrderGoodsData is looked up under the id
    // number_ChangeView.
    target.numberChangeView = Utils.findRequiredViewAsType(source, R.id.number_ChangeView, "field 'numberChangeView'", NumberChangeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Refuses a second unbind, because the stored target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears each bound field so the holder no longer references the row's views.
    target.iv_goods_icon = null;
    target.iv_goods_name = null;
    target.tv_goods_content = null;
    target.tvGoodType = null;
    target.tv_average_price = null;
    target.tv_market_price = null;
    target.lltNumberChange = null;
    target.rlt_goods_bottom = null;
    target.llt_goods_bottom = null;
    target.tv_free_stock = null;
    target.tv_average_monthly_delivery = null;
    target.ivLimitedTimeGoods = null;
    target.numberChangeView = null;

    // Dropping the target makes any later unbind call hit the guard above.
    this.target = null;
  }
}
