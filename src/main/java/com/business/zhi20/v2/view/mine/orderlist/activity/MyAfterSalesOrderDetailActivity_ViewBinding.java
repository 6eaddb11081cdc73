/*
 * Wires the after-sales order detail screen's views into fields of the activity and sends taps on
 * eleven of them to the activity's single onClick(View). The constructor looks up each id inside
 * the source view and casts it to the field's type. For each clickable view it keeps the found
 * View in a private field so that unbind can later remove that listener. unbind undoes the work:
 * it clears every bound field, removes each stored listener and then drops the target. After that,
 * a second unbind call throws. The constructor is marked for the UI thread.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type bound lets one binder serve the activity or a subclass, since only fields and onClick
 * declared on MyAfterSalesOrderDetailActivity are touched.
 */
public class MyAfterSalesOrderDetailActivity_ViewBinding<T extends MyAfterSalesOrderDetailActivity> implements Unbinder {
  /**
   * Set from construction until unbind, and unbind uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * Each of the eleven View fields that follow holds one view that received a click listener, kept
   * only so unbind can detach that listener.
   */
  private View view2131298373;

  private View view2131301493;

  private View view2131300884;

  private View view2131296574;

  private View view2131296572;

  private View view2131296577;

  private View view2131296578;

  private View view2131296575;

  private View view2131299306;

  private View view2131301396;

  private View view2131300883;

