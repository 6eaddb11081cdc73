/*
 * Binds the views of MyDeliverOrderDetailActivity's layout into its fields and connects three
 * clickable views to the activity's single onClick method, then undoes all of it in unbind. The
 * constructor looks up each view by id inside source; a missing view or one of the wrong type
 * fails at once with a message naming the field. The three clickable views are also kept in fields
 * of this class so unbind can detach their listeners. unbind may run only once, because it leaves
 * target null and a second call throws.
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

import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.textdrawablelibrary.TextViewDrawable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDeliverOrderDetailActivity_ViewBinding<T extends MyDeliverOrderDetailActivity> implements Unbinder {
  /**
   * Non-null from the constructor until unbind, and unbind uses null here to detect a second call.
   */
  protected T target;

  /**
   * Holds the contact-customer-service view so unbind can remove its listener.
   */
  private View view2131298373;

  /**
   * Holds the modify-address view so unbind can remove its listener.
   */
  private View view_tv_modify_address;

  /**
   * Holds the back view, which has a listener but no field on the activity.
   */
  private View view2131299306;

  @UiThread
  public MyDeliverOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field assignment and a click listener.
    View view;
    target.orderRecycler = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.order_Recycler, "field 'orderRecycler'", RecyclerView.class);
    // The lookup and the cast are split so the same view object can be kept for the listener; the
    // description names both the field and the method so a failure points to both.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.llt_contact_customer_service, "field 'llt_contact_customer_service' and method 'onClick'");
    target.llt_contact_customer_service = Utils.castView(view, com.business.zhi20.v2.R.id.llt_contact_customer_service, "field 'llt_contact_customer_service'", LinearLayout.class);
    view2131298373 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same onClick, so the activity has to tell them apart
        // by view id.
        target.onClick(p0);
      }
    });
    target.rlt_order_info = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.rlt_order_info, "field 'rlt_order_info'", RelativeLayout.class);
    target.rlv_order_info = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.rlv_order_info, "field 'rlv_order_info'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_address, "field 'tv_address'", TextView.class);
    // Same two-step pattern as the customer-service view, for the modify-address text.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_modify_address, "field 'tvModifyAddress' and method 'onClick'");
    target.tvModifyAddress = Utils.castView(view, com.business.zhi20.v2.R.id.tv_modify_address, "field 'tvModifyAddress'", TextView.class);
    view_tv_modify_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_logistics_type = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_logistics_type, "field 'tv_logistics_type'", TextView.class);
    target.tv_order_prompt = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_order_prompt, "field 'tv_order_prompt'", TextView.class);
    target.tv_goods_freight = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_goods_freight, "field 'tv_goods_freight'", TextView.class);
    // The field and id names differ here and on several lines below, so a layout id rename must be
    // matched in these id references, not in the field names.
    target.right_iv_click = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.img_right_iv_click, "field 'right_iv_click'", ImageView.class);
    target.tv_goods_version = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_goods_version, "field 'tv_goods_version'", TextView.class);
    target.shippingTipsText = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.shippingTips, "field 'shippingTipsText'", TextView.class);
    target.mIvTransationStatus = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.iv_transation_status, "field 'mIvTransationStatus'", ImageView.class);
    target.mTvTransationStatus = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_transation_status, "field 'mTvTransationStatus'", TextView.class);
    target.lineShenHeShiBai = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.line_shenheshibai, "field 'lineShenHeShiBai'", LinearLayout.class);
    target.tvYuanYin = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_yuanyin, "field 'tvYuanYin'", TextViewDrawable.class);
    target.lineZiTi = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.line_ziji, "field 'lineZiTi'", LinearLayout.class);
    target.tvZiTi = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_ziji, "field 'tvZiTi'", TextView.class);
    target.ziTiRecycler = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.ziji_recycler, "field 'ziTiRecycler'", RecyclerView.class);
    target.mTvStockMoneyDetail = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_goods_price, "field 'mTvStockMoneyDetail'", TextView.class);
    target.mTvPayActual = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_order_price, "field 'mTvPayActual'", TextView.class);
    target.mTvTransationTime = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_transation_time, "field 'mTvTransationTime'", TextView.class);
    target.rlt_reasonLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.rlt_reasonLayout, "field 'rlt_reasonLayout'", RelativeLayout.class);
    target.rlt_reason_text = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.rlt_reason_text, "field 'rlt_reason_text'", TextView.class);
    target.rlv_bottom_button = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.rlv_bottom_button, "field 'rlv_bottom_button'", RecyclerView.class);
    target.rlt_btn_logistics = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.rlt_btn_logistics, "field 'rlt_btn_logistics'", LinearLayout.class);
    target.tv_goods_price_title = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_goods_price_title, "field 'tv_goods_price_title'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.line_pick_up_version_select = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.line_pick_up_version_select, "field 'line_pick_up_version_select'", LinearLayout.class);
    target.rlt_have_address = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.rlt_have_address, "field 'rlt_have_address'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type in the layout is accepted.
    target.priceLayout = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.priceLayout, "field 'priceLayout'");
    target.pick_up_detail_smart = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.pick_up_detail_smart, "field 'pick_up_detail_smart'", SmartRefreshLayout.class);
    target.goodLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.goods_layout, "field 'goodLayout'", LinearLayout.class);
    // The back view comes from the common library's resources and is bound only for its click,
    // with no field on the activity.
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field drops the activity's references to the layout's views.
    target.orderRecycler = null;
    target.llt_contact_customer_service = null;
    target.rlt_order_info = null;
    target.rlv_order_info = null;
    target.mTvTitle = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_address = null;
    target.tvModifyAddress = null;
    target.tv_logistics_type = null;
    target.tv_order_prompt = null;
    target.tv_goods_freight = null;
    target.right_iv_click = null;
    target.tv_goods_version = null;
    target.shippingTipsText = null;
    target.mIvTransationStatus = null;
    target.mTvTransationStatus = null;
    target.lineShenHeShiBai = null;
    target.tvYuanYin = null;
    target.lineZiTi = null;
    target.tvZiTi = null;
    target.ziTiRecycler = null;
    target.mTvStockMoneyDetail = null;
    target.mTvPayActual = null;
    target.mTvTransationTime = null;
    target.rlt_reasonLayout = null;
    target.rlt_reason_text = null;
    target.rlv_bottom_button = null;
    target.rlt_btn_logistics = null;
    target.tv_goods_price_title = null;
    target.typeLayout = null;
    target.line_pick_up_version_select = null;
    target.rlt_have_address = null;
    target.priceLayout = null;
    target.pick_up_detail_smart = null;
    target.goodLayout = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable; these fields are set in the constructor, so they are non-null on the first
    // unbind.
    view2131298373.setOnClickListener(null);
    view2131298373 = null;
    view_tv_modify_address.setOnClickListener(null);
    view_tv_modify_address = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    // Marks this binding as cleared for the guard above.
    this.target = null;
  }
}
