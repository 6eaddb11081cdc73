/*
 * Binds the material-goods order screen's views into fields of the target activity and routes four
 * clickable views to its single onClick. The constructor finds each view by id in source, casts it
 * and assigns it. For clickable views it stores the View privately so unbind can remove the
 * listener. unbind nulls all bound fields, detaches those listeners and clears target, so it may
 * run only once.
 */
package com.business.zhi20.v2.view.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class MaterialGoodsOrderActivity_ViewBinding<T extends MaterialGoodsOrderActivity> implements Unbinder {
  /**
   * Non-null while bound. unbind uses null here to reject a second call.
   */
  protected T target;

  /**
   * These four fields keep the listened-to views, some of which have no field on the activity, so
   * their listeners can still be removed.
   */
  private View view2131300860;

  private View view2131299306;

  private View view2131298344;

  private View view2131299343;

  /**
   * Every lookup is required, and a missing id or wrong view type throws with the quoted field
   * name in the message.
   */
  @UiThread
  public MaterialGoodsOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlvMaterialGoodsDeliver = Utils.findRequiredViewAsType(source, R.id.rlv_material_goods_deliver, "field 'mRlvMaterialGoodsDeliver'", RecyclerView.class);
    target.rlt_have_address = Utils.findRequiredViewAsType(source, R.id.rlt_have_address, "field 'rlt_have_address'", RelativeLayout.class);
    target.rlt_no_address = Utils.findRequiredViewAsType(source, R.id.rlt_no_address, "field 'rlt_no_address'", RelativeLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.etNoteInfo = Utils.findRequiredViewAsType(source, R.id.etNoteInfo, "field 'etNoteInfo'", EditText.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_freight = Utils.findRequiredViewAsType(source, R.id.tv_goods_freight, "field 'tv_goods_freight'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    // The submit view is looked up once, cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm_commit, "field 'tv_confirm_commit' and method 'onClick'");
    target.tv_confirm_commit = Utils.castView(view, R.id.tv_confirm_commit, "field 'tv_confirm_commit'", TextView.class);
    view2131300860 = view;
    // The debouncing listener drops clicks until the main thread re-enables it, so a fast double
    // tap on submit calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners share target.onClick, which must branch on the clicked view's id.
        target.onClick(clicked);
      }
    });
    target.llt_discount_tishi = Utils.findRequiredViewAsType(source, R.id.llt_discount_tishi, "field 'llt_discount_tishi'", LinearLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.tv_logistics_type = Utils.findRequiredViewAsType(source, R.id.tv_logistics_type, "field 'tv_logistics_type'", TextView.class);
    // The back row's id comes from the commonlib R class. Only a listener is attached and no field
    // is set.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Here the address area is a click source only, with no activity field.
    view = Utils.findRequiredView(source, R.id.llt_address_manager, "method 'onClick'");
    view2131298344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The logistics-type row is listened to, while its text is bound separately through
    // tv_logistics_type.
    view = Utils.findRequiredView(source, R.id.rlt_logistics_type, "method 'onClick'");
    view2131299343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Reverses the constructor: fields first, then listeners, then the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mRlvMaterialGoodsDeliver = null;
    target.rlt_have_address = null;
    target.rlt_no_address = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_address = null;
    target.etNoteInfo = null;
    target.tv_goods_price = null;
    target.tv_goods_freight = null;
    target.tv_order_price = null;
    target.tv_price = null;
    target.tv_freight = null;
    target.tv_confirm_commit = null;
    target.llt_discount_tishi = null;
    target.typeLayout = null;
    target.tv_logistics_type = null;

    // Removing listeners drops their captured reference to the activity from the view tree.
    view2131300860.setOnClickListener(null);
    view2131300860 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131298344.setOnClickListener(null);
    view2131298344 = null;
    view2131299343.setOnClickListener(null);
    view2131299343 = null;

    // Marks the binding cleared for the check at the top.
    this.target = null;
  }
}
