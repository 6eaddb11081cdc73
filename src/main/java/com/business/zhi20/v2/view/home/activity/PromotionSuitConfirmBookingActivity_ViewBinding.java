/*
 * Connects PromotionSuitConfirmBookingActivity to its layout: the constructor looks up each view
 * by id and assigns it to the activity's matching field, and unbind later clears those fields.
 * Four views (the confirm button, the return layout, the address manager and the back button) also
 * get click listeners that all forward to the activity's single onClick, which must tell them
 * apart by view id. The constructor must run once after the layout is set, and unbind at most once
 * afterwards. Between the two, the activity's fields are non-null.
 */
package com.business.zhi20.v2.view.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.PickupFreightShipmentView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class PromotionSuitConfirmBookingActivity_ViewBinding<T extends PromotionSuitConfirmBookingActivity> implements Unbinder {
  /**
   * The bound activity. It is set by the constructor and nulled by unbind, so a null value means
   * the bindings were already cleared.
   */
  protected T target;

  /**
   * This and the next three fields keep the clickable views so unbind can remove their listeners
   * even after the activity's own fields are nulled.
   */
  private View viewConfirmCommit;

  private View viewReturnLayout;

  private View viewAddressManager;

  private View viewBack;

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw IllegalStateException when an id is
   * missing from source or has the wrong type. The quoted field name only feeds that error
   * message, so a layout mismatch fails here rather than later as a NullPointerException.
   */
  @UiThread
  public PromotionSuitConfirmBookingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.iv_top_title_line = Utils.findRequiredViewAsType(source, R.id.iv_top_title_line, "field 'iv_top_title_line'", ImageView.class);
    target.tv_stock_tips = Utils.findRequiredViewAsType(source, R.id.tv_stock_tips, "field 'tv_stock_tips'", TextView.class);
    target.mRlvConfirmBookingGood = Utils.findRequiredViewAsType(source, R.id.rlv_confirm_booking_good, "field 'mRlvConfirmBookingGood'", RecyclerView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // The field mTvTotalPrices is filled from the view with id tv_freight; the id and field names
    // are independent.
    target.mTvTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'mTvTotalPrices'", TextView.class);
    // The raw view is fetched first and then cast, because the untyped reference is what gets
    // stored for the listener and the typed one goes to the activity field.
    view = Utils.findRequiredView(source, R.id.tv_confirm_commit, "field 'tv_fretv_confirm_commitight' and method 'onClick'");
    target.tv_fretv_confirm_commitight = Utils.castView(view, R.id.tv_confirm_commit, "field 'tv_fretv_confirm_commitight'", TextView.class);
    viewConfirmCommit = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so a quick double tap on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPriceBalance = Utils.findRequiredViewAsType(source, R.id.tv_price_balance, "field 'mTvPriceBalance'", TextView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.etNoteInfo, "field 'mEtRemark'", EditText.class);
    target.llt_discount_tishi = Utils.findRequiredViewAsType(source, R.id.llt_discount_tishi, "field 'llt_discount_tishi'", LinearLayout.class);
    target.typeLayout= Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    view = Utils.findRequiredView(source, R.id.returnLayout, "field 'returnLayout' and method 'onClick'");
    target.returnLayout = Utils.castView(view, R.id.returnLayout, "field 'returnLayout'", RelativeLayout.class);
    viewReturnLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.setName = Utils.findRequiredViewAsType(source, R.id.setName, "field 'setName'", TextView.class);
    target.set_bottom_price = Utils.findRequiredViewAsType(source, R.id.set_bottom_price, "field 'set_bottom_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llt_address_manager, "field 'llt_address_manager' and method 'onClick'");
    target.llt_address_manager = Utils.castView(view, R.id.llt_address_manager, "field 'llt_address_manager'", LinearLayout.class);
    viewAddressManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlt_have_address = Utils.findRequiredViewAsType(source, R.id.rlt_have_address, "field 'rlt_have_address'", RelativeLayout.class);
    target.rlt_no_address = Utils.findRequiredViewAsType(source, R.id.rlt_no_address, "field 'rlt_no_address'", RelativeLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.freightShipmentView = Utils.findRequiredViewAsType(source, R.id.pickupShipmentLayout, "field 'freightShipmentView'", PickupFreightShipmentView.class);
    // The back button's id comes from the common library's R class. It has no field on the
    // activity and is bound only for its click listener.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    viewBack = view;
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
    // A second call to unbind throws instead of silently passing, since target is nulled at the
    // end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTitle = null;
    target.iv_top_title_line = null;
    target.tv_stock_tips = null;
    target.mRlvConfirmBookingGood = null;
    target.tv_price = null;
    target.mTvTotalPrices = null;
    target.tv_fretv_confirm_commitight = null;
    target.mTvPriceBalance = null;
    target.mEtRemark = null;
    target.llt_discount_tishi = null;
    target.typeLayout = null;
    target.returnLayout = null;
    target.setName = null;
    target.set_bottom_price = null;
    target.llt_address_manager = null;
    target.rlt_have_address = null;
    target.rlt_no_address = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_address = null;
    target.freightShipmentView = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    viewConfirmCommit.setOnClickListener(null);
    viewConfirmCommit = null;
    viewReturnLayout.setOnClickListener(null);
    viewReturnLayout = null;
    viewAddressManager.setOnClickListener(null);
    viewAddressManager = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
