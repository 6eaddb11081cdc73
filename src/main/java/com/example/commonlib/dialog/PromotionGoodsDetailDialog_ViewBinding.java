/*
 * Binds the promotion dialog's views with Butter Knife. The constructor finds and casts the five
 * required views into the target's fields. It also attaches a debouncing listener to the close
 * icon that forwards to target.onClick. unbind nulls those fields, removes the listener and clears
 * the target, and a second call throws.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class PromotionGoodsDetailDialog_ViewBinding<T extends PromotionGoodsDetailDialog> implements Unbinder {

  /**
   * Non-null until unbind, which uses null to detect a second call.
   */
  protected T target;

  /**
   * Holds the close icon only so unbind can remove its listener.
   */
  private View view2131427621;

  @UiThread
  public PromotionGoodsDetailDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_promotion_title = Utils.findRequiredViewAsType(source, R.id.tv_promotion_title, "field 'tv_promotion_title'", TextView.class);
    target.rlv_promotion_goods_list = Utils.findRequiredViewAsType(source, R.id.rlv_promotion_goods_list, "field 'rlv_promotion_goods_list'", RecyclerView.class);
    target.tv_goods_total_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_price, "field 'tv_goods_total_price'", TextView.class);
    target.tv_goods_preferential_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_preferential_price, "field 'tv_goods_preferential_price'", TextView.class);
    target.rlt_total = Utils.findRequiredViewAsType(source, R.id.rlt_total, "field 'rlt_total'", RelativeLayout.class);
    // The close icon has no field in the dialog; it is looked up only to attach its click.
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onClick'");
    view2131427621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_promotion_title = null;
    target.rlv_promotion_goods_list = null;
    target.tv_goods_total_price = null;
    target.tv_goods_preferential_price = null;
    target.rlt_total = null;

    view2131427621.setOnClickListener(null);
    view2131427621 = null;

    this.target = null;
  }
}
