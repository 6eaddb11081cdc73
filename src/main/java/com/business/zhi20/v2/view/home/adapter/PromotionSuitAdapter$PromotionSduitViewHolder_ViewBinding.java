/*
 * Binds the promotion-suit holder's view fields to the views in its item layout, and clears them
 * again. The constructor looks up each id in source through Utils.findRequiredViewAsType, which
 * fails with the quoted field description if a view is absent or has the wrong type. unbind sets
 * every field back to null and then drops the target, so each binding can be cleared only once.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class PromotionSuitAdapter$PromotionSduitViewHolder_ViewBinding<T extends PromotionSuitAdapter.PromotionSduitViewHolder> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public PromotionSuitAdapter$PromotionSduitViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_goods_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'iv_goods_icon'", ImageView.class);
    target.iv_goods_name = Utils.findRequiredViewAsType(source, R.id.iv_goods_name, "field 'iv_goods_name'", TextView.class);
    target.tv_goods_content = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'tv_goods_content'", TextView.class);
    target.tv_to_view_promotion = Utils.findRequiredViewAsType(source, R.id.tv_to_view_promotion, "field 'tv_to_view_promotion'", TextView.class);
    target.tv_average_price = Utils.findRequiredViewAsType(source, R.id.tv_average_price, "field 'tv_average_price'", TextView.class);
    target.tv_goods_tips = Utils.findRequiredViewAsType(source, R.id.tv_goods_tips, "field 'tv_goods_tips'", TextView.class);
    target.tv_to_buy = Utils.findRequiredViewAsType(source, R.id.tv_to_buy, "field 'tv_to_buy'", TextView.class);
    target.store_bottom_tips = Utils.findRequiredViewAsType(source, R.id.store_bottom_tips, "field 'store_bottom_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_goods_icon = null;
    target.iv_goods_name = null;
    target.tv_goods_content = null;
    target.tv_to_view_promotion = null;
    target.tv_average_price = null;
    target.tv_goods_tips = null;
    target.tv_to_buy = null;
    target.store_bottom_tips = null;

    this.target = null;
  }
}
