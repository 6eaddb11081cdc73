/*
 * Binds the ten view fields of the confirm-booking view holder to the views with matching ids
 * under a given root, and clears them again on unbind. The constructor looks each id up with
 * Utils.findRequiredViewAsType, which throws if the view is missing or has the wrong class; the
 * quoted field name is used only in that error message. unbind nulls every bound field and then
 * the target itself, so it works once: a second call throws IllegalStateException.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class PromotionSuitConfirmBookingAdapter$PromotipnSuitConfirmBookingViewHolder_ViewBinding<T extends PromotionSuitConfirmBookingAdapter.PromotipnSuitConfirmBookingViewHolder> implements Unbinder {
  /**
   * The holder whose fields were filled; kept so unbind can reach them, and set to null once
   * unbind has run.
   */
  protected T target;

  @UiThread
  public PromotionSuitConfirmBookingAdapter$PromotipnSuitConfirmBookingViewHolder_ViewBinding(T target,
      View source) {
    // The target is stored before any lookup, so a lookup that throws leaves it set but with only
    // some fields filled.
    this.target = target;

    target.llt_goods_bottom_change_number = Utils.findRequiredViewAsType(source, R.id.llt_goods_bottom_change_number, "field 'llt_goods_bottom_change_number'", LinearLayout.class);
    target.iv_goods_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'iv_goods_icon'", ImageView.class);
    target.iv_goods_name = Utils.findRequiredViewAsType(source, R.id.iv_goods_name, "field 'iv_goods_name'", TextView.class);
    target.tv_goods_content = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'tv_goods_content'", TextView.class);
    target.tv_inventories_number = Utils.findRequiredViewAsType(source, R.id.tv_inventories_number, "field 'tv_inventories_number'", TextView.class);
    target.tv_total_number = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tv_total_number'", TextView.class);
    target.tv_inventories = Utils.findRequiredViewAsType(source, R.id.tv_inventories, "field 'tv_inventories'", TextView.class);
    target.llt_change_number = Utils.findRequiredViewAsType(source, R.id.llt_change_number, "field 'llt_change_number'", LinearLayout.class);
    target.tv_goods_number = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tv_goods_number'", TextView.class);
    target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tvGoodType, "field 'tvGoodType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and it is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llt_goods_bottom_change_number = null;
    target.iv_goods_icon = null;
    target.iv_goods_name = null;
    target.tv_goods_content = null;
    target.tv_inventories_number = null;
    target.tv_total_number = null;
    target.tv_inventories = null;
    target.llt_change_number = null;
    target.tv_goods_number = null;
    target.tvGoodType = null;

    // Clearing the target last is what makes a repeated unbind hit the check above.
    this.target = null;
  }
}
