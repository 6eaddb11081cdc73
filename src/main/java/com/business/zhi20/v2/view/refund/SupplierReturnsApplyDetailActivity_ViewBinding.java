/*
 * Binds the refund detail screen's views to fields of the target activity and sends taps on five
 * of them to the activity's single onClick method. The constructor finds each view in source by
 * id, casts it to the field's type, and keeps every view that got a listener in a private field.
 * unbind reverses this: it nulls the target's view fields, detaches each kept listener and clears
 * target. Because target is cleared, unbind can run only once after construction, and a second
 * call throws.
 */
package com.business.zhi20.v2.view.refund;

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
import com.business.zhi20.v2.view.refund.coustomview.SettlementDetailsView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupplierReturnsApplyDetailActivity_ViewBinding<T extends SupplierReturnsApplyDetailActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are filled; it becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these five fields keeps a view that was given a click listener, so unbind can detach
   * it; views bound only as fields are not kept here.
   */
  private View view2131299306;

  private View view2131296910;

  private View view2131298373;

  private View view2131296914;

  private View view2131299213;

  /**
   * Every lookup is a required one, so a layout missing any of these ids, or holding a view of
   * another type, fails here instead of leaving a null field. target is final so the anonymous
   * listeners can capture it.
   */
  @UiThread
  public SupplierReturnsApplyDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The view is fetched once and serves both as a field and as a click source; the description
    // names both, so a lookup failure points at the field and at the method.
    view = Utils.findRequiredView(source, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service' and method 'onClick'");
    target.llt_contact_customer_service = Utils.castView(view, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service'", LinearLayout.class);
    view2131298373 = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so a fast
    // double tap triggers one action. Each listener forwards the tapped view, and onClick tells
    // the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.order_recyclerView = Utils.findRequiredViewAsType(source, R.id.detail_refund_order_recyclerView, "field 'order_recyclerView'", RecyclerView.class);
    target.iv_transation_status = Utils.findRequiredViewAsType(source, R.id.iv_transation_status, "field 'iv_transation_status'", ImageView.class);
    target.tv_transation_status = Utils.findRequiredViewAsType(source, R.id.tv_transation_status, "field 'tv_transation_status'", TextView.class);
    target.tv_transation_time = Utils.findRequiredViewAsType(source, R.id.tv_transation_time, "field 'tv_transation_time'", TextView.class);
    target.detail_refund_title = Utils.findRequiredViewAsType(source, R.id.detail_refund_title, "field 'detail_refund_title'", TextView.class);
    target.detail_refund_time = Utils.findRequiredViewAsType(source, R.id.detail_refund_time, "field 'detail_refund_time'", CountdownView.class);
    view = Utils.findRequiredView(source, R.id.detail_refund_check, "field 'detail_refund_check' and method 'onClick'");
    target.detail_refund_check = Utils.castView(view, R.id.detail_refund_check, "field 'detail_refund_check'", TextView.class);
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detail_refund_reason = Utils.findRequiredViewAsType(source, R.id.detail_refund_reason, "field 'detail_refund_reason'", TextView.class);
    target.reject_img_recyclerView = Utils.findRequiredViewAsType(source, R.id.detail_refund_reason_recyclerView, "field 'reject_img_recyclerView'", RecyclerView.class);
    target.detail_refund_order_apply_money = Utils.findRequiredViewAsType(source, R.id.detail_refund_order_apply_money, "field 'detail_refund_order_apply_money'", TextView.class);
    target.detail_refund_order_predict_money = Utils.findRequiredViewAsType(source, R.id.detail_refund_order_predict_money, "field 'detail_refund_order_predict_money'", TextView.class);
    target.detail_refund_order_predict_money_title = Utils.findRequiredViewAsType(source, R.id.detail_refund_order_predict_money_title, "field 'detail_refund_order_predict_money_title'", TextView.class);
    target.detail_refund_order_give_money = Utils.findRequiredViewAsType(source, R.id.detail_refund_order_give_money, "field 'detail_refund_order_give_money'", TextView.class);
    target.give_moneyLayout = Utils.findRequiredViewAsType(source, R.id.give_moneyLayout, "field 'give_moneyLayout'", LinearLayout.class);
    target.detail_refund_order_refundId = Utils.findRequiredViewAsType(source, R.id.detail_refund_order_refundId, "field 'detail_refund_order_refundId'", TextView.class);
    target.detail_refund_order_time = Utils.findRequiredViewAsType(source, R.id.detail_refund_order_time, "field 'detail_refund_order_time'", TextView.class);
    target.detail_refund_order_warnMsg = Utils.findRequiredViewAsType(source, R.id.detail_refund_order_warnMsg, "field 'detail_refund_order_warnMsg'", TextView.class);
    target.detail_refund_order_returns_reason = Utils.findRequiredViewAsType(source, R.id.detail_refund_order_returns_reason, "field 'detail_refund_order_returns_reason'", TextView.class);
    target.supplier_apply_img_recyclerView = Utils.findRequiredViewAsType(source, R.id.supplier_apply_recyclerView, "field 'supplier_apply_img_recyclerView'", RecyclerView.class);
    target.moneyLayout1 = Utils.findRequiredViewAsType(source, R.id.moneyLayout1, "field 'moneyLayout1'", LinearLayout.class);
    target.moneyLayout2 = Utils.findRequiredViewAsType(source, R.id.moneyLayout2, "field 'moneyLayout2'", LinearLayout.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.return_other_order_Layout, "field 'return_other_order_Layout' and method 'onClick'");
    target.return_other_order_Layout = Utils.castView(view, R.id.return_other_order_Layout, "field 'return_other_order_Layout'", RelativeLayout.class);
    view2131299213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.settlementView = Utils.findRequiredViewAsType(source, R.id.settlementView, "field 'settlementView'", SettlementDetailsView.class);
    // This id comes from the common library's resources rather than this module's, and the view is
    // bound only for its click, so the activity gets no field for it.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Also bound only for its click; the kept reference exists only so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.detail_refund_order_copy_button, "method 'onClick'");
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this version so this cleanup still happens.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields keeps the activity from holding views after its layout is gone; any code
    // that reads these fields after unbind sees null.
    target.mTvTitle = null;
    target.llt_contact_customer_service = null;
    target.refreshLayout = null;
    target.typeLayout = null;
    target.order_recyclerView = null;
    target.iv_transation_status = null;
    target.tv_transation_status = null;
    target.tv_transation_time = null;
    target.detail_refund_title = null;
    target.detail_refund_time = null;
    target.detail_refund_check = null;
    target.detail_refund_reason = null;
    target.reject_img_recyclerView = null;
    target.detail_refund_order_apply_money = null;
    target.detail_refund_order_predict_money = null;
    target.detail_refund_order_predict_money_title = null;
    target.detail_refund_order_give_money = null;
    target.give_moneyLayout = null;
    target.detail_refund_order_refundId = null;
    target.detail_refund_order_time = null;
    target.detail_refund_order_warnMsg = null;
    target.detail_refund_order_returns_reason = null;
    target.supplier_apply_img_recyclerView = null;
    target.moneyLayout1 = null;
    target.moneyLayout2 = null;
    target.btnLayout = null;
    target.return_other_order_Layout = null;
    target.settlementView = null;

    // Removing each listener drops the anonymous listener's reference to target, so these views no
    // longer reach the activity.
    view2131298373.setOnClickListener(null);
    view2131298373 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131299213.setOnClickListener(null);
    view2131299213 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;

    // Clearing target last marks this binding as spent for the check at the top.
    this.target = null;
  }
}
