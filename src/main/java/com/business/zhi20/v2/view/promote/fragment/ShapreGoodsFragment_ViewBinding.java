/*
 * Assigns the views of a ShapreGoodsFragment layout to its fields by id and clears them again on
 * unbind, following the ButterKnife Unbinder contract. Construct it once with the inflated root,
 * then unbind once.
 */
package com.business.zhi20.v2.view.promote.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class ShapreGoodsFragment_ViewBinding<T extends ShapreGoodsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShapreGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgPoster = Utils.findRequiredViewAsType(source, R.id.img_poster, "field 'imgPoster'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_market_price = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tv_market_price'", TextView.class);
    target.imgQr = Utils.findRequiredViewAsType(source, R.id.iv_share_qr, "field 'imgQr'", ImageView.class);
    // Bound as a plain View, because the fragment only uses it as the source of the poster
    // capture.
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.imgPoster = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tv_market_price = null;
    target.imgQr = null;
    target.contentLayout = null;
    target.cardView = null;

    this.target = null;
  }
}
