/*
 * Binds the activity's annotated fields and click handler to its inflated layout and later
 * releases them. The constructor looks up each required view by id and casts it to the field's
 * type. It then attaches debouncing listeners that send clicks on the customer-service row, the
 * commit button and the back row to target.onClick, which tells them apart by view id. unbind
 * nulls the fields, detaches those listeners and clears target, so a second call throws.
 */
package com.business.zhi20.v2.view.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReturnOtherDetail_EditSupplementActivity_ViewBinding<T extends ReturnOtherDetail_EditSupplementActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * These view references are kept only so unbind can remove the click listeners that the
   * constructor set.
   */
  private View view2131298373;

  private View view2131296539;

  private View view2131299306;

  @UiThread
  public ReturnOtherDetail_EditSupplementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service' and method 'onClick'");
    target.llt_contact_customer_service = Utils.castView(view, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service'", LinearLayout.class);
    view2131298373 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.order_recyclerView = Utils.findRequiredViewAsType(source, R.id.detail_other_order_recyclerView, "field 'order_recyclerView'", RecyclerView.class);
    target.img_recyclerView = Utils.findRequiredViewAsType(source, R.id.detail_other_img_recyclerView, "field 'img_recyclerView'", RecyclerView.class);
    target.detail_other_order_totalNumber = Utils.findRequiredViewAsType(source, R.id.detail_other_order_totalNumber, "field 'detail_other_order_totalNumber'", TextView.class);
    target.detail_other_order_time = Utils.findRequiredViewAsType(source, R.id.detail_other_order_time, "field 'detail_other_order_time'", TextView.class);
    target.detail_other_reasonText = Utils.findRequiredViewAsType(source, R.id.detail_other_reasonText, "field 'detail_other_reasonText'", TextView.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detail_other_secondLayout = Utils.findRequiredViewAsType(source, R.id.detail_other_secondLayout, "field 'detail_other_secondLayout'", LinearLayout.class);
    target.detail_other_second_title = Utils.findRequiredViewAsType(source, R.id.detail_other_second_title, "field 'detail_other_second_title'", TextView.class);
    target.detail_other_second_reasonEdit = Utils.findRequiredViewAsType(source, R.id.detail_other_second_reasonEdit, "field 'detail_other_second_reasonEdit'", EditText.class);
    target.detail_other_second_img_recyclerView = Utils.findRequiredViewAsType(source, R.id.detail_other_second_img_recyclerView, "field 'detail_other_second_img_recyclerView'", RecyclerView.class);
    // The back row's id comes from the commonlib R class, not the app's; it gets only a click
    // listener and no field.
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
    // Guards against a double unbind, since the fields and listeners below would already be
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTitle = null;
    target.llt_contact_customer_service = null;
    target.refreshLayout = null;
    target.typeLayout = null;
    target.order_recyclerView = null;
    target.img_recyclerView = null;
    target.detail_other_order_totalNumber = null;
    target.detail_other_order_time = null;
    target.detail_other_reasonText = null;
    target.btnLayout = null;
    target.btn_commit = null;
    target.detail_other_secondLayout = null;
    target.detail_other_second_title = null;
    target.detail_other_second_reasonEdit = null;
    target.detail_other_second_img_recyclerView = null;

    // Clearing the listeners stops clicks from reaching an activity whose view fields are already
    // null.
    view2131298373.setOnClickListener(null);
    view2131298373 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    this.target = null;
  }
}
