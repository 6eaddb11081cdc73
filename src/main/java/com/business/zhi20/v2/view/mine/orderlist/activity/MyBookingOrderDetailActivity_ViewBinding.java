/*
 * Looks up the views of MyBookingOrderDetailActivity in a source view tree, stores them in the
 * activity's fields, and sends clicks from three views to the activity's onClick. The three views
 * are the contact-customer-service layout, the supplier text and the back view. The constructor
 * does all the lookups and listener setup at once, on the UI thread. unbind then reverses both
 * steps, first the fields and then the listeners. The private view fields exist only so unbind can
 * reach the clicked views again. Once unbind has run, the binding is spent, and a second call
 * throws.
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

/**
 * target stays set from construction until unbind, and its null value is the only marker that the
 * binding has been cleared.
 */
public class MyBookingOrderDetailActivity_ViewBinding<T extends MyBookingOrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held solely so unbind can detach the click listener from this view; it has no matching field
   * on the activity beyond llt_contact_customer_service.
   */
  private View viewContactCustomerService;

  private View viewSupplier;

  /**
   * The back view has no activity field at all, so this is the only reference to it that unbind
   * can use.
   */
  private View viewBack;

  @UiThread
  public MyBookingOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception that quotes the description string when the id is
    // missing or the view has another type, so a layout change surfaces here rather than as a
    // later null field.
    target.my_order_detail_smart = Utils.findRequiredViewAsType(source, R.id.my_order_detail_smart, "field 'my_order_detail_smart'", SmartRefreshLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The view is looked up once and used twice, cast into the activity field and given the click
    // listener, because it backs both a field and the onClick method.
    view = Utils.findRequiredView(source, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service' and method 'onClick'");
    target.llt_contact_customer_service = Utils.castView(view, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service'", LinearLayout.class);
    viewContactCustomerService = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvTransationStatus = Utils.findRequiredViewAsType(source, R.id.iv_transation_status, "field 'mIvTransationStatus'", ImageView.class);
    target.mTvTransationStatus = Utils.findRequiredViewAsType(source, R.id.tv_transation_status, "field 'mTvTransationStatus'", TextView.class);
    target.mTvTransationTime = Utils.findRequiredViewAsType(source, R.id.tv_transation_time, "field 'mTvTransationTime'", TextView.class);
    target.mRlvDistributionOrderDetail = Utils.findRequiredViewAsType(source, R.id.rlv_distribution_order_detail, "field 'mRlvDistributionOrderDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_supplier, "field 'tv_supplier' and method 'onClick'");
    target.tv_supplier = Utils.castView(view, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
    viewSupplier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlt_order_info = Utils.findRequiredViewAsType(source, R.id.rlt_order_info, "field 'rlt_order_info'", RelativeLayout.class);
    target.rlv_order_info = Utils.findRequiredViewAsType(source, R.id.rlv_order_info, "field 'rlv_order_info'", RecyclerView.class);
    // Field and id names differ here: mTvStockMoneyDetail is bound to tv_goods_price and, on the
    // next line, mTvPayActual to tv_order_price, so renaming either side must keep this pairing.
    target.mTvStockMoneyDetail = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvStockMoneyDetail'", TextView.class);
    target.mTvPayActual = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvPayActual'", TextView.class);
    target.tv_goods_freight = Utils.findRequiredViewAsType(source, R.id.tv_goods_freight, "field 'tv_goods_freight'", TextView.class);
    target.tv_goods_freight_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_freight_title, "field 'tv_goods_freight_title'", TextView.class);
    target.rlt_goods_freight = Utils.findRequiredViewAsType(source, R.id.rlt_goods_freight, "field 'rlt_goods_freight'", RelativeLayout.class);
    target.rlt_preferential_reduction = Utils.findRequiredViewAsType(source, R.id.rlt_preferential_reduction, "field 'rlt_preferential_reduction'", RelativeLayout.class);
    target.tv_preferential_reduction_price = Utils.findRequiredViewAsType(source, R.id.tv_preferential_reduction_price, "field 'tv_preferential_reduction_price'", TextView.class);
    target.rlt_order_scoring = Utils.findRequiredViewAsType(source, R.id.rlt_order_scoring, "field 'rlt_order_scoring'", RelativeLayout.class);
    target.tv_order_scoring_title = Utils.findRequiredViewAsType(source, R.id.tv_order_scoring_title, "field 'tv_order_scoring_title'", TextView.class);
    target.tv_order_scoring = Utils.findRequiredViewAsType(source, R.id.tv_order_scoring, "field 'tv_order_scoring'", TextView.class);
    target.rlt_reasonLayout = Utils.findRequiredViewAsType(source, R.id.rlt_reasonLayout, "field 'rlt_reasonLayout'", RelativeLayout.class);
    target.rlt_reason_text = Utils.findRequiredViewAsType(source, R.id.rlt_reason_text, "field 'rlt_reason_text'", TextView.class);
    target.rlt_btn_logistics = Utils.findRequiredViewAsType(source, R.id.rlt_btn_logistics, "field 'rlt_btn_logistics'", RelativeLayout.class);
    target.rlv_bottom_button = Utils.findRequiredViewAsType(source, R.id.rlv_bottom_button, "field 'rlv_bottom_button'", RecyclerView.class);
    target.setName = Utils.findRequiredViewAsType(source, R.id.setName, "field 'setName'", TextView.class);
    target.set_bottom_price = Utils.findRequiredViewAsType(source, R.id.set_bottom_price, "field 'set_bottom_price'", TextView.class);
    target.tzLayout = Utils.findRequiredViewAsType(source, R.id.tzLayout, "field 'tzLayout'", LinearLayout.class);
    target.tzLayout2 = Utils.findRequiredViewAsType(source, R.id.tzLayout2, "field 'tzLayout2'", LinearLayout.class);
    // The back id comes from the common library's R rather than the app's, and only the onClick
    // method is bound to it.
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
    // Copying to a local and checking for null makes a second unbind fail with a clear message
    // instead of a null dereference further down.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is nulled, so after unbind the activity holds no
    // references to these views.
    target.my_order_detail_smart = null;
    target.typeLayout = null;
    target.mTvTitle = null;
    target.llt_contact_customer_service = null;
    target.mIvTransationStatus = null;
    target.mTvTransationStatus = null;
    target.mTvTransationTime = null;
    target.mRlvDistributionOrderDetail = null;
    target.tv_supplier = null;
    target.rlt_order_info = null;
    target.rlv_order_info = null;
    target.mTvStockMoneyDetail = null;
    target.mTvPayActual = null;
    target.tv_goods_freight = null;
    target.tv_goods_freight_title = null;
    target.rlt_goods_freight = null;
    target.rlt_preferential_reduction = null;
    target.tv_preferential_reduction_price = null;
    target.rlt_order_scoring = null;
    target.tv_order_scoring_title = null;
    target.tv_order_scoring = null;
    target.rlt_reasonLayout = null;
    target.rlt_reason_text = null;
    target.rlt_btn_logistics = null;
    target.rlv_bottom_button = null;
    target.setName = null;
    target.set_bottom_price = null;
    target.tzLayout = null;
    target.tzLayout2 = null;

    // Removing the listeners matters because each listener's closure holds target; leaving them
    // would keep the activity reachable through the views.
    viewContactCustomerService.setOnClickListener(null);
    viewContactCustomerService = null;
    viewSupplier.setOnClickListener(null);
    viewSupplier = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    // Cleared last, after all uses of the local copy, so the null check at the top only trips on a
    // later call.
    this.target = null;
  }
}
