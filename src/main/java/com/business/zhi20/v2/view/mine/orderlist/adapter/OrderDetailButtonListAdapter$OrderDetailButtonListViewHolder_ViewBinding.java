/*
 * Connects the view holder's button to its TextView field and sends debounced clicks on it to the
 * holder's OnClick; unbind undoes both.
 */
package com.business.zhi20.v2.view.mine.orderlist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class OrderDetailButtonListAdapter$OrderDetailButtonListViewHolder_ViewBinding<T extends OrderDetailButtonListAdapter.OrderDetailButtonListViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the holder's own field has been cleared.
   */
  private View buttonView;

  @UiThread
  public OrderDetailButtonListAdapter$OrderDetailButtonListViewHolder_ViewBinding(final T holder,
      View source) {
    this.target = holder;

    View view;
    // findRequiredView throws if the layout lacks this id, and the text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.btn_order_button_status, "field 'btn_order_button_status' and method 'OnClick'");
    holder.btn_order_button_status = Utils.castView(view, R.id.btn_order_button_status, "field 'btn_order_button_status'", TextView.class);
    buttonView = view;
    // The debouncing listener ignores clicks that come right after the first one, so a rapid
    // double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        holder.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_order_button_status = null;

    buttonView.setOnClickListener(null);
    buttonView = null;

    this.target = null;
  }
}
