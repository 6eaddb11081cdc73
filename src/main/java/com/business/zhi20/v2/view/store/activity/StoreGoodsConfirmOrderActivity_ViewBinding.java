/*
 * Connects StoreGoodsConfirmOrderActivity's view fields to views in its layout and sends clicks on
 * five views to the activity's OnClick. The constructor looks up each required view by id inside
 * source and casts it to the field's type. It fails with a message naming the field if a view is
 * missing or has the wrong type. The clickable views are also stored in fields of this object so
 * unbind can detach their listeners. unbind clears every bound field, then the listeners, then the
 * target, and a second call throws IllegalStateException.
 */
package com.business.zhi20.v2.view.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class StoreGoodsConfirmOrderActivity_ViewBinding<T extends StoreGoodsConfirmOrderActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener. The same holds for the four fields
   * below.
   */
  private View view2131300860;

  private View view2131298344;

  private View view2131299760;

  private View view2131299306;

  private View view2131299343;

  /**
   * The annotation marks this for the UI thread. All lookups search within source, so the
   * activity's fields point into that view tree only.
   */
  @UiThread
  public StoreGoodsConfirmOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlvMaterialGoodsDeliver = Utils.findRequiredViewAsType(source, R.id.rlv_material_goods_deliver, "field 'mRlvMaterialGoodsDeliver'", RecyclerView.class);
    target.rlt_have_address = Utils.findRequiredViewAsType(source, R.id.rlt_have_address, "field 'rlt_have_address'", RelativeLayout.class);
    target.rlt_no_address = Utils.findRequiredViewAsType(source, R.id.rlt_no_address, "field 'rlt_no_address'", RelativeLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.etNoteInfo = Utils.findRequiredViewAsType(source, R.id.etNoteInfo, "field 'etNoteInfo'", EditText.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_freight = Utils.findRequiredViewAsType(source, R.id.tv_goods_freight, "field 'tv_goods_freight'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    // A view that is both a field and a click target is looked up once. It is cast into the field,
    // stored for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm_commit, "field 'tv_confirm_commit' and method 'OnClick'");
    target.tv_confirm_commit = Utils.castView(view, R.id.tv_confirm_commit, "field 'tv_confirm_commit'", TextView.class);
    view2131300860 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks. All five targets pass the
    // clicked view to the same OnClick, so the activity must tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.llt_discount_tishi = Utils.findRequiredViewAsType(source, R.id.llt_discount_tishi, "field 'llt_discount_tishi'", LinearLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.rlt_discount_freight = Utils.findRequiredViewAsType(source, R.id.rlt_discount_freight, "field 'rlt_discount_freight'", RelativeLayout.class);
    target.tv_discount_freight_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_freight_price, "field 'tv_discount_freight_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llt_address_manager, "field 'addressLayout' and method 'OnClick'");
    target.addressLayout = Utils.castView(view, R.id.llt_address_manager, "field 'addressLayout'", LinearLayout.class);
    view2131298344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.rlt_preferential_reduction = Utils.findRequiredViewAsType(source, R.id.rlt_preferential_reduction, "field 'rlt_preferential_reduction'", RelativeLayout.class);
    target.tv_preferential_reduction_price = Utils.findRequiredViewAsType(source, R.id.tv_preferential_reduction_price, "field 'tv_preferential_reduction_price'", TextView.class);
    // layoutTip and tvTip use ids from the common library's resource class, while tipIcon uses
    // this app's ids. Each must still be found inside source, or the constructor throws.
    target.layoutTip = Utils.findRequiredView(source, com.example.commonlib.R.id.layoutTip, "field 'layoutTip'");
    target.tipIcon = Utils.findRequiredView(source, R.id.imgIcon, "field 'tipIcon'");
    target.tvTip = Utils.findRequiredViewAsType(source, com.example.commonlib.R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tv_logistics_type = Utils.findRequiredViewAsType(source, R.id.tv_logistics_type, "field 'tv_logistics_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.staging_layout, "field 'stagingLayout' and method 'OnClick'");
    target.stagingLayout = Utils.castView(view, R.id.staging_layout, "field 'stagingLayout'", RelativeLayout.class);
    view2131299760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // These staging views are plain fields with no click handling; only stagingLayout above
    // receives clicks.
    target.stagingTime = Utils.findRequiredViewAsType(source, R.id.staging_time, "field 'stagingTime'", TextView.class);
    target.stagingTitle = Utils.findRequiredViewAsType(source, R.id.staging_title, "field 'stagingTitle'", TextView.class);
    target.stagingRightText = Utils.findRequiredViewAsType(source, R.id.staging_rightText, "field 'stagingRightText'", TextView.class);
    target.goodTzLayout = Utils.findRequiredViewAsType(source, R.id.goodTzLayout, "field 'goodTzLayout'", LinearLayout.class);
    target.tzLayout = Utils.findRequiredViewAsType(source, R.id.tzLayout, "field 'tzLayout'", LinearLayout.class);
    target.tzLayout2 = Utils.findRequiredViewAsType(source, R.id.tzLayout2, "field 'tzLayout2'", LinearLayout.class);
    target.setName = Utils.findRequiredViewAsType(source, R.id.setName, "field 'setName'", TextView.class);
    target.set_bottom_price = Utils.findRequiredViewAsType(source, R.id.set_bottom_price, "field 'set_bottom_price'", TextView.class);
    // The field name and the id differ here; the lookup uses R.id.purchaseAddView.
    target.purchaseAddLayout = Utils.findRequiredViewAsType(source, R.id.purchaseAddView, "field 'purchaseAddLayout'", LinearLayout.class);
    target.purchaseRecyclerView = Utils.findRequiredViewAsType(source, R.id.purchaseRecyclerView, "field 'purchaseRecyclerView'", RecyclerView.class);
    // The back view and the logistics-type view are click targets only; no activity field receives
    // them.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'OnClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // The last of the five click targets. Each stored view here needs a matching listener removal
    // in unbind.
    view = Utils.findRequiredView(source, R.id.rlt_logistics_type, "method 'OnClick'");
    view2131299343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  /**
   * Order matters. target is read and checked first, then fields and listeners are cleared, and
   * target is set to null last so a second call fails the check. The annotation requires any
   * override to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor set, so the activity no longer holds views from this
    // layout.
    target.mTvTitle = null;
    target.mRlvMaterialGoodsDeliver = null;
    target.rlt_have_address = null;
    target.rlt_no_address = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_address = null;
    target.etNoteInfo = null;
    target.tv_goods_price = null;
    target.tv_goods_freight = null;
    target.tv_order_price = null;
    target.tv_price = null;
    target.tv_freight = null;
    target.tv_confirm_commit = null;
    target.llt_discount_tishi = null;
    target.typeLayout = null;
    target.rlt_discount_freight = null;
    target.tv_discount_freight_price = null;
    target.addressLayout = null;
    target.rlt_preferential_reduction = null;
    target.tv_preferential_reduction_price = null;
    target.layoutTip = null;
    target.tipIcon = null;
    target.tvTip = null;
    target.tv_logistics_type = null;
    target.stagingLayout = null;
    target.stagingTime = null;
    target.stagingTitle = null;
    target.stagingRightText = null;
    target.goodTzLayout = null;
    target.tzLayout = null;
    target.tzLayout2 = null;
    target.setName = null;
    target.set_bottom_price = null;
    target.purchaseAddLayout = null;
    target.purchaseRecyclerView = null;

    // Removing the listeners drops the anonymous listeners, which capture target, so these views
    // no longer reach the activity through them.
    view2131300860.setOnClickListener(null);
    view2131300860 = null;
    view2131298344.setOnClickListener(null);
    view2131298344 = null;
    view2131299760.setOnClickListener(null);
    view2131299760 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131299343.setOnClickListener(null);
    view2131299343 = null;

    // Done last, so the null check at the top catches any later call.
    this.target = null;
  }
}
