/*
 * Binds the two TextViews of an order-detail row holder. The constructor looks up each view by id
 * in the row and assigns it to the holder's field, and it fails if a view is missing or is not a
 * TextView. unbind sets both fields back to null and may run only once.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class EdSignTrainingOrderDetailListAdapter$EdSignTrainingOrderDetailListViewHolder_ViewBinding<T extends EdSignTrainingOrderDetailListAdapter.EdSignTrainingOrderDetailListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EdSignTrainingOrderDetailListAdapter$EdSignTrainingOrderDetailListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_sign_order_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_sign_order_detail_title, "field 'tv_sign_order_detail_title'", TextView.class);
    target.tv_copy_order = Utils.findRequiredViewAsType(source, R.id.tv_copy_order, "field 'tv_copy_order'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_sign_order_detail_title = null;
    target.tv_copy_order = null;

    this.target = null;
  }
}
