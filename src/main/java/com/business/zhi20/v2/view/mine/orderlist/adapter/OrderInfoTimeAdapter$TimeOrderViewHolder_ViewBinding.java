/*
 * Binds the four views of an order-detail row into OrderInfoTimeAdapter.TimeOrderViewHolder,
 * looking each one up by id in the row view passed to the constructor. unbind() reverses this by
 * clearing those fields and dropping the holder reference, so it can run only once per binding.
 */
package com.business.zhi20.v2.view.mine.orderlist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class OrderInfoTimeAdapter$TimeOrderViewHolder_ViewBinding<T extends OrderInfoTimeAdapter.TimeOrderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderInfoTimeAdapter$TimeOrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout that lacks one of these ids fails here instead of
    // leaving a null field; the quoted text names the field in that error.
    target.tv_order_key = Utils.findRequiredViewAsType(source, R.id.tv_order_key, "field 'tv_order_key'", TextView.class);
    target.tv_order_values = Utils.findRequiredViewAsType(source, R.id.tv_order_values, "field 'tv_order_values'", TextView.class);
    target.tv_copy_order = Utils.findRequiredViewAsType(source, R.id.tv_copy_order, "field 'tv_copy_order'", TextView.class);
    target.rlt_item_order = Utils.findRequiredViewAsType(source, R.id.rlt_item_orders, "field 'rlt_item_order'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_order_key = null;
    target.tv_order_values = null;
    target.tv_copy_order = null;
    target.rlt_item_order = null;

    this.target = null;
  }
}
