/*
 * Binds ConfirmRetailToProviderBookActivity's view fields to views found by id in the given source
 * view, and wires click handling. The four clickable views are the submit text, the return layout,
 * the address manager row and the back image. Their debounced listeners all forward to the
 * activity's single onClick, so that method must tell them apart by view id. unbind nulls every
 * bound field, detaches the four listeners and drops the target; it may run once, and a second
 * call throws IllegalStateException.
 */
package com.business.zhi20.v2.view.store.activity;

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
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.textdrawablelibrary.TextViewDrawable;

public class ConfirmRetailToProviderBookActivity_ViewBinding<T extends ConfirmRetailToProviderBookActivity> implements Unbinder {
  protected T target;

  /**
   * Four clicked views are kept only so unbind can detach their listeners.
   */
  private View view2131300860;

  private View view2131299202;

  private View view2131298344;

  private View view2131297744;

  /**
   * Any missing id or wrong view type makes the matching lookup throw, so the layout must contain
   * every view named here.
   */
  @UiThread
  public ConfirmRetailToProviderBookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topGroup = Utils.findRequiredViewAsType(source, R.id.topGroup, "field 'topGroup'", ViewGroup.class);
    // findRequiredView returns a plain View, so viewStatusBar is assigned without a type check,
    // unlike the typed lookups around it.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.topView, "field 'viewStatusBar'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.tv_stock_tips = Utils.findRequiredViewAsType(source, R.id.tv_stock_tips, "field 'tv_stock_tips'", TextView.class);
    target.mRlvConfirmBookingGoods = Utils.findRequiredViewAsType(source, R.id.rlv_confirm_booking_goods, "field 'mRlvConfirmBookingGoods'", RecyclerView.class);
    target.mTvPriceBalance = Utils.findRequiredViewAsType(source, R.id.tv_price_balance, "field 'mTvPriceBalance'", TextViewDrawable.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.llt_discount_tishi = Utils.findRequiredViewAsType(source, R.id.llt_discount_tishi, "field 'llt_discount_tishi'", LinearLayout.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    // For a view that is both a field and a click target, the view is found once, cast to the
    // field's type with castView, and then kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_confirm_commit, "field 'mTvSubmitOrder' and method 'onClick'");
    target.mTvSubmitOrder = Utils.castView(view, R.id.tv_confirm_commit, "field 'mTvSubmitOrder'", TextView.class);
    view2131300860 = view;
    // Debouncing collapses rapid taps on submit, so one burst of taps reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name and the id differ here, so in the layout this view is found as tv_freight.
    target.mTvTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'mTvTotalPrices'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    // returnLayout is both a field and a click target, so the same found view serves both
    // purposes.
    view = Utils.findRequiredView(source, R.id.returnLayout, "field 'returnLayout' and method 'onClick'");
    target.returnLayout = Utils.castView(view, R.id.returnLayout, "field 'returnLayout'", RelativeLayout.class);
    view2131299202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The address manager row is bound as a LinearLayout and also forwards its clicks to onClick.
    view = Utils.findRequiredView(source, R.id.llt_address_manager, "field 'llt_address_manager' and method 'onClick'");
    target.llt_address_manager = Utils.castView(view, R.id.llt_address_manager, "field 'llt_address_manager'", LinearLayout.class);
    view2131298344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both address blocks are bound so the activity can switch between the with-address and
    // no-address views.
    target.rlt_have_address = Utils.findRequiredViewAsType(source, R.id.rlt_have_address, "field 'rlt_have_address'", RelativeLayout.class);
    target.rlt_no_address = Utils.findRequiredViewAsType(source, R.id.rlt_no_address, "field 'rlt_no_address'", RelativeLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // Field names and ids differ here as well: purchaseAddLayout uses purchaseAddView, and
    // freightShipmentView uses pickupShipmentLayout.
    target.purchaseAddLayout = Utils.findRequiredViewAsType(source, R.id.purchaseAddView, "field 'purchaseAddLayout'", LinearLayout.class);
    target.freightShipmentView = Utils.findRequiredViewAsType(source, R.id.pickupShipmentLayout, "field 'freightShipmentView'", PickupFreightShipmentView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
    // The back image has no field; only its view reference is kept, for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131297744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the second call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once cleared, these fields are null, so the activity must not touch its views after unbind
    // or it will hit a NullPointerException.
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
    target.scrollView = null;

    // Listeners come off before their references are dropped, which stops the views calling
    // onClick on an unbound activity.
    view2131300860.setOnClickListener(null);
    view2131300860 = null;
    view2131299202.setOnClickListener(null);
    view2131299202 = null;
    view2131298344.setOnClickListener(null);
    view2131298344 = null;
    view2131297744.setOnClickListener(null);
    view2131297744 = null;

    this.target = null;
  }
}
