/*
 * Binds an InventoryConfirmationPickupActivity to its layout with ButterKnife. The constructor
 * fills the activity's fields for the address block, the staging row, the freight and price texts,
 * the note input, the confirm button and the multi-state layout. It also attaches listeners to
 * four views, and all of them call the activity's OnClick. Two of those views, staging_layout and
 * tv_confirm_commit, are stored as fields as well. unbind reverses all of this in one pass and
 * throws on a repeat call.
 */
package com.business.zhi20.v2.view.store.activity;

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

public class InventoryConfirmationPickupActivity_ViewBinding<T extends InventoryConfirmationPickupActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners. This includes
   * rlt_back and llt_address_manager, which the activity has no field for.
   */
  private View stagingLayoutView;

  private View confirmCommitView;

  private View backView;

  private View addressManagerView;

  @UiThread
  public InventoryConfirmationPickupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlvMaterialGoodsDeliver = Utils.findRequiredViewAsType(source, R.id.rlv_material_goods_deliver, "field 'mRlvMaterialGoodsDeliver'", RecyclerView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    // Both the with-address and the no-address containers are bound, and choosing which one to
    // show is left to the activity.
    target.rlt_have_address = Utils.findRequiredViewAsType(source, R.id.rlt_have_address, "field 'rlt_have_address'", RelativeLayout.class);
    target.rlt_no_address = Utils.findRequiredViewAsType(source, R.id.rlt_no_address, "field 'rlt_no_address'", RelativeLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // One lookup serves both the field and the listener. castView then checks that the view is a
    // RelativeLayout and throws with the field description if it is not.
    view = Utils.findRequiredView(source, R.id.staging_layout, "field 'stagingLayout' and method 'OnClick'");
    target.stagingLayout = Utils.castView(view, R.id.staging_layout, "field 'stagingLayout'", RelativeLayout.class);
    stagingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.stagingTime = Utils.findRequiredViewAsType(source, R.id.staging_time, "field 'stagingTime'", TextView.class);
    target.stagingTitle = Utils.findRequiredViewAsType(source, R.id.staging_title, "field 'stagingTitle'", TextView.class);
    target.stagingRightText = Utils.findRequiredViewAsType(source, R.id.staging_rightText, "field 'stagingRightText'", TextView.class);
    // The field named tv_discount_freight_price is bound to the view with id tv_goods_freight, not
    // to a view of the same name. Renaming either side must keep this pairing.
    target.tv_discount_freight_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_freight, "field 'tv_discount_freight_price'", TextView.class);
    target.etNoteInfo = Utils.findRequiredViewAsType(source, R.id.etNoteInfo, "field 'etNoteInfo'", EditText.class);
    target.stagingBackImg = Utils.findRequiredViewAsType(source, R.id.staging_backImg, "field 'stagingBackImg'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    // This follows the staging_layout pattern: the confirm button is both a TextView field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_confirm_commit, "field 'tv_confirm_commit' and method 'OnClick'");
    target.tv_confirm_commit = Utils.castView(view, R.id.tv_confirm_commit, "field 'tv_confirm_commit'", TextView.class);
    confirmCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.llt_discount_tishi = Utils.findRequiredViewAsType(source, R.id.llt_discount_tishi, "field 'llt_discount_tishi'", LinearLayout.class);
    // The back and address-manager views only get listeners, but if either id is missing the whole
    // binding still fails with an exception.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_address_manager, "method 'OnClick'");
    addressManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This throws if unbind already ran, because target was set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTitle = null;
    target.mRlvMaterialGoodsDeliver = null;
    target.typeLayout = null;
    target.rlt_have_address = null;
    target.rlt_no_address = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_address = null;
    target.stagingLayout = null;
    target.stagingTime = null;
    target.stagingTitle = null;
    target.stagingRightText = null;
    target.tv_discount_freight_price = null;
    target.etNoteInfo = null;
    target.stagingBackImg = null;
    target.tv_price = null;
    target.tv_freight = null;
    target.tv_confirm_commit = null;
    target.llt_discount_tishi = null;

    // Listeners are cleared before the references are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    stagingLayoutView.setOnClickListener(null);
    stagingLayoutView = null;
    confirmCommitView.setOnClickListener(null);
    confirmCommitView = null;
    backView.setOnClickListener(null);
    backView = null;
    addressManagerView.setOnClickListener(null);
    addressManagerView = null;

    this.target = null;
  }
}
