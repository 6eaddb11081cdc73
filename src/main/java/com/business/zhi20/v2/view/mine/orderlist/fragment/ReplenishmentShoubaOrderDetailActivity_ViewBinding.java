/*
 * Binds the views of an order-detail activity's layout to that activity's fields and routes clicks
 * on three of them to its onClick method. The constructor looks up each view by id in the source
 * view and assigns it, failing fast if a required view is absent or of the wrong type. unbind
 * later nulls every bound field and detaches the three listeners. The constructor has to run
 * before unbind, and unbind may run only once; a second call throws because target is already
 * null.
 */
package com.business.zhi20.v2.view.mine.orderlist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReplenishmentShoubaOrderDetailActivity_ViewBinding<T extends ReplenishmentShoubaOrderDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null at the end of unbind, and that null is
   * the sign that the bindings are cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners, even though the
   * activity's own fields are nulled first.
   */
  private View viewContactCustomerService;

  private View viewDealTime;

  /**
   * The back button has no field on the activity, so this reference is the only handle unbind has
   * for detaching its listener.
   */
  private View viewBack;

  @UiThread
  public ReplenishmentShoubaOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A single local is reused for each view that needs both a field and a click listener.
    View view;
    target.distribution_order_smart = Utils.findRequiredViewAsType(source, R.id.distribution_order_smart, "field 'distribution_order_smart'", SmartRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The view is looked up once and then cast, so the same instance becomes the field, the stored
    // reference and the listener holder.
    view = Utils.findRequiredView(source, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service' and method 'onClick'");
    target.llt_contact_customer_service = Utils.castView(view, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service'", LinearLayout.class);
    viewContactCustomerService = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before it re-enables itself, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call the same onClick, so the activity must tell them apart by
        // the id of v.
        target.onClick(v);
      }
    });
    target.mIvTransationStatus = Utils.findRequiredViewAsType(source, R.id.iv_transation_status, "field 'mIvTransationStatus'", ImageView.class);
    target.mTvTransationStatus = Utils.findRequiredViewAsType(source, R.id.tv_transation_status, "field 'mTvTransationStatus'", TextView.class);
    target.mTvTransationTime = Utils.findRequiredViewAsType(source, R.id.tv_transation_time, "field 'mTvTransationTime'", TextView.class);
    target.tv_buyers = Utils.findRequiredViewAsType(source, R.id.tv_buyers, "field 'tv_buyers'", TextView.class);
    target.mRlvDistributionOrderDetail = Utils.findRequiredViewAsType(source, R.id.rlv_distribution_order_detail, "field 'mRlvDistributionOrderDetail'", RecyclerView.class);
    target.rlt_order_info = Utils.findRequiredViewAsType(source, R.id.rlt_order_info, "field 'rlt_order_info'", RelativeLayout.class);
    target.rlv_order_info = Utils.findRequiredViewAsType(source, R.id.rlv_order_info, "field 'rlv_order_info'", RecyclerView.class);
    // The layout id and the field name differ here and on the next line: tv_goods_price fills
    // mTvStockMoneyDetail and tv_order_price fills mTvPayActual.
    target.mTvStockMoneyDetail = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvStockMoneyDetail'", TextView.class);
    target.mTvPayActual = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvPayActual'", TextView.class);
    target.rlt_goods_freight = Utils.findRequiredViewAsType(source, R.id.rlt_goods_freight, "field 'rlt_goods_freight'", RelativeLayout.class);
    target.tv_goods_freight = Utils.findRequiredViewAsType(source, R.id.tv_goods_freight, "field 'tv_goods_freight'", TextView.class);
    target.rlt_discount_freight = Utils.findRequiredViewAsType(source, R.id.rlt_discount_freight, "field 'rlt_discount_freight'", RelativeLayout.class);
    target.tv_discount_freight_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_freight_price, "field 'tv_discount_freight_price'", TextView.class);
    target.rlt_preferential_reduction = Utils.findRequiredViewAsType(source, R.id.rlt_preferential_reduction, "field 'rlt_preferential_reduction'", RelativeLayout.class);
    target.tv_preferential_reduction_price = Utils.findRequiredViewAsType(source, R.id.tv_preferential_reduction_price, "field 'tv_preferential_reduction_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_deal_time, "field 'tv_deal_time' and method 'onClick'");
    target.tv_deal_time = Utils.castView(view, R.id.tv_deal_time, "field 'tv_deal_time'", TextView.class);
    viewDealTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id rlt_coupon_money fills rlt_couponLayout, another mismatch to keep in mind when
    // renaming.
    target.rlt_couponLayout = Utils.findRequiredViewAsType(source, R.id.rlt_coupon_money, "field 'rlt_couponLayout'", RelativeLayout.class);
    target.tv_couponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tv_couponNum'", TextView.class);
    // Despite its rlt_ prefix, this field is cast to LinearLayout, so the layout must declare that
    // view as a LinearLayout.
    target.rlt_have_address = Utils.findRequiredViewAsType(source, R.id.rlt_have_address, "field 'rlt_have_address'", LinearLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.rlt_btn_logistics = Utils.findRequiredViewAsType(source, R.id.rlt_btn_logistics, "field 'rlt_btn_logistics'", RelativeLayout.class);
    target.rlv_bottom_button = Utils.findRequiredViewAsType(source, R.id.rlv_bottom_button, "field 'rlv_bottom_button'", RecyclerView.class);
    // priceLayout is bound as a plain View with no cast, so any view type is accepted for this id.
    target.priceLayout = Utils.findRequiredView(source, R.id.priceLayout, "field 'priceLayout'");
    target.tv_logistics_type = Utils.findRequiredViewAsType(source, R.id.tv_logistics_type, "field 'tv_logistics_type'", TextView.class);
    target.setName = Utils.findRequiredViewAsType(source, R.id.setName, "field 'setName'", TextView.class);
    target.set_bottom_price = Utils.findRequiredViewAsType(source, R.id.set_bottom_price, "field 'set_bottom_price'", TextView.class);
    target.tzLayout = Utils.findRequiredViewAsType(source, R.id.tzLayout, "field 'tzLayout'", LinearLayout.class);
    target.tzLayout2 = Utils.findRequiredViewAsType(source, R.id.tzLayout2, "field 'tzLayout2'", LinearLayout.class);
    // The back button's id comes from the common library's R class, not the app's R, so the
    // included layout must come from that library.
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
    // A second unbind ends up here instead of calling setOnClickListener on the already-nulled
    // view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.distribution_order_smart = null;
    target.mTvTitle = null;
    target.llt_contact_customer_service = null;
    target.mIvTransationStatus = null;
    target.mTvTransationStatus = null;
    target.mTvTransationTime = null;
    target.tv_buyers = null;
    target.mRlvDistributionOrderDetail = null;
    target.rlt_order_info = null;
    target.rlv_order_info = null;
    target.mTvStockMoneyDetail = null;
    target.mTvPayActual = null;
    target.rlt_goods_freight = null;
    target.tv_goods_freight = null;
    target.rlt_discount_freight = null;
    target.tv_discount_freight_price = null;
    target.rlt_preferential_reduction = null;
    target.tv_preferential_reduction_price = null;
    target.tv_deal_time = null;
    target.rlt_couponLayout = null;
    target.tv_couponNum = null;
    target.rlt_have_address = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_address = null;
    target.typeLayout = null;
    target.rlt_btn_logistics = null;
    target.rlv_bottom_button = null;
    target.priceLayout = null;
    target.tv_logistics_type = null;
    target.setName = null;
    target.set_bottom_price = null;
    target.tzLayout = null;
    target.tzLayout2 = null;

    // Each listener is removed before its reference is nulled, because once the reference is null
    // the view can no longer be reached to detach its listener.
    viewContactCustomerService.setOnClickListener(null);
    viewContactCustomerService = null;
    viewDealTime.setOnClickListener(null);
    viewDealTime = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    // Clearing target last arms the guard above, so a later unbind call fails.
    this.target = null;
  }
}
