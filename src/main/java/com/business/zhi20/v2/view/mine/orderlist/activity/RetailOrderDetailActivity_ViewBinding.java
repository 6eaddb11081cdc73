/*
 * Ties RetailOrderDetailActivity's view fields and click handler to the views under a layout root,
 * and releases them in unbind. Each lookup is required, so a missing id or a wrong view type fails
 * while binding, with the field name in the message. Three views, the customer service row, the
 * deal time text and the back button, forward clicks to target.onClick through a debouncing
 * listener. They are kept in fields so unbind can detach them. unbind nulls the same set of fields
 * the constructor filled, then the listeners, then the target.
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

import cn.iwgang.countdownview.CountdownView;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RetailOrderDetailActivity_ViewBinding<T extends RetailOrderDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null here means the bindings are
   * already gone.
   */
  protected T target;

  /**
   * Only these three views get click listeners, and each is stored so unbind can remove exactly
   * those.
   */
  private View contactCustomerServiceView;

  private View dealTimeView;

  private View backView;

  /**
   * Marked for the UI thread because it reads and changes views.
   */
  @UiThread
  public RetailOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.retail_order_smart = Utils.findRequiredViewAsType(source, R.id.retail_order_smart, "field 'retail_order_smart'", SmartRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The customer service row is found once and used both as a LinearLayout field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service' and method 'onClick'");
    target.llt_contact_customer_service = Utils.castView(view, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service'", LinearLayout.class);
    contactCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvTransationStatus = Utils.findRequiredViewAsType(source, R.id.iv_transation_status, "field 'mIvTransationStatus'", ImageView.class);
    target.mTvTransationStatus = Utils.findRequiredViewAsType(source, R.id.tv_transation_status, "field 'mTvTransationStatus'", TextView.class);
    target.mTvTransationTime = Utils.findRequiredViewAsType(source, R.id.tv_transation_time, "field 'mTvTransationTime'", TextView.class);
    target.tv_buyers = Utils.findRequiredViewAsType(source, R.id.tv_buyers, "field 'tv_buyers'", TextView.class);
    target.tv_top_kindAppName = Utils.findRequiredViewAsType(source, R.id.tv_top_kind_appName, "field 'tv_top_kindAppName'", TextView.class);
    target.mRlvDistributionOrderDetail = Utils.findRequiredViewAsType(source, R.id.rlv_distribution_order_detail, "field 'mRlvDistributionOrderDetail'", RecyclerView.class);
    target.rlt_order_info = Utils.findRequiredViewAsType(source, R.id.rlt_order_info, "field 'rlt_order_info'", RelativeLayout.class);
    target.rlv_order_info = Utils.findRequiredViewAsType(source, R.id.rlv_order_info, "field 'rlv_order_info'", RecyclerView.class);
    // Field names differ from ids here: mTvStockMoneyDetail is bound to tv_goods_price and
    // mTvPayActual to tv_order_price. When changing the layout, search by id, not by field name.
    target.mTvStockMoneyDetail = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvStockMoneyDetail'", TextView.class);
    target.mTvPayActual = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvPayActual'", TextView.class);
    target.tv_goods_freight = Utils.findRequiredViewAsType(source, R.id.tv_goods_freight, "field 'tv_goods_freight'", TextView.class);
    target.rlt_discount_freight = Utils.findRequiredViewAsType(source, R.id.rlt_discount_freight, "field 'rlt_discount_freight'", RelativeLayout.class);
    target.tv_discount_freight_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_freight_price, "field 'tv_discount_freight_price'", TextView.class);
    target.rlt_preferential_reduction = Utils.findRequiredViewAsType(source, R.id.rlt_preferential_reduction, "field 'rlt_preferential_reduction'", RelativeLayout.class);
    target.tv_preferential_reduction_price = Utils.findRequiredViewAsType(source, R.id.tv_preferential_reduction_price, "field 'tv_preferential_reduction_price'", TextView.class);
    // Another name mismatch: rlt_couponLayout is bound to rlt_coupon_money and tv_couponNum to
    // tv_coupon_num.
    target.rlt_couponLayout = Utils.findRequiredViewAsType(source, R.id.rlt_coupon_money, "field 'rlt_couponLayout'", RelativeLayout.class);
    target.tv_couponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tv_couponNum'", TextView.class);
    // Cast to LinearLayout despite its rlt_ prefix. The layout element must be a LinearLayout or a
    // subclass, or binding throws.
    target.rlt_have_address = Utils.findRequiredViewAsType(source, R.id.rlt_have_address, "field 'rlt_have_address'", LinearLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // The deal time text is both a field and a click source, and it shares the one onClick handler
    // with the other two.
    view = Utils.findRequiredView(source, R.id.tv_deal_time, "field 'tv_deal_time' and method 'onClick'");
    target.tv_deal_time = Utils.castView(view, R.id.tv_deal_time, "field 'tv_deal_time'", TextView.class);
    dealTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Also cast to LinearLayout despite the rlt_ prefix.
    target.rlt_btn_logistics = Utils.findRequiredViewAsType(source, R.id.rlt_btn_logistics, "field 'rlt_btn_logistics'", LinearLayout.class);
    target.rlv_bottom_button = Utils.findRequiredViewAsType(source, R.id.rlv_bottom_button, "field 'rlv_bottom_button'", RecyclerView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.priceLayout = Utils.findRequiredView(source, R.id.priceLayout, "field 'priceLayout'");
    target.tv_logistics_type = Utils.findRequiredViewAsType(source, R.id.tv_logistics_type, "field 'tv_logistics_type'", TextView.class);
    target.setName = Utils.findRequiredViewAsType(source, R.id.setName, "field 'setName'", TextView.class);
    target.set_bottom_price = Utils.findRequiredViewAsType(source, R.id.set_bottom_price, "field 'set_bottom_price'", TextView.class);
    target.tzLayout = Utils.findRequiredViewAsType(source, R.id.tzLayout, "field 'tzLayout'", LinearLayout.class);
    target.tzLayout2 = Utils.findRequiredViewAsType(source, R.id.tzLayout2, "field 'tzLayout2'", LinearLayout.class);
    target.countDownLayout = Utils.findRequiredViewAsType(source, R.id.countDownLayout, "field 'countDownLayout'", LinearLayout.class);
    // The countdown widget comes from the cn.iwgang countdownview library, so the layout element
    // must be that class.
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.countdownText = Utils.findRequiredViewAsType(source, R.id.countdownText, "field 'countdownText'", TextView.class);
    // The back button has no field on the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the activity's references to every view in this layout. Any
    // field added to the constructor needs a matching line here.
    target.retail_order_smart = null;
    target.mTvTitle = null;
    target.llt_contact_customer_service = null;
    target.mIvTransationStatus = null;
    target.mTvTransationStatus = null;
    target.mTvTransationTime = null;
    target.tv_buyers = null;
    target.tv_top_kindAppName = null;
    target.mRlvDistributionOrderDetail = null;
    target.rlt_order_info = null;
    target.rlv_order_info = null;
    target.mTvStockMoneyDetail = null;
    target.mTvPayActual = null;
    target.tv_goods_freight = null;
    target.rlt_discount_freight = null;
    target.tv_discount_freight_price = null;
    target.rlt_preferential_reduction = null;
    target.tv_preferential_reduction_price = null;
    target.rlt_couponLayout = null;
    target.tv_couponNum = null;
    target.rlt_have_address = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_address = null;
    target.tv_deal_time = null;
    target.rlt_btn_logistics = null;
    target.rlv_bottom_button = null;
    target.typeLayout = null;
    target.priceLayout = null;
    target.tv_logistics_type = null;
    target.setName = null;
    target.set_bottom_price = null;
    target.tzLayout = null;
    target.tzLayout2 = null;
    target.countDownLayout = null;
    target.countdownView = null;
    target.countdownText = null;

    // Listeners are removed so the views no longer reach the activity through the click callbacks.
    contactCustomerServiceView.setOnClickListener(null);
    contactCustomerServiceView = null;
    dealTimeView.setOnClickListener(null);
    dealTimeView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Cleared last, so the guard above rejects any later unbind.
    this.target = null;
  }
}
