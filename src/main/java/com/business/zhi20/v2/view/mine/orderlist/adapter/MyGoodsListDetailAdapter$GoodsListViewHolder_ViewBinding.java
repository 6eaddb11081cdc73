/*
 * Connects the view-holder's widget fields to views found by id inside the row's root view, and
 * clears them again on unbind. The constructor looks up each view, casts it to the field's class
 * and stores it on the target. unbind sets every field and the stored target to null, so a second
 * unbind throws.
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

public class MyGoodsListDetailAdapter$GoodsListViewHolder_ViewBinding<T extends MyGoodsListDetailAdapter.GoodsListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyGoodsListDetailAdapter$GoodsListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another class makes ButterKnife throw,
    // and the quoted field name goes into that error message.
    target.rlt_goods_list = Utils.findRequiredViewAsType(source, R.id.rlt_goods_list, "field 'rlt_goods_list'", RelativeLayout.class);
    target.iv_goods_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'iv_goods_icon'", ImageView.class);
    target.iv_goods_name = Utils.findRequiredViewAsType(source, R.id.iv_goods_name, "field 'iv_goods_name'", TextView.class);
    target.tv_goods_content = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'tv_goods_content'", TextView.class);
    target.tv_goods_number = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tv_goods_number'", TextView.class);
    target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tvGoodType, "field 'tvGoodType'", TextView.class);
    target.ivLimitedTimeGoods = Utils.findRequiredViewAsType(source, R.id.iv_limited_time_goods, "field 'ivLimitedTimeGoods'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlt_goods_list = null;
    target.iv_goods_icon = null;
    target.iv_goods_name = null;
    target.tv_goods_content = null;
    target.tv_goods_number = null;
    target.tvGoodType = null;
    target.ivLimitedTimeGoods = null;

    // Clearing the target last is what makes the guard above trip on any later call.
    this.target = null;
  }
}
