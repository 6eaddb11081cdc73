/*
 * Binds the views of the refund-application detail screen to fields of the target activity and
 * wires five clickable views to that activity's single onClick handler. The constructor looks up
 * each id in the source view, casts the view to the field's type and stores it on the target. The
 * five clickable views are also kept here so that unbind can detach their listeners. unbind nulls
 * every target field, removes those listeners and then drops the target, so a second call throws.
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

/**
 * Generic over the activity type, so the same binding serves any subclass of it, because every
 * field is written through target.
 */
public class SpecifyRolesReturnsApplyDetailActivity_ViewBinding<T extends SpecifyRolesReturnsApplyDetailActivity> implements Unbinder {
  /**
   * unbind sets this to null and checks for null to detect a repeated call.
   */
  protected T target;

  /**
   * Holds the customer-service contact layout so unbind can remove its click listener; the other
   * four view fields below do the same for their own clickable views.
   */
  private View view2131298373;

  private View view2131296910;

  private View view2131299213;

  private View view2131299306;

  private View view2131296914;

  /**
   * Must run on the UI thread because it reads the view tree and installs listeners. Each required
   * lookup throws if source lacks the id, and a typed lookup also throws on the wrong view class,
   * so a layout missing any of these ids fails here rather than later.
   */
  @UiThread
  public SpecifyRolesReturnsApplyDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, between its lookup and the setup of its listener.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The description string only feeds the exception message raised when the id is missing, and
    // it names both the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service' and method 'onClick'");
    // castView checks the view already found against LinearLayout, so the view is looked up once
    // and is still typed for the field.
    target.llt_contact_customer_service = Utils.castView(view, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service'", LinearLayout.class);
    view2131298373 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onClick once. Every listener forwards the clicked view, which lets
    // onClick tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    // The id and the field name differ here: detail_refund_order_recyclerView fills
    // order_recyclerView, and the same kind of pairing appears for the warnMsg layout and the
    // reject images.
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
    // The id detail_refund_reason_recyclerView fills reject_img_recyclerView, so a rename on
    // either side must keep this pairing.
    target.reject_img_recyclerView = Utils.findRequiredViewAsType(source, R.id.detail_refund_reason_recyclerView, "field 'reject_img_recyclerView'", RecyclerView.class);
    target.detail_refund_order_number = Utils.findRequiredViewAsType(source, R.id.detail_refund_order_number, "field 'detail_refund_order_number'", TextView.class);
    target.detail_refund_order_total_all = Utils.findRequiredViewAsType(source, R.id.detail_refund_order_total_all, "field 'detail_refund_order_total_all'", TextView.class);
    target.detail_refund_order_predict_money = Utils.findRequiredViewAsType(source, R.id.detail_refund_order_predict_money, "field 'detail_refund_order_predict_money'", TextView.class);
    target.detail_refund_order_predict_money_title = Utils.findRequiredViewAsType(source, R.id.detail_refund_order_predict_money_title, "field 'detail_refund_order_predict_money_title'", TextView.class);
    target.detail_refund_order_give_money = Utils.findRequiredViewAsType(source, R.id.detail_refund_order_give_money, "field 'detail_refund_order_give_money'", TextView.class);
    target.give_moneyLayout = Utils.findRequiredViewAsType(source, R.id.give_moneyLayout, "field 'give_moneyLayout'", LinearLayout.class);
    target.detail_refund_order_apply_money = Utils.findRequiredViewAsType(source, R.id.detail_refund_order_apply_money, "field 'detail_refund_order_apply_money'", TextView.class);
    target.detail_refund_order_refundId = Utils.findRequiredViewAsType(source, R.id.detail_refund_order_refundId, "field 'detail_refund_order_refundId'", TextView.class);
    target.detail_refund_order_time = Utils.findRequiredViewAsType(source, R.id.detail_refund_order_time, "field 'detail_refund_order_time'", TextView.class);
    target.detail_refund_order_warnMsg = Utils.findRequiredViewAsType(source, R.id.detail_refund_order_warnMsg, "field 'detail_refund_order_warnMsg'", TextView.class);
    target.warnMsgLayout = Utils.findRequiredViewAsType(source, R.id.detail_refund_order_warnMsg_layout, "field 'warnMsgLayout'", LinearLayout.class);
    target.apply_people_layout = Utils.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", LinearLayout.class);
    target.apply_name_text = Utils.findRequiredViewAsType(source, R.id.apply_name_text, "field 'apply_name_text'", TextView.class);
    target.apply_ID_text = Utils.findRequiredViewAsType(source, R.id.apply_ID_text, "field 'apply_ID_text'", TextView.class);
    target.apply_img_1 = Utils.findRequiredViewAsType(source, R.id.apply_img_1, "field 'apply_img_1'", ImageView.class);
    target.apply_img_2 = Utils.findRequiredViewAsType(source, R.id.apply_img_2, "field 'apply_img_2'", ImageView.class);
    target.detail_refund_order_returns_reason = Utils.findRequiredViewAsType(source, R.id.detail_refund_order_returns_reason, "field 'detail_refund_order_returns_reason'", TextView.class);
    target.ka_apply_recyclerView = Utils.findRequiredViewAsType(source, R.id.ka_apply_recyclerView, "field 'ka_apply_recyclerView'", RecyclerView.class);
    target.shenshi_Layout = Utils.findRequiredViewAsType(source, R.id.shenshi_Layout, "field 'shenshi_Layout'", LinearLayout.class);
    target.shenshi_reason = Utils.findRequiredViewAsType(source, R.id.shenshi_reason, "field 'shenshi_reason'", TextView.class);
    target.shenshi_recyclerView = Utils.findRequiredViewAsType(source, R.id.shenshi_recyclerView, "field 'shenshi_recyclerView'", RecyclerView.class);
    target.ka_transfer_recyclerView = Utils.findRequiredViewAsType(source, R.id.ka_transfer_recyclerView, "field 'ka_transfer_recyclerView'", RecyclerView.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
    // Typed as RelativeLayout, unlike the two earlier clickable views, and likewise both stored on
    // the target and wired to onClick.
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
    // The back view and the copy view below are looked up only for their listeners and have no
    // field on the target, so unbind removes their listeners but nulls nothing for them.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_refund_order_copy_button, "method 'onClick'");
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of working on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the activity's references into the view tree; the back and copy
    // views are absent because they were never assigned to the target.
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
    target.detail_refund_order_number = null;
    target.detail_refund_order_total_all = null;
    target.detail_refund_order_predict_money = null;
    target.detail_refund_order_predict_money_title = null;
    target.detail_refund_order_give_money = null;
    target.give_moneyLayout = null;
    target.detail_refund_order_apply_money = null;
    target.detail_refund_order_refundId = null;
    target.detail_refund_order_time = null;
    target.detail_refund_order_warnMsg = null;
    target.warnMsgLayout = null;
    target.apply_people_layout = null;
    target.apply_name_text = null;
    target.apply_ID_text = null;
    target.apply_img_1 = null;
    target.apply_img_2 = null;
    target.detail_refund_order_returns_reason = null;
    target.ka_apply_recyclerView = null;
    target.shenshi_Layout = null;
    target.shenshi_reason = null;
    target.shenshi_recyclerView = null;
    target.ka_transfer_recyclerView = null;
    target.btnLayout = null;
    target.return_other_order_Layout = null;
    target.settlementView = null;

    // Each stored view is non-null here, because the constructor's required lookups would
    // otherwise have thrown; removing the listener drops that listener's captured reference to
    // target.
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

    // Cleared last so that the steps above still see the target and a later call hits the guard.
    this.target = null;
  }
}
