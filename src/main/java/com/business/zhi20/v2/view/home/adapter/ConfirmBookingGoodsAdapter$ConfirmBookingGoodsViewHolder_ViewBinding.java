/*
 * Connects each view field of a ConfirmBookingGoodsViewHolder to the matching child of its row
 * view, and releases those references again on unbind. The constructor looks up every view by id
 * inside the source view and stores it on the holder. unbind nulls the same fields and then drops
 * the holder, so the binding can be cleared only once. The ids and fields here must match the
 * @BindView fields declared in the holder one for one, or a row fails when it is bound.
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
import com.business.zhi20.v2.view.newMall.commonView.NumberChangeView;

public class ConfirmBookingGoodsAdapter$ConfirmBookingGoodsViewHolder_ViewBinding<T extends ConfirmBookingGoodsAdapter.ConfirmBookingGoodsViewHolder> implements Unbinder {
  /**
   * Holder being filled by the constructor; set to null by unbind, and that null is what marks the
   * binding as already cleared.
   */
  protected T target;

  /**
   * Every lookup is required: if the row layout lacks one of these 26 ids, or the view under an id
   * has another class, findRequiredViewAsType throws and names the field from its quoted text. So
   * the inflated layout must contain all of them.
   */
  @UiThread
  public ConfirmBookingGoodsAdapter$ConfirmBookingGoodsViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    target.rlv_good_top = Utils.findRequiredViewAsType(source, R.id.rlv_good_top, "field 'rlv_good_top'", RelativeLayout.class);
    target.llt_rlv_item_confirm = Utils.findRequiredViewAsType(source, R.id.llt_rlv_item_confirm, "field 'llt_rlv_item_confirm'", LinearLayout.class);
    target.iv_goods_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'iv_goods_icon'", ImageView.class);
    target.iv_goods_name = Utils.findRequiredViewAsType(source, R.id.iv_goods_name, "field 'iv_goods_name'", TextView.class);
    target.tv_goods_content = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'tv_goods_content'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_level_price = Utils.findRequiredViewAsType(source, R.id.tv_level_price, "field 'tv_level_price'", TextView.class);
    target.tv_level_price_discount = Utils.findRequiredViewAsType(source, R.id.tv_level_price_discount, "field 'tv_level_price_discount'", TextView.class);
    target.rlt_price_level_show = Utils.findRequiredViewAsType(source, R.id.rlt_price_level_show, "field 'rlt_price_level_show'", RelativeLayout.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.tv_total_number = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tv_total_number'", TextView.class);
    target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tvGoodType, "field 'tvGoodType'", TextView.class);
    target.tv_price_level = Utils.findRequiredViewAsType(source, R.id.tv_price_level, "field 'tv_price_level'", TextView.class);
    target.llt_goods_bottom_statistical = Utils.findRequiredViewAsType(source, R.id.llt_goods_bottom_statistical, "field 'llt_goods_bottom_statistical'", LinearLayout.class);
    target.llt_goods_bottom_statistical3 = Utils.findRequiredViewAsType(source, R.id.llt_goods_bottom_statistical3, "field 'llt_goods_bottom_statistical3'", LinearLayout.class);
    target.llt_goods_bottom_statistical3_priceLayout = Utils.findRequiredViewAsType(source, R.id.llt_goods_bottom_statistical3_priceLayout, "field 'llt_goods_bottom_statistical3_priceLayout'", RelativeLayout.class);
    target.etNoteInfo = Utils.findRequiredViewAsType(source, R.id.etNoteInfo, "field 'etNoteInfo'", EditText.class);
    target.tv_freight_type = Utils.findRequiredViewAsType(source, R.id.tv_freight_type, "field 'tv_freight_type'", TextView.class);
    target.tv_level_price2 = Utils.findRequiredViewAsType(source, R.id.tv_level_price2, "field 'tv_level_price2'", TextView.class);
    target.tv_level_price_discount2 = Utils.findRequiredViewAsType(source, R.id.tv_level_price_discount2, "field 'tv_level_price_discount2'", TextView.class);
    // The id and the field name differ here (iv_limited_time_goods goes into ivLimitedTimeGoods);
    // only the id decides which view is found, and the quoted text is used just in the error
    // message.
    target.ivLimitedTimeGoods = Utils.findRequiredViewAsType(source, R.id.iv_limited_time_goods, "field 'ivLimitedTimeGoods'", ImageView.class);
    target.llt_goods_discount = Utils.findRequiredViewAsType(source, R.id.llt_goods_discount, "field 'llt_goods_discount'", LinearLayout.class);
    target.discount_allView = Utils.findRequiredViewAsType(source, R.id.discount_allView, "field 'discount_allView'", LinearLayout.class);
    // Same as above: the snake_case id llt_change_number fills the camelCase field
    // lltChangeNumber, and the next line does the same for number_ChangeView.
    target.lltChangeNumber = Utils.findRequiredViewAsType(source, R.id.llt_change_number, "field 'lltChangeNumber'", LinearLayout.class);
    target.numberChangeView = Utils.findRequiredViewAsType(source, R.id.number_ChangeView, "field 'numberChangeView'", NumberChangeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind each binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to the row's views, so the holder no longer
    // keeps them alive.
    target.rlv_good_top = null;
    target.llt_rlv_item_confirm = null;
    target.iv_goods_icon = null;
    target.iv_goods_name = null;
    target.tv_goods_content = null;
    target.tv_delete = null;
    target.tv_level = null;
    target.tv_level_price = null;
    target.tv_level_price_discount = null;
    target.rlt_price_level_show = null;
    target.iv_arrow = null;
    target.tv_total_number = null;
    target.tvGoodType = null;
    target.tv_price_level = null;
    target.llt_goods_bottom_statistical = null;
    target.llt_goods_bottom_statistical3 = null;
    target.llt_goods_bottom_statistical3_priceLayout = null;
    target.etNoteInfo = null;
    target.tv_freight_type = null;
    target.tv_level_price2 = null;
    target.tv_level_price_discount2 = null;
    target.ivLimitedTimeGoods = null;
    target.llt_goods_discount = null;
    target.discount_allView = null;
    target.lltChangeNumber = null;
    target.numberChangeView = null;

    // Clearing target last lets the null check above catch a repeated unbind.
    this.target = null;
  }
}
