/*
 * Binds the make-sure-order screen's views to the activity. These include a refresh layout, a
 * contact list, a buy-count input, coupon rows, and quantity reduce and increase rows. Six views
 * are made clickable, and each one forwards to the activity's single onClick(View). Three of those
 * clickables, the back, reduce and increase rows, are never stored on the activity; only this
 * binding keeps them, so it can detach them later. unbind clears fields and listeners and must
 * follow the constructor exactly once.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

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
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EdMakeSureOrderActivity_ViewBinding<T extends EdMakeSureOrderActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value to reject a repeated call.
   */
  protected T target;

  /**
   * Each of these six fields holds one clickable view, so unbind can remove its listener.
   */
  private View lltContactCustomerServiceView;

  private View tvConfirmCommitView;

  private View couponLayoutView;

  private View rltBackView;

  private View rltReduceView;

  private View rltIncreaseView;

  @UiThread
  public EdMakeSureOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.make_order_smartrefreshlsyout = Utils.findRequiredViewAsType(source, R.id.make_order_smartrefreshlsyout, "field 'make_order_smartrefreshlsyout'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service' and method 'onClick'");
    target.llt_contact_customer_service = Utils.castView(view, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service'", LinearLayout.class);
    lltContactCustomerServiceView = view;
    // This and the other five listeners all call the same target.onClick. onClick must therefore
    // branch on v.getId(); for example, a tap on the increase row arrives with R.id.rlt_increase.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_make_title = Utils.findRequiredViewAsType(source, R.id.tv_make_title, "field 'tv_make_title'", TextView.class);
    target.tv_make_time = Utils.findRequiredViewAsType(source, R.id.tv_make_time, "field 'tv_make_time'", TextView.class);
    // Several field names differ from their ids: recyclerView uses rlv_make_sure_order_contact,
    // iv_goods uses iv_goods_icon, and tv_course_title uses iv_goods_name. A layout change must
    // update the id, not the field name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_make_sure_order_contact, "field 'recyclerView'", RecyclerView.class);
    target.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'iv_goods'", ImageView.class);
    target.tv_course_title = Utils.findRequiredViewAsType(source, R.id.iv_goods_name, "field 'tv_course_title'", TextView.class);
    // tv_course_price is bound to tv_goods_content, and tv_course_number to tv_goods_number.
    target.tv_course_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'tv_course_price'", TextView.class);
    target.tv_course_number = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tv_course_number'", TextView.class);
    target.tv_total_number = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tv_total_number'", TextView.class);
    // The buy-count EditText lives at et_number. tv_course_price_bottom maps to tv_freight, and
    // tv_buy_count to tv_discount_tishi.
    target.et_buy_count = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_buy_count'", EditText.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_course_price_bottom = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_course_price_bottom'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_buy_count = Utils.findRequiredViewAsType(source, R.id.tv_discount_tishi, "field 'tv_buy_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_commit, "field 'tv_confirm_commit' and method 'onClick'");
    target.tv_confirm_commit = Utils.castView(view, R.id.tv_confirm_commit, "field 'tv_confirm_commit'", TextView.class);
    tvConfirmCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.tvRemainingTicketId = Utils.findRequiredViewAsType(source, R.id.tv_remaining_ticket_id, "field 'tvRemainingTicketId'", TextView.class);
    // The coupon row's id is couponLayout, while its field is rlt_coupon.
    view = Utils.findRequiredView(source, R.id.couponLayout, "field 'rlt_coupon' and method 'onClick'");
    target.rlt_coupon = Utils.castView(view, R.id.couponLayout, "field 'rlt_coupon'", RelativeLayout.class);
    couponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_couponName = Utils.findRequiredViewAsType(source, R.id.couponName, "field 'tv_couponName'", TextView.class);
    target.tv_couponNumber = Utils.findRequiredViewAsType(source, R.id.couponNumber, "field 'tv_couponNumber'", TextView.class);
    target.tv_couponMoney = Utils.findRequiredViewAsType(source, R.id.couponMoney, "field 'tv_couponMoney'", TextView.class);
    // The back row's id is taken from commonlib R; all other ids here use the imported v2 R. Only
    // a listener is attached, because the activity has no field for this view.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The reduce and increase rows are likewise listener-only, and the activity reaches them
    // solely through onClick.
    view = Utils.findRequiredView(source, R.id.rlt_reduce, "method 'onClick'");
    rltReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_increase, "method 'onClick'");
    rltIncreaseView = view;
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
    // The local copy lets the guard and the clearing below work on one reference while this.target
    // is still set.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling every bound field drops the activity's references into the view hierarchy.
    target.make_order_smartrefreshlsyout = null;
    target.tv_title = null;
    target.llt_contact_customer_service = null;
    target.tv_make_title = null;
    target.tv_make_time = null;
    target.recyclerView = null;
    target.iv_goods = null;
    target.tv_course_title = null;
    target.tv_course_price = null;
    target.tv_course_number = null;
    target.tv_total_number = null;
    target.et_buy_count = null;
    target.tv_price = null;
    target.tv_course_price_bottom = null;
    target.tv_discount = null;
    target.tv_buy_count = null;
    target.tv_confirm_commit = null;
    target.typeLayout = null;
    target.tvRemainingTicketId = null;
    target.rlt_coupon = null;
    target.tv_couponName = null;
    target.tv_couponNumber = null;
    target.tv_couponMoney = null;

    // Each stored view still holds a listener that captured target, so every listener is detached
    // before the reference to its view is dropped.
    lltContactCustomerServiceView.setOnClickListener(null);
    lltContactCustomerServiceView = null;
    tvConfirmCommitView.setOnClickListener(null);
    tvConfirmCommitView = null;
    couponLayoutView.setOnClickListener(null);
    couponLayoutView = null;
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    rltReduceView.setOnClickListener(null);
    rltReduceView = null;
    rltIncreaseView.setOnClickListener(null);
    rltIncreaseView = null;

    // Done last, after all six views are released, so any later call fails the guard above.
    this.target = null;
  }
}
