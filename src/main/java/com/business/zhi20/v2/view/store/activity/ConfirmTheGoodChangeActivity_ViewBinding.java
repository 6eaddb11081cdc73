/*
 * Copies the views of the confirm-change screen into fields of a ConfirmTheGoodChangeActivity and
 * sends clicks on four of them to the activity's onClick, and unbind undoes both. The constructor
 * looks up each id in the source view through ButterKnife's Utils helpers and assigns the result
 * to the target. These helpers throw if a required view is missing or has the wrong type. The four
 * clickable views are also kept in private fields so that unbind can detach their listeners. Build
 * the binding once and call unbind once, because a second unbind throws IllegalStateException.
 */
package com.business.zhi20.v2.view.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ConfirmTheGoodChangeActivity_ViewBinding<T extends ConfirmTheGoodChangeActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the commit view's click listener. The three view fields below
   * do the same for their own views.
   */
  private View viewTvConfirmCommit;

  private View viewRltBack;

  private View viewLltAddressManager;

  private View viewRltLogisticsType;

  @UiThread
  public ConfirmTheGoodChangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, whether or not it also fills a field.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.iv_goods_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'iv_goods_icon'", ImageView.class);
    target.iv_goods_name = Utils.findRequiredViewAsType(source, R.id.iv_goods_name, "field 'iv_goods_name'", TextView.class);
    target.tv_goods_content = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'tv_goods_content'", TextView.class);
    target.tv_total_number = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tv_total_number'", TextView.class);
    // Looked up as a plain View first so that the same reference can be cast for the field and can
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm_commit, "field 'tv_confirm_commit' and method 'onClick'");
    target.tv_confirm_commit = Utils.castView(view, R.id.tv_confirm_commit, "field 'tv_confirm_commit'", TextView.class);
    viewTvConfirmCommit = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before its re-enable step runs
    // on the main thread, so a quick double tap on commit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share target.onClick, which has to tell them apart by the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    target.llt_change_number = Utils.findRequiredViewAsType(source, R.id.llt_change_number, "field 'llt_change_number'", LinearLayout.class);
    target.rlt_reduce = Utils.findRequiredViewAsType(source, R.id.rlt_reduce, "field 'rlt_reduce'", RelativeLayout.class);
    target.rlt_increase = Utils.findRequiredViewAsType(source, R.id.rlt_increase, "field 'rlt_increase'", RelativeLayout.class);
    target.tv_reduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tv_reduce'", TextView.class);
    target.tvAdd1s = Utils.findRequiredViewAsType(source, R.id.tvAdd1, "field 'tvAdd1s'", TextView.class);
    target.tvAdd2s = Utils.findRequiredViewAsType(source, R.id.tvAdd2, "field 'tvAdd2s'", TextView.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.tv_consumption_of_pay_num = Utils.findRequiredViewAsType(source, R.id.tv_consumption_of_pay_num, "field 'tv_consumption_of_pay_num'", TextView.class);
    target.tv_freight_num = Utils.findRequiredViewAsType(source, R.id.tv_freight_num, "field 'tv_freight_num'", TextView.class);
    target.tv_consumption_of_inventory_num = Utils.findRequiredViewAsType(source, R.id.tv_consumption_of_inventory_num, "field 'tv_consumption_of_inventory_num'", TextView.class);
    target.tv_remaining_num = Utils.findRequiredViewAsType(source, R.id.tv_remaining_num, "field 'tv_remaining_num'", TextView.class);
    // The class passed here must match the view's real type in the layout, which is a
    // LinearLayout, or the lookup throws.
    target.rlt_inventoryGood_type = Utils.findRequiredViewAsType(source, R.id.rlt_inventoryGood_type, "field 'rlt_inventoryGood_type'", LinearLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_freight_title = Utils.findRequiredViewAsType(source, R.id.tv_freight_title, "field 'tv_freight_title'", TextView.class);
    target.tv_discount_tishi = Utils.findRequiredViewAsType(source, R.id.tv_discount_tishi, "field 'tv_discount_tishi'", TextView.class);
    target.rlt_have_address = Utils.findRequiredViewAsType(source, R.id.rlt_have_address, "field 'rlt_have_address'", RelativeLayout.class);
    target.rlt_no_address = Utils.findRequiredViewAsType(source, R.id.rlt_no_address, "field 'rlt_no_address'", RelativeLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.priceLayout = Utils.findRequiredView(source, R.id.priceLayout, "field 'priceLayout'");
    target.tv_logistics_type = Utils.findRequiredViewAsType(source, R.id.tv_logistics_type, "field 'tv_logistics_type'", TextView.class);
    target.tv_logistics_title = Utils.findRequiredViewAsType(source, R.id.tv_logistics_title, "field 'tv_logistics_title'", TextView.class);
    target.tv_address_balance = Utils.findRequiredViewAsType(source, R.id.tv_address_balance, "field 'tv_address_balance'", TextView.class);
    // The back button's id comes from the shared library's R class, not this module's. It fills no
    // field and only receives the click listener.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    viewRltBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_address_manager, "method 'onClick'");
    viewLltAddressManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_logistics_type, "method 'onClick'");
    viewRltLogisticsType = view;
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
    // Reads target into a local first so that the null check and all the clearing act on one
    // reference.
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null drops the activity's references to the views of this layout.
    target.mTvTitle = null;
    target.refreshLayout = null;
    target.typeLayout = null;
    target.iv_goods_icon = null;
    target.iv_goods_name = null;
    target.tv_goods_content = null;
    target.tv_total_number = null;
    target.tv_confirm_commit = null;
    target.llt_change_number = null;
    target.rlt_reduce = null;
    target.rlt_increase = null;
    target.tv_reduce = null;
    target.tvAdd1s = null;
    target.tvAdd2s = null;
    target.et_number = null;
    target.tv_consumption_of_pay_num = null;
    target.tv_freight_num = null;
    target.tv_consumption_of_inventory_num = null;
    target.tv_remaining_num = null;
    target.rlt_inventoryGood_type = null;
    target.tv_price = null;
    target.tv_freight = null;
    target.tv_freight_title = null;
    target.tv_discount_tishi = null;
    target.rlt_have_address = null;
    target.rlt_no_address = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_address = null;
    target.priceLayout = null;
    target.tv_logistics_type = null;
    target.tv_logistics_title = null;
    target.tv_address_balance = null;

    // Listeners are removed before the view references are dropped, so the views stop holding the
    // anonymous listeners that capture the target.
    viewTvConfirmCommit.setOnClickListener(null);
    viewTvConfirmCommit = null;
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    viewLltAddressManager.setOnClickListener(null);
    viewLltAddressManager = null;
    viewRltLogisticsType.setOnClickListener(null);
    viewRltLogisticsType = null;

    // Cleared last. This null is the marker that the check at the top relies on.
    this.target = null;
  }
}
