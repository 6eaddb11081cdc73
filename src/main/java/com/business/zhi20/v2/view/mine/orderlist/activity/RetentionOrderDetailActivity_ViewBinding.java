/*
 * Connects the views of an order detail screen to fields of the target activity, and sends clicks
 * on three of those views to the activity's single onClick method. The constructor looks up each
 * view by id under the source view, casts it to the declared type and stores it in the target's
 * field. The three clickable views also get a debouncing listener and are kept in private fields.
 * unbind is meant to be called once after binding: it nulls every target field, detaches the three
 * listeners and drops the target, and a second call throws.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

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

public class RetentionOrderDetailActivity_ViewBinding<T extends RetentionOrderDetailActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the listener from this view.
   */
  private View viewContactCustomerService;

  private View viewDealTime;

  private View viewBack;

  /**
   * Runs on the UI thread, and source must be the root that contains every id below. A missing id
   * or a view of another type stops binding with an exception whose text names the field. Fields
   * assigned before that point stay set.
   */
  @UiThread
  public RetentionOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.distribution_order_smart = Utils.findRequiredViewAsType(source, R.id.distribution_order_smart, "field 'distribution_order_smart'", SmartRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both and
    // any error points at both uses.
    view = Utils.findRequiredView(source, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service' and method 'onClick'");
    target.llt_contact_customer_service = Utils.castView(view, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service'", LinearLayout.class);
    viewContactCustomerService = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // The field names do not match the ids here: mTvStockMoneyDetail is bound to tv_goods_price
    // and mTvPayActual to tv_order_price. Renaming either side must keep these pairs.
    target.mTvStockMoneyDetail = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvStockMoneyDetail'", TextView.class);
    target.mTvPayActual = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvPayActual'", TextView.class);
    target.rlt_goods_freight = Utils.findRequiredViewAsType(source, R.id.rlt_goods_freight, "field 'rlt_goods_freight'", RelativeLayout.class);
    target.tv_goods_freight = Utils.findRequiredViewAsType(source, R.id.tv_goods_freight, "field 'tv_goods_freight'", TextView.class);
    target.rlt_discount_freight = Utils.findRequiredViewAsType(source, R.id.rlt_discount_freight, "field 'rlt_discount_freight'", RelativeLayout.class);
    target.tv_discount_freight_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_freight_price, "field 'tv_discount_freight_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_deal_time, "field 'tv_deal_time' and method 'onClick'");
    target.tv_deal_time = Utils.castView(view, R.id.tv_deal_time, "field 'tv_deal_time'", TextView.class);
    viewDealTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlt_have_address = Utils.findRequiredViewAsType(source, R.id.rlt_have_address, "field 'rlt_have_address'", LinearLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.llt_btn_logistics = Utils.findRequiredViewAsType(source, R.id.llt_btn_logistics, "field 'llt_btn_logistics'", LinearLayout.class);
    target.rlv_bottom_button = Utils.findRequiredViewAsType(source, R.id.rlv_bottom_button, "field 'rlv_bottom_button'", RecyclerView.class);
    // Looked up without a type, so priceLayout receives a plain View and no cast is checked.
    target.priceLayout = Utils.findRequiredView(source, R.id.priceLayout, "field 'priceLayout'");
    target.tv_logistics_type = Utils.findRequiredViewAsType(source, R.id.tv_logistics_type, "field 'tv_logistics_type'", TextView.class);
    // The back button id comes from the common library's R class, not the app's, and no field
    // stores it; only the click handler is attached.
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
    // Stops a second unbind, which would otherwise fail on the already nulled view fields.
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
    target.tv_deal_time = null;
    target.rlt_have_address = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_address = null;
    target.typeLayout = null;
    target.llt_btn_logistics = null;
    target.rlv_bottom_button = null;
    target.priceLayout = null;
    target.tv_logistics_type = null;

    // Each listener keeps a reference to the target, so removing it lets the views stop holding
    // the activity.
    viewContactCustomerService.setOnClickListener(null);
    viewContactCustomerService = null;
    viewDealTime.setOnClickListener(null);
    viewDealTime = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    // Cleared last, so a later unbind hits the guard above.
    this.target = null;
  }
}
