/*
 * Binds the views of the replacement order detail screen to fields of its target activity and
 * sends clicks on two views to the activity's onClick. The constructor looks up every view in the
 * given source, fills the target's fields and keeps the two clickable views in private fields.
 * Later, unbind nulls each bound field on the target and removes those two listeners. The
 * constructor must run on the UI thread before the activity reads any bound field, and unbind may
 * run only once per binding.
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

public class ApplyReplaceOrderDetailActivity_ViewBinding<T extends ApplyReplaceOrderDetailActivity> implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  protected T target;

  /**
   * Holds the customer service row only so unbind can remove its click listener.
   */
  private View view2131298373;

  /**
   * Holds the back button, which has no field on the target and is kept only so its listener can
   * be removed.
   */
  private View view2131299306;

  @UiThread
  public ApplyReplaceOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if the view is missing from the layout or has another type; the
    // quoted text names the field in that error message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.apply_replace_detail_order_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The customer service row is both a field and a click target, so it is found once as a plain
    // View, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service' and method 'onClick'");
    target.llt_contact_customer_service = Utils.castView(view, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service'", LinearLayout.class);
    view2131298373 = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // reaches onClick once; the activity tells its click targets apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvTransationStatus = Utils.findRequiredViewAsType(source, R.id.iv_transation_status, "field 'mIvTransationStatus'", ImageView.class);
    target.mTvTransationStatus = Utils.findRequiredViewAsType(source, R.id.tv_transation_status, "field 'mTvTransationStatus'", TextView.class);
    target.tvTransationTime = Utils.findRequiredViewAsType(source, R.id.tv_transation_time, "field 'tvTransationTime'", TextView.class);
    target.rlt_order_Recycler = Utils.findRequiredViewAsType(source, R.id.rlt_order_Recycler, "field 'rlt_order_Recycler'", RelativeLayout.class);
    target.orderRecycler = Utils.findRequiredViewAsType(source, R.id.order_Recycler, "field 'orderRecycler'", RecyclerView.class);
    target.rlv_order_info = Utils.findRequiredViewAsType(source, R.id.rlv_order_info, "field 'rlv_order_info'", RecyclerView.class);
    target.rlt_have_address = Utils.findRequiredViewAsType(source, R.id.rlt_have_address, "field 'rlt_have_address'", LinearLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.llt_logistics_info = Utils.findRequiredViewAsType(source, R.id.llt_logistics_info, "field 'llt_logistics_info'", LinearLayout.class);
    target.tv_logistics_name = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tv_logistics_name'", TextView.class);
    target.rlv_logistics_info = Utils.findRequiredViewAsType(source, R.id.rlv_logistics_info, "field 'rlv_logistics_info'", RecyclerView.class);
    target.line_apply_reason = Utils.findRequiredViewAsType(source, R.id.line_apply_reason, "field 'line_apply_reason'", LinearLayout.class);
    target.tv_apply_reason = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'tv_apply_reason'", TextView.class);
    target.ziTiRecycler = Utils.findRequiredViewAsType(source, R.id.ziji_recycler, "field 'ziTiRecycler'", RecyclerView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.rlt_btn_logistics = Utils.findRequiredViewAsType(source, R.id.rlt_btn_logistics, "field 'rlt_btn_logistics'", RelativeLayout.class);
    target.rlv_bottom_button = Utils.findRequiredViewAsType(source, R.id.rlv_bottom_button, "field 'rlv_bottom_button'", RecyclerView.class);
    // Bound as a plain View with no cast, so the layout may use any View type for this id.
    target.priceLayout = Utils.findRequiredView(source, R.id.priceLayout, "field 'priceLayout'");
    target.tv_logistics_type = Utils.findRequiredViewAsType(source, R.id.tv_logistics_type, "field 'tv_logistics_type'", TextView.class);
    // This id comes from the common library's resources, so the shared title bar included in this
    // layout must contain it or binding fails here.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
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
    // A second unbind finds target already null and fails here instead of calling
    // setOnClickListener on the cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.mTvTitle = null;
    target.llt_contact_customer_service = null;
    target.mIvTransationStatus = null;
    target.mTvTransationStatus = null;
    target.tvTransationTime = null;
    target.rlt_order_Recycler = null;
    target.orderRecycler = null;
    target.rlv_order_info = null;
    target.rlt_have_address = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_address = null;
    target.llt_logistics_info = null;
    target.tv_logistics_name = null;
    target.rlv_logistics_info = null;
    target.line_apply_reason = null;
    target.tv_apply_reason = null;
    target.ziTiRecycler = null;
    target.typeLayout = null;
    target.rlt_btn_logistics = null;
    target.rlv_bottom_button = null;
    target.priceLayout = null;
    target.tv_logistics_type = null;

    // Removing the listeners also drops the anonymous listener objects, each of which holds the
    // target activity.
    view2131298373.setOnClickListener(null);
    view2131298373 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    // Cleared last, so the check at the top marks this binding as used up.
    this.target = null;
  }
}
