/*
 * Finds each required view of ReturnDetailActivity in the given source view, stores it in the
 * activity's fields, and routes clicks from six views to the activity's single onClick. unbind
 * later clears those same fields and listeners. The constructor runs once before unbind, and
 * unbind can run only once because it throws when target is already null. The clickable views are
 * also held in this object's own fields, since unbind needs them to detach the listeners.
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

import com.business.zhi20.v2.view.refund.coustomview.SettlementDetailsView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReturnDetailActivity_ViewBinding<T extends ReturnDetailActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Holds the detail_refund_check view so that unbind can remove its click listener.
   */
  private View view2131296910;

  /**
   * Same role for the detail_refund_complaint view.
   */
  private View view_detail_refund_complaint;

  /**
   * Same role for the llt_contact_customer_service view.
   */
  private View view2131298373;

  /**
   * Same role for the return_other_order_Layout view.
   */
  private View view2131299213;

  /**
   * Same role for the rlt_back view.
   */
  private View view2131299306;

  /**
   * Same role for the detail_refund_order_copy_button view.
   */
  private View view2131296914;

  /**
   * findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
   * from source or the view has another type. A layout that drops or changes any of these ids
   * therefore fails here at bind time rather than later on use.
   */
  @UiThread
  public ReturnDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This variable is reused for each clickable view: the view is found, cast into the activity's
    // field, then kept for unbind.
    View view;
    target.detail_refund_order_refundId = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.detail_refund_order_refundId, "field 'detail_refund_order_refundId'", TextView.class);
    target.detail_refund_order_totalNumber = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.detail_refund_order_totalNumber, "field 'detail_refund_order_totalNumber'", TextView.class);
    target.detail_refund_order_apply_money = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.detail_refund_order_apply_money, "field 'detail_refund_order_apply_money'", TextView.class);
    target.detail_refund_order_predict_money = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.detail_refund_order_predict_money, "field 'detail_refund_order_predict_money'", TextView.class);
    target.detail_refund_order_predict_money_title = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.detail_refund_order_predict_money_title, "field 'detail_refund_order_predict_money_title'", TextView.class);
    target.detail_refund_order_time = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.detail_refund_order_time, "field 'detail_refund_order_time'", TextView.class);
    target.detail_refund_order_returns_reason = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.detail_refund_order_returns_reason, "field 'detail_refund_order_returns_reason'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.detail_refund_title = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.detail_refund_title, "field 'detail_refund_title'", TextView.class);
    target.img_recyclerView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.detail_refund_img_recyclerView, "field 'img_recyclerView'", RecyclerView.class);
    // Field names differ from the ids here: reject_img_recyclerView binds
    // detail_refund_reason_recyclerView, while img_recyclerView and order_recyclerView bind ids
    // with the detail_refund_ prefix.
    target.reject_img_recyclerView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.detail_refund_reason_recyclerView, "field 'reject_img_recyclerView'", RecyclerView.class);
    target.order_recyclerView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.detail_refund_order_recyclerView, "field 'order_recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.detail_refund_check, "field 'detail_refund_check' and method 'onClick'");
    // castView throws IllegalStateException if the found view is not a TextView.
    target.detail_refund_check = Utils.castView(view, com.business.zhi20.v2.R.id.detail_refund_check, "field 'detail_refund_check'", TextView.class);
    view2131296910 = view;
    // DebouncingOnClickListener filters repeated taps before it forwards the clicked view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detail_refund_order_warnMsg = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.detail_refund_order_warnMsg, "field 'detail_refund_order_warnMsg'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.detail_refund_complaint, "field 'detail_refund_complaint' and method 'onClick'");
    target.detail_refund_complaint = Utils.castView(view, com.business.zhi20.v2.R.id.detail_refund_complaint, "field 'detail_refund_complaint'", TextView.class);
    view_detail_refund_complaint = view;
    // The same debounced forwarding. All six listeners call the one onClick, so the activity tells
    // them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.give_moneyLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.give_moneyLayout, "field 'give_moneyLayout'", LinearLayout.class);
    target.detail_refund_order_give_money = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.detail_refund_order_give_money, "field 'detail_refund_order_give_money'", TextView.class);
    target.detail_refund_people = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.detail_refund_people, "field 'detail_refund_people'", TextView.class);
    target.iv_transation_status = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.iv_transation_status, "field 'iv_transation_status'", ImageView.class);
    target.tv_transation_status = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_transation_status, "field 'tv_transation_status'", TextView.class);
    target.tv_transation_time = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_transation_time, "field 'tv_transation_time'", TextView.class);
    target.detail_refund_reason = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.detail_refund_reason, "field 'detail_refund_reason'", TextView.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.llt_contact_customer_service, "field 'llt_contact_customer_service' and method 'onClick'");
    target.llt_contact_customer_service = Utils.castView(view, com.business.zhi20.v2.R.id.llt_contact_customer_service, "field 'llt_contact_customer_service'", LinearLayout.class);
    view2131298373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.return_other_order_Layout, "field 'return_other_order_Layout' and method 'onClick'");
    target.return_other_order_Layout = Utils.castView(view, com.business.zhi20.v2.R.id.return_other_order_Layout, "field 'return_other_order_Layout'", RelativeLayout.class);
    view2131299213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // settlementView is the project's own view type, so a view with this id but another class
    // fails the type check.
    target.settlementView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.settlementView, "field 'settlementView'", SettlementDetailsView.class);
    // rlt_back and the copy button are looked up only for their click listener, and no activity
    // field receives them.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.detail_refund_order_copy_button, "method 'onClick'");
    view2131296914 = view;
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
    // A second call fails here because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields means the activity no longer holds these views after
    // unbind.
    target.detail_refund_order_refundId = null;
    target.detail_refund_order_totalNumber = null;
    target.detail_refund_order_apply_money = null;
    target.detail_refund_order_predict_money = null;
    target.detail_refund_order_predict_money_title = null;
    target.detail_refund_order_time = null;
    target.detail_refund_order_returns_reason = null;
    target.mTvTitle = null;
    target.detail_refund_title = null;
    target.img_recyclerView = null;
    target.reject_img_recyclerView = null;
    target.order_recyclerView = null;
    target.detail_refund_check = null;
    target.detail_refund_order_warnMsg = null;
    target.typeLayout = null;
    target.refreshLayout = null;
    target.btnLayout = null;
    target.detail_refund_complaint = null;
    target.give_moneyLayout = null;
    target.detail_refund_order_give_money = null;
    target.detail_refund_people = null;
    target.iv_transation_status = null;
    target.tv_transation_status = null;
    target.tv_transation_time = null;
    target.detail_refund_reason = null;
    target.llt_contact_customer_service = null;
    target.return_other_order_Layout = null;
    target.settlementView = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view_detail_refund_complaint.setOnClickListener(null);
    view_detail_refund_complaint = null;
    view2131298373.setOnClickListener(null);
    view2131298373 = null;
    view2131299213.setOnClickListener(null);
    view2131299213 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;

    // Cleared last, because the null check at the top depends on it.
    this.target = null;
  }
}
