/*
 * Finds each of a goods row holder's views by resource id inside the row view and stores it in the
 * matching holder field. Later, it clears all of those fields again. The constructor does all the
 * lookups at once. unbind() nulls every field and then the stored target, so a second unbind()
 * throws instead of running twice.
 */
package com.business.zhi20.v2.view.store.adapter;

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
 * The bound type is a type parameter, so the same binding also works for subclasses of the holder.
 */
public class RetailStoreGoodsListGoodsAdapter$MaterialGoodsViewHolder_ViewBinding<T extends RetailStoreGoodsListGoodsAdapter.MaterialGoodsViewHolder> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind(); a null here is how unbind() knows
   * the bindings are already cleared.
   */
  protected T target;

  @UiThread
  public RetailStoreGoodsListGoodsAdapter$MaterialGoodsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_goods_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'iv_goods_icon'", ImageView.class);
    target.iv_goods_name = Utils.findRequiredViewAsType(source, R.id.iv_goods_name, "field 'iv_goods_name'", TextView.class);
    target.tv_goods_content = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'tv_goods_content'", TextView.class);
    // Several ids differ from the field names (rlt_reduces feeds rlt_reduce, et_numbers feeds
    // et_number). The quoted field text only appears in the error message when a lookup fails.
    target.rlt_reduce = Utils.findRequiredViewAsType(source, R.id.rlt_reduces, "field 'rlt_reduce'", RelativeLayout.class);
    target.rlt_increase = Utils.findRequiredViewAsType(source, R.id.rlt_increases, "field 'rlt_increase'", RelativeLayout.class);
    target.tv_reduce = Utils.findRequiredViewAsType(source, R.id.tv_reduces, "field 'tv_reduce'", TextView.class);
    target.tv_total_number = Utils.findRequiredViewAsType(source, R.id.tv_total_numbers, "field 'tv_total_number'", TextView.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_numbers, "field 'et_number'", EditText.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.tvAdd1 = Utils.findRequiredViewAsType(source, R.id.tvAdd1s, "field 'tvAdd1'", TextView.class);
    target.tvAdd2 = Utils.findRequiredViewAsType(source, R.id.tvAdd2s, "field 'tvAdd2'", TextView.class);
    target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tvGoodType, "field 'tvGoodType'", TextView.class);
    target.tv_average_price = Utils.findRequiredViewAsType(source, R.id.tv_average_price, "field 'tv_average_price'", TextView.class);
    target.tv_market_price = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tv_market_price'", TextView.class);
    target.llt_goods_bottom_change_number = Utils.findRequiredViewAsType(source, R.id.llt_goods_bottom_change_number, "field 'llt_goods_bottom_change_number'", LinearLayout.class);
    target.lltNumberChange = Utils.findRequiredViewAsType(source, R.id.llt_number_changes, "field 'lltNumberChange'", LinearLayout.class);
    target.ivLimitedTimeGoods = Utils.findRequiredViewAsType(source, R.id.iv_limited_time_goods, "field 'ivLimitedTimeGoods'", ImageView.class);
    target.llt_goods_discount = Utils.findRequiredViewAsType(source, R.id.llt_goods_discount, "field 'llt_goods_discount'", LinearLayout.class);
    target.discount_allView = Utils.findRequiredViewAsType(source, R.id.discount_allView, "field 'discount_allView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(): the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the holder drop its references to the row's views once unbound.
    target.iv_goods_icon = null;
    target.iv_goods_name = null;
    target.tv_goods_content = null;
    target.rlt_reduce = null;
    target.rlt_increase = null;
    target.tv_reduce = null;
    target.tv_total_number = null;
    target.et_number = null;
    target.tvTag = null;
    target.tvAdd1 = null;
    target.tvAdd2 = null;
    target.tvGoodType = null;
    target.tv_average_price = null;
    target.tv_market_price = null;
    target.llt_goods_bottom_change_number = null;
    target.lltNumberChange = null;
    target.ivLimitedTimeGoods = null;
    target.llt_goods_discount = null;
    target.discount_allView = null;

    // Cleared last, after the fields, so that any later unbind() call hits the guard above.
    this.target = null;
  }
}
