/*
 * Binds the six view fields of a MaterialGoodsOrderDetailViewHolder to views in an inflated item
 * layout, and clears them on unbind. The field ivLimitedTimeGoods is filled from the id
 * iv_limited_time_goods, so the field name and the id differ. The constructor fills the fields and
 * unbind nulls them; after that the binding holds no holder, and calling unbind again throws.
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

public class MaterialGoodsOrderDetailAdapter$MaterialGoodsOrderDetailViewHolder_ViewBinding<T extends MaterialGoodsOrderDetailAdapter.MaterialGoodsOrderDetailViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MaterialGoodsOrderDetailAdapter$MaterialGoodsOrderDetailViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another widget type, so the layout must
    // provide all six views.
    target.iv_goods_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'iv_goods_icon'", ImageView.class);
    target.iv_goods_name = Utils.findRequiredViewAsType(source, R.id.iv_goods_name, "field 'iv_goods_name'", TextView.class);
    target.tv_goods_content = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'tv_goods_content'", TextView.class);
    target.tv_goods_number = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tv_goods_number'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.ivLimitedTimeGoods = Utils.findRequiredViewAsType(source, R.id.iv_limited_time_goods, "field 'ivLimitedTimeGoods'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_goods_icon = null;
    target.iv_goods_name = null;
    target.tv_goods_content = null;
    target.tv_goods_number = null;
    target.tvTag = null;
    target.ivLimitedTimeGoods = null;

    this.target = null;
  }
}
