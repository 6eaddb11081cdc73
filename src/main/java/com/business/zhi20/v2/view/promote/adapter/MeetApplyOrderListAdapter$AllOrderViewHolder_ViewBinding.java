/*
 * Binds the meeting application card holder to its layout with ButterKnife. The constructor looks
 * up each of the thirteen required views by id and assigns it to the holder, cast to the field's
 * type, so a layout that lacks any of them fails when binding. unbind sets all thirteen fields
 * back to null and then clears target, so the holder no longer refers to the views.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class MeetApplyOrderListAdapter$AllOrderViewHolder_ViewBinding<T extends MeetApplyOrderListAdapter.AllOrderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MeetApplyOrderListAdapter$AllOrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each description string names the field and appears in the exception thrown when that view
    // is missing or has the wrong type.
    target.llt_meet_order = Utils.findRequiredViewAsType(source, R.id.llt_meet_order, "field 'llt_meet_order'", LinearLayout.class);
    target.tv_top_name = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tv_top_name'", TextView.class);
    target.iv_order_status = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'iv_order_status'", ImageView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.iv_meet_icon = Utils.findRequiredViewAsType(source, R.id.iv_meet_icon, "field 'iv_meet_icon'", ImageView.class);
    target.iv_meet_name = Utils.findRequiredViewAsType(source, R.id.iv_meet_name, "field 'iv_meet_name'", TextView.class);
    target.tv_meet_content = Utils.findRequiredViewAsType(source, R.id.tv_meet_content, "field 'tv_meet_content'", TextView.class);
    target.tv_meet_address = Utils.findRequiredViewAsType(source, R.id.tv_meet_address, "field 'tv_meet_address'", TextView.class);
    target.tv_meet_price = Utils.findRequiredViewAsType(source, R.id.tv_meet_price, "field 'tv_meet_price'", TextView.class);
    target.tv_goods_number = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tv_goods_number'", TextView.class);
    // The field is named tvMeetId but is bound from the id tv_meet_id.
    target.tvMeetId = Utils.findRequiredViewAsType(source, R.id.tv_meet_id, "field 'tvMeetId'", TextView.class);
    target.llt_order_list_btn = Utils.findRequiredViewAsType(source, R.id.llt_order_list_btn, "field 'llt_order_list_btn'", RelativeLayout.class);
    // The nested button list; the holder sets its layout manager and adapter on each bind, not
    // here.
    target.rlv_bottom_button = Utils.findRequiredViewAsType(source, R.id.rlv_bottom_button, "field 'rlv_bottom_button'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llt_meet_order = null;
    target.tv_top_name = null;
    target.iv_order_status = null;
    target.tv_order_status = null;
    target.iv_meet_icon = null;
    target.iv_meet_name = null;
    target.tv_meet_content = null;
    target.tv_meet_address = null;
    target.tv_meet_price = null;
    target.tv_goods_number = null;
    target.tvMeetId = null;
    target.llt_order_list_btn = null;
    target.rlv_bottom_button = null;

    this.target = null;
  }
}