  @UiThread
  public MyAfterSalesOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view between lookup, cast and storage.
    View view;
    // If the id is absent from source or has the wrong type, the lookup throws
    // IllegalStateException quoting the given field description, so a layout missing any id here
    // stops construction instead of leaving a null field.
    target.my_after_sales_order_smart = Utils.findRequiredViewAsType(source, R.id.my_after_sales_order_smart, "field 'my_after_sales_order_smart'", SmartRefreshLayout.class);
    target.llt_no_data = Utils.findRequiredViewAsType(source, R.id.llt_no_data, "field 'llt_no_data'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // For views that are both fields and click targets, lookup and cast are split so the same View
    // can be stored for unbind and given a listener; the description names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service' and method 'onClick'");
    target.llt_contact_customer_service = Utils.castView(view, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service'", LinearLayout.class);
    view2131298373 = view;
    // Butter Knife's debouncing listener drops further clicks until the main thread re-enables
    // them, so a fast double tap reaches onClick once; every listener passes the tapped view, so
    // the activity's onClick must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvTransationStatus = Utils.findRequiredViewAsType(source, R.id.iv_transation_status, "field 'mIvTransationStatus'", ImageView.class);
    target.mTvTransationStatus = Utils.findRequiredViewAsType(source, R.id.tv_transation_status, "field 'mTvTransationStatus'", TextView.class);
    target.mTvTransationTime = Utils.findRequiredViewAsType(source, R.id.tv_transation_time, "field 'mTvTransationTime'", TextView.class);
    target.orderRecycler = Utils.findRequiredViewAsType(source, R.id.order_Recycler, "field 'orderRecycler'", RecyclerView.class);
    target.tv_yuanyin = Utils.findRequiredViewAsType(source, R.id.tv_yuanyin, "field 'tv_yuanyin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_logistics, "field 'tv_update_logistics' and method 'onClick'");
    target.tv_update_logistics = Utils.castView(view, R.id.tv_update_logistics, "field 'tv_update_logistics'", TextView.class);
    view2131301493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llt_logistics_information = Utils.findRequiredViewAsType(source, R.id.llt_logistics_information, "field 'llt_logistics_information'", LinearLayout.class);
    target.tv_logistics_information = Utils.findRequiredViewAsType(source, R.id.tv_logistics_information, "field 'tv_logistics_information'", TextView.class);
    target.tv_logistics_information_code = Utils.findRequiredViewAsType(source, R.id.tv_logistics_information_code, "field 'tv_logistics_information_code'", TextView.class);
    // Field names do not match their ids here: mTvStockMoneyDetail is bound to tv_goods_price and
    // mTvPayActual to tv_order_price, so renaming a layout id means editing the R.id reference,
    // not the field.
    target.mTvStockMoneyDetail = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvStockMoneyDetail'", TextView.class);
    target.tv_goods_freight = Utils.findRequiredViewAsType(source, R.id.tv_goods_freight, "field 'tv_goods_freight'", TextView.class);
    target.tv_order_price_title = Utils.findRequiredViewAsType(source, R.id.tv_order_price_title, "field 'tv_order_price_title'", TextView.class);
    target.mTvPayActual = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvPayActual'", TextView.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    target.mTvFoundTime = Utils.findRequiredViewAsType(source, R.id.tv_found_time, "field 'mTvFoundTime'", TextView.class);
    target.mTvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'mTvCheckTime'", TextView.class);
    target.tv_return_order_id = Utils.findRequiredViewAsType(source, R.id.tv_return_order_id, "field 'tv_return_order_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_return_order, "field 'tv_copy_return_order' and method 'onClick'");
    target.tv_copy_return_order = Utils.castView(view, R.id.tv_copy_return_order, "field 'tv_copy_return_order'", TextView.class);
    view2131300884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlt_have_address = Utils.findRequiredViewAsType(source, R.id.rlt_have_address, "field 'rlt_have_address'", RelativeLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // lineZiTi, tvZiTi and ziTiRecycler come from ids spelled line_ziji, tv_ziji and
    // ziji_recycler.
    target.lineZiTi = Utils.findRequiredViewAsType(source, R.id.line_ziji, "field 'lineZiTi'", LinearLayout.class);
    target.tvZiTi = Utils.findRequiredViewAsType(source, R.id.tv_ziji, "field 'tvZiTi'", TextView.class);
    target.ziTiRecycler = Utils.findRequiredViewAsType(source, R.id.ziji_recycler, "field 'ziTiRecycler'", RecyclerView.class);
    target.rlt_btn_logistics = Utils.findRequiredViewAsType(source, R.id.rlt_btn_logistics, "field 'rlt_btn_logistics'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_order_contact_suppliers, "field 'btn_order_contact_suppliers' and method 'onClick'");
    target.btn_order_contact_suppliers = Utils.castView(view, R.id.btn_order_contact_suppliers, "field 'btn_order_contact_suppliers'", TextView.class);
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_cancel_apply, "field 'btn_order_cancel_apply' and method 'onClick'");
    target.btn_order_cancel_apply = Utils.castView(view, R.id.btn_order_cancel_apply, "field 'btn_order_cancel_apply'", TextView.class);
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_order_return_goods is bound as a field but gets no listener, so taps on it never reach
    // onClick.
    target.btn_order_return_goods = Utils.findRequiredViewAsType(source, R.id.btn_order_return_goods, "field 'btn_order_return_goods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_order_go_return_goods, "field 'btn_order_go_return_goods' and method 'onClick'");
    target.btn_order_go_return_goods = Utils.castView(view, R.id.btn_order_go_return_goods, "field 'btn_order_go_return_goods'", TextView.class);
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_pay_check_logistics, "field 'btn_order_pay_check_logistics' and method 'onClick'");
    target.btn_order_pay_check_logistics = Utils.castView(view, R.id.btn_order_pay_check_logistics, "field 'btn_order_pay_check_logistics'", TextView.class);
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_delete, "field 'btn_order_delete' and method 'onClick'");
    target.btn_order_delete = Utils.castView(view, R.id.btn_order_delete, "field 'btn_order_delete'", TextView.class);
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back control's id comes from the commonlib module's R, so the inflated layout must still
    // contain it; this view, tv_supplier and tv_copy_order are looked up only for their listeners
    // and are not stored on the activity.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_supplier, "method 'onClick'");
    view2131301396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_order, "method 'onClick'");
    view2131300883 = view;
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
    // A second call finds target already null and throws, so each binder must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 36 fields set in the constructor are reset, so the activity no longer holds the view
    // tree; reading any of them afterwards gives null.
    target.my_after_sales_order_smart = null;
    target.llt_no_data = null;
    target.mTvTitle = null;
    target.llt_contact_customer_service = null;
    target.mIvTransationStatus = null;
    target.mTvTransationStatus = null;
    target.mTvTransationTime = null;
    target.orderRecycler = null;
    target.tv_yuanyin = null;
    target.tv_update_logistics = null;
    target.llt_logistics_information = null;
    target.tv_logistics_information = null;
    target.tv_logistics_information_code = null;
    target.mTvStockMoneyDetail = null;
    target.tv_goods_freight = null;
    target.tv_order_price_title = null;
    target.mTvPayActual = null;
    target.mTvOrderId = null;
    target.mTvFoundTime = null;
    target.mTvCheckTime = null;
    target.tv_return_order_id = null;
    target.tv_copy_return_order = null;
    target.rlt_have_address = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_address = null;
    target.lineZiTi = null;
    target.tvZiTi = null;
    target.ziTiRecycler = null;
    target.rlt_btn_logistics = null;
    target.btn_order_contact_suppliers = null;
    target.btn_order_cancel_apply = null;
    target.btn_order_return_goods = null;
    target.btn_order_go_return_goods = null;
    target.btn_order_pay_check_logistics = null;
    target.btn_order_delete = null;

    // Each stored view loses its listener before its reference is dropped, because the anonymous
    // listeners capture target and would otherwise keep the activity reachable from those views.
    view2131298373.setOnClickListener(null);
    view2131298373 = null;
    view2131301493.setOnClickListener(null);
    view2131301493 = null;
    view2131300884.setOnClickListener(null);
    view2131300884 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131301396.setOnClickListener(null);
    view2131301396 = null;
    view2131300883.setOnClickListener(null);
    view2131300883 = null;

    // Cleared last, so the guard above only trips once all fields and listeners have been
    // released.
    this.target = null;
  }
}
