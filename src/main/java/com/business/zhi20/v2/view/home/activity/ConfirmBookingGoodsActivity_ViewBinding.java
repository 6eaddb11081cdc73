/*
 * Binds the confirm-booking screen's views to fields of the target activity and sends four of them
 * to its onClick. The constructor looks up each view by id in source, casts it to the type the
 * field expects and stores it on the target. For each clickable view it also keeps the View in a
 * private field, so unbind can detach its listener later. unbind clears every bound field,
 * detaches the listeners and drops the target. The binding must be built once on an inflated
 * layout and unbound at most once, because a second unbind throws.
 */
package com.business.zhi20.v2.view.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.PickupFreightShipmentView;
import com.business.zhi20.v2.view.newMall.commonView.OrderPutRemarkView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.textdrawablelibrary.TextViewDrawable;

public class ConfirmBookingGoodsActivity_ViewBinding<T extends ConfirmBookingGoodsActivity> implements Unbinder {
  /**
   * Holds the activity while bound. Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This and the three fields below keep the views that got click listeners, so unbind can remove
   * those listeners even after the activity's own fields are nulled.
   */
  private View view2131300860;

  private View view2131299202;

  private View view2131298344;

  private View view2131297744;

  /**
   * Every lookup is required: ButterKnife's Utils throws IllegalStateException if an id is absent
   * from source or the view has the wrong type. The quoted description names the field in that
   * message.
   */
  @UiThread
  public ConfirmBookingGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field (or none) and a listener, so
    // the same instance can be cast, stored and listened to.
    View view;
    target.topGroup = Utils.findRequiredViewAsType(source, R.id.topGroup, "field 'topGroup'", ViewGroup.class);
    // This id comes from the commonlib R class, not the app's, so the inflated layout must contain
    // that library view.
    target.viewStatusBar = Utils.findRequiredView(source, com.example.commonlib.R.id.topView, "field 'viewStatusBar'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.tv_stock_tips = Utils.findRequiredViewAsType(source, R.id.tv_stock_tips, "field 'tv_stock_tips'", TextView.class);
    target.mRlvConfirmBookingGoods = Utils.findRequiredViewAsType(source, R.id.rlv_confirm_booking_goods, "field 'mRlvConfirmBookingGoods'", RecyclerView.class);
    target.mTvPriceBalance = Utils.findRequiredViewAsType(source, R.id.tv_price_balance, "field 'mTvPriceBalance'", TextViewDrawable.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.llt_discount_tishi = Utils.findRequiredViewAsType(source, R.id.llt_discount_tishi, "field 'llt_discount_tishi'", LinearLayout.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    // Looked up as a plain View first and cast separately, so the uncast instance can be kept for
    // unbinding. The description names both the field and the method, so a failure message covers
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_confirm_commit, "field 'mTvSubmitOrder' and method 'onClick'");
    target.mTvSubmitOrder = Utils.castView(view, R.id.tv_confirm_commit, "field 'mTvSubmitOrder'", TextView.class);
    view2131300860 = view;
    // The debouncing listener ignores further clicks until the main thread has run its queued
    // re-enable. A quick double tap on submit therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners call the same target.onClick, so the activity must tell the views
        // apart by the clicked view's id.
        target.onClick(clicked);
      }
    });
    target.mTvTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'mTvTotalPrices'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    // Same pattern as the submit view: field plus listener on one looked-up instance.
    view = Utils.findRequiredView(source, R.id.returnLayout, "field 'returnLayout' and method 'onClick'");
    target.returnLayout = Utils.castView(view, R.id.returnLayout, "field 'returnLayout'", RelativeLayout.class);
    view2131299202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The address area is both a field and a click source, like the two views above.
    view = Utils.findRequiredView(source, R.id.llt_address_manager, "field 'llt_address_manager' and method 'onClick'");
    target.llt_address_manager = Utils.castView(view, R.id.llt_address_manager, "field 'llt_address_manager'", LinearLayout.class);
    view2131298344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlt_have_address = Utils.findRequiredViewAsType(source, R.id.rlt_have_address, "field 'rlt_have_address'", RelativeLayout.class);
    target.rlt_no_address = Utils.findRequiredViewAsType(source, R.id.rlt_no_address, "field 'rlt_no_address'", RelativeLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.purchaseAddLayout = Utils.findRequiredViewAsType(source, R.id.purchaseAddView, "field 'purchaseAddLayout'", LinearLayout.class);
    target.freightShipmentView = Utils.findRequiredViewAsType(source, R.id.pickupShipmentLayout, "field 'freightShipmentView'", PickupFreightShipmentView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.remark_view, "field 'remarkView'", OrderPutRemarkView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
    // The back icon gets only a listener and no field, which is why its description mentions just
    // the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131297744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Undoes the constructor. Call it once, after which the activity's bound fields are all null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here rather than detaching listeners from
    // views it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after unbind. Code that touches
    // these fields afterwards will get null.
    target.topGroup = null;
    target.viewStatusBar = null;
    target.titleText = null;
    target.tv_stock_tips = null;
    target.mRlvConfirmBookingGoods = null;
    target.mTvPriceBalance = null;
    target.tv_price = null;
    target.llt_discount_tishi = null;
    target.mTvDiscount = null;
    target.mTvSubmitOrder = null;
    target.mTvTotalPrices = null;
    target.typeLayout = null;
    target.returnLayout = null;
    target.llt_address_manager = null;
    target.rlt_have_address = null;
    target.rlt_no_address = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_address = null;
    target.purchaseAddLayout = null;
    target.freightShipmentView = null;
    target.remarkView = null;
    target.scrollView = null;

    // Each anonymous listener captures target, so removing it keeps the view tree from referencing
    // the activity. The listener is removed before the stored View is dropped.
    view2131300860.setOnClickListener(null);
    view2131300860 = null;
    view2131299202.setOnClickListener(null);
    view2131299202 = null;
    view2131298344.setOnClickListener(null);
    view2131298344 = null;
    view2131297744.setOnClickListener(null);
    view2131297744 = null;

    // Marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
