/*
 * Generated ButterKnife binder for AllOrderListSearchActivity: the constructor looks up eight
 * required views in the given source view, stores them in the activity's fields, and attaches
 * debounced click listeners to the tv_cancel and tv_all_order views. Both listeners forward to the
 * activity's single onClick. unbind() reverses this by nulling the fields, detaching both
 * listeners and dropping the target. The object is built once after the layout exists and unbound
 * once; a second unbind throws.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllOrderListSearchActivity_ViewBinding<T extends AllOrderListSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the tv_cancel view so unbind can detach its listener later.
   */
  private View view2131300826;

  /**
   * Keeps the tv_all_order view for the same reason.
   */
  private View view2131300778;

  @UiThread
  public AllOrderListSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the source or the view has another type, the lookup fails with an
    // error that quotes the given field description.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_order_list_all_search, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlv_search_all_order = Utils.findRequiredViewAsType(source, R.id.rlv_search_all_order, "field 'rlv_search_all_order'", RecyclerView.class);
    target.ed_input = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'ed_input'", EditText.class);
    target.rlt_search_result = Utils.findRequiredViewAsType(source, R.id.rlt_search_result, "field 'rlt_search_result'", RelativeLayout.class);
    target.tv_search_number = Utils.findRequiredViewAsType(source, R.id.tv_search_number, "field 'tv_search_number'", TextView.class);
    target.llt_no_data = Utils.findRequiredViewAsType(source, R.id.llt_no_data, "field 'llt_no_data'", LinearLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131300826 = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both bound views share this call, so the activity's onClick must branch on the clicked
        // view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'onClick'");
    view2131300778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so this guard makes a second unbind fail instead
    // of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.rlv_search_all_order = null;
    target.ed_input = null;
    target.rlt_search_result = null;
    target.tv_search_number = null;
    target.llt_no_data = null;
    target.iv_no_data = null;
    target.tv_no_data = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    view2131300826.setOnClickListener(null);
    view2131300826 = null;
    view2131300778.setOnClickListener(null);
    view2131300778 = null;

    this.target = null;
  }
}
