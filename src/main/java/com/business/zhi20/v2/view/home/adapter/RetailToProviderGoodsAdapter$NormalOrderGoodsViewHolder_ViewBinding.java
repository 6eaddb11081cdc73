/*
 * Fills each view field of a goods-row holder with the matching view from the row layout, and
 * later clears those fields again. The constructor looks up every field with
 * Utils.findRequiredViewAsType, which fails if an id is missing from the layout or the view is of
 * a different class. unbind sets every field back to null and drops the target, so the holder no
 * longer keeps the row's views.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

/**
 * The type bound lets one binding class serve the holder class and any subclass of it, since it
 * only writes the fields the holder declares.
 */
public class RetailToProviderGoodsAdapter$NormalOrderGoodsViewHolder_ViewBinding<T extends RetailToProviderGoodsAdapter.NormalOrderGoodsViewHolder> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how unbind detects that it has
   * already run.
   */
  protected T target;

  @UiThread
  public RetailToProviderGoodsAdapter$NormalOrderGoodsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes a field description that only appears in the failure message. It does not
    // change what is bound.
    target.iv_goods_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'iv_goods_icon'", ImageView.class);
    target.iv_goods_name = Utils.findRequiredViewAsType(source, R.id.iv_goods_name, "field 'iv_goods_name'", TextView.class);
    target.tv_goods_content = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'tv_goods_content'", TextView.class);
    // Several ids end in "s" (rlt_reduces, rlt_increases, tv_reduces, tv_total_numbers,
    // et_numbers, llt_number_changes) while their fields do not. Any rename must change the id in
    // both this class and the holder's @BindView annotations.
    target.rlt_reduce = Utils.findRequiredViewAsType(source, R.id.rlt_reduces, "field 'rlt_reduce'", RelativeLayout.class);
    target.rlt_increase = Utils.findRequiredViewAsType(source, R.id.rlt_increases, "field 'rlt_increase'", RelativeLayout.class);
    target.tvAdd1s = Utils.findRequiredViewAsType(source, R.id.tvAdd1s, "field 'tvAdd1s'", TextView.class);
    target.tvAdd2s = Utils.findRequiredViewAsType(source, R.id.tvAdd2s, "field 'tvAdd2s'", TextView.class);
    target.tv_reduce = Utils.findRequiredViewAsType(source, R.id.tv_reduces, "field 'tv_reduce'", TextView.class);
    target.tv_total_number = Utils.findRequiredViewAsType(source, R.id.tv_total_numbers, "field 'tv_total_number'", TextView.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_numbers, "field 'et_number'", EditText.class);
    target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tvGoodType, "field 'tvGoodType'", TextView.class);
    target.tv_average_price = Utils.findRequiredViewAsType(source, R.id.tv_average_price, "field 'tv_average_price'", TextView.class);
    target.tv_market_price = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tv_market_price'", TextView.class);
    target.lltNumberChange = Utils.findRequiredViewAsType(source, R.id.llt_number_changes, "field 'lltNumberChange'", LinearLayout.class);
    target.rlt_goods_bottom = Utils.findRequiredViewAsType(source, R.id.rlt_goods_bottom, "field 'rlt_goods_bottom'", RelativeLayout.class);
    target.llt_goods_bottom = Utils.findRequiredViewAsType(source, R.id.llt_goods_bottom, "field 'llt_goods_bottom'", LinearLayout.class);
    target.tv_free_stock = Utils.findRequiredViewAsType(source, R.id.tv_free_stock, "field 'tv_free_stock'", TextView.class);
    target.tv_average_monthly_delivery = Utils.findRequiredViewAsType(source, R.id.tv_average_monthly_delivery, "field 'tv_average_monthly_delivery'", TextView.class);
    target.ivLimitedTimeGoods = Utils.findRequiredViewAsType(source, R.id.iv_limited_time_goods, "field 'ivLimitedTimeGoods'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_goods_icon = null;
    target.iv_goods_name = null;
    target.tv_goods_content = null;
    target.rlt_reduce = null;
    target.rlt_increase = null;
    target.tvAdd1s = null;
    target.tvAdd2s = null;
    target.tv_reduce = null;
    target.tv_total_number = null;
    target.et_number = null;
    target.tvGoodType = null;
    target.tv_average_price = null;
    target.tv_market_price = null;
    target.lltNumberChange = null;
    target.rlt_goods_bottom = null;
    target.llt_goods_bottom = null;
    target.tv_free_stock = null;
    target.tv_average_monthly_delivery = null;
    target.ivLimitedTimeGoods = null;

    // Clearing target last means the null check above only passes once per binding.
    this.target = null;
  }
}
