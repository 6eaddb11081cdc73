/*
 * Looks up six views of MyBookingOrderListActivity in a source view tree and stores them in the
 * activity's fields. It also routes clicks from the search icon and the back view to the
 * activity's onClick through debouncing listeners. unbind nulls the fields, detaches both
 * listeners and clears target, and a second call throws.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBookingOrderListActivity_ViewBinding<T extends MyBookingOrderListActivity> implements Unbinder {
  protected T target;

  private View viewSearchData;

  private View viewBack;

  @UiThread
  public MyBookingOrderListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.iv_top_title_line = Utils.findRequiredViewAsType(source, R.id.iv_top_title_line, "field 'iv_top_title_line'", ImageView.class);
    // The search icon backs both a field and onClick, so it is found once, cast into the field,
    // and kept in viewSearchData for unbind.
    view = Utils.findRequiredView(source, R.id.iv_search_data, "field 'iv_search_data' and method 'onClick'");
    target.iv_search_data = Utils.castView(view, R.id.iv_search_data, "field 'iv_search_data'", ImageView.class);
    viewSearchData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRlvMyBooking = Utils.findRequiredViewAsType(source, R.id.rlv_my_booking, "field 'mRlvMyBooking'", RecyclerView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    // The back view is bound only for clicks, with its id taken from the common library's R.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    viewBack = view;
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
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.iv_top_title_line = null;
    target.iv_search_data = null;
    target.refreshLayout = null;
    target.mRlvMyBooking = null;
    target.typeLayout = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // click closures.
    viewSearchData.setOnClickListener(null);
    viewSearchData = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
