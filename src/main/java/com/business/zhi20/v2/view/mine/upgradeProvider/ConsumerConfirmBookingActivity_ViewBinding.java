/*
 * Connects a ConsumerConfirmBookingActivity to the views of its booking layout. The constructor
 * resolves every required view by id into the activity's fields. Four views (confirm,
 * returnLayout, address manager and back) also get debounced click listeners, and all of them call
 * the activity's single onClick. unbind nulls the fields, detaches those four listeners and drops
 * the target. The target must not be used as bound after that, and a second unbind throws.
 */
package com.business.zhi20.v2.view.mine.upgradeProvider;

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
import com.business.zhi20.v2.view.home.PickupFreightShipmentView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class ConsumerConfirmBookingActivity_ViewBinding<T extends ConsumerConfirmBookingActivity>
    implements Unbinder {
  protected T target;

  /**
   * This and the next three fields keep the clickable views only so unbind can remove their
   * listeners. Where a view is also a target field, both refer to the same object.
   */
  private View tvConfirmCommitView;

  private View returnLayoutView;

  private View lltAddressManagerView;

  private View rltBackView;

  /**
   * Must run on the main thread after the layout is inflated. Butter Knife throws
   * IllegalStateException, quoting the description string, if an id is missing or a view is not of
   * the requested class. Binding stops at the first failure, and no listeners are attached past
   * that point.
   */
  @UiThread
  public ConsumerConfirmBookingActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.iv_top_title_line = Utils.findRequiredViewAsType(source, R.id.iv_top_title_line, "field 'iv_top_title_line'", ImageView.class);
    target.tv_stock_tips = Utils.findRequiredViewAsType(source, R.id.tv_stock_tips, "field 'tv_stock_tips'", TextView.class);
    target.mRlvConfirmBookingGood = Utils.findRequiredViewAsType(source, R.id.rlv_confirm_booking_good, "field 'mRlvConfirmBookingGood'", RecyclerView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // Bound by id: the field mTvTotalPrices receives the view with id tv_freight.
    target.mTvTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'mTvTotalPrices'", TextView.class);
    // One lookup serves two purposes. The view fills the field tv_fretv_confirm_commitight and
    // also receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm_commit, "field 'tv_fretv_confirm_commitight' and method 'onClick'");
    target.tv_fretv_confirm_commitight = Utils.castView(view, R.id.tv_confirm_commit, "field 'tv_fretv_confirm_commitight'", TextView.class);
    tvConfirmCommitView = view;
    // A repeat tap is ignored until the listener re-enables itself on the main thread, so a double
    // tap on confirm reaches onClick once. onClick must branch on v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPriceBalance = Utils.findRequiredViewAsType(source, R.id.tv_price_balance, "field 'mTvPriceBalance'", TextView.class);
    // The remark field is bound to the view with id etNoteInfo.
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.etNoteInfo, "field 'mEtRemark'", EditText.class);
    target.llt_discount_tishi = Utils.findRequiredViewAsType(source, R.id.llt_discount_tishi, "field 'llt_discount_tishi'", LinearLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    view = Utils.findRequiredView(source, R.id.returnLayout, "field 'returnLayout' and method 'onClick'");
    target.returnLayout = Utils.castView(view, R.id.returnLayout, "field 'returnLayout'", RelativeLayout.class);
    returnLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.setName = Utils.findRequiredViewAsType(source, R.id.setName, "field 'setName'", TextView.class);
    target.set_bottom_price = Utils.findRequiredViewAsType(source, R.id.set_bottom_price, "field 'set_bottom_price'", TextView.class);
    // The pickupShipmentLayout id must resolve to a PickupFreightShipmentView, or the type check
    // throws.
    target.freightShipmentView = Utils.findRequiredViewAsType(source, R.id.pickupShipmentLayout, "field 'freightShipmentView'", PickupFreightShipmentView.class);
    view = Utils.findRequiredView(source, R.id.llt_address_manager, "field 'llt_address_manager' and method 'onClick'");
    target.llt_address_manager = Utils.castView(view, R.id.llt_address_manager, "field 'llt_address_manager'", LinearLayout.class);
    lltAddressManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlt_have_address = Utils.findRequiredViewAsType(source, R.id.rlt_have_address, "field 'rlt_have_address'", RelativeLayout.class);
    target.rlt_no_address = Utils.findRequiredViewAsType(source, R.id.rlt_no_address, "field 'rlt_no_address'", RelativeLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // This back id comes from commonlib's R. It gets a listener but no target field.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    rltBackView = view;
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
    T target = this.target;
    // The target reference is cleared only as the last step, so calling unbind twice reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTitle = null;
    target.iv_top_title_line = null;
    target.tv_stock_tips = null;
    target.mRlvConfirmBookingGood = null;
    target.tv_price = null;
    target.mTvTotalPrices = null;
    target.tv_fretv_confirm_commitight = null;
    target.mTvPriceBalance = null;
    target.mEtRemark = null;
    target.llt_discount_tishi = null;
    target.typeLayout = null;
    target.returnLayout = null;
    target.setName = null;
    target.set_bottom_price = null;
    target.freightShipmentView = null;
    target.llt_address_manager = null;
    target.rlt_have_address = null;
    target.rlt_no_address = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_address = null;

    // Removing the listeners keeps the views from referencing the activity through the binding.
    tvConfirmCommitView.setOnClickListener(null);
    tvConfirmCommitView = null;
    returnLayoutView.setOnClickListener(null);
    returnLayoutView = null;
    lltAddressManagerView.setOnClickListener(null);
    lltAddressManagerView = null;
    rltBackView.setOnClickListener(null);
    rltBackView = null;

    // Clearing this last is what makes the check at the top reject later calls.
    this.target = null;
  }
}
