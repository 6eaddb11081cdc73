/*
 * Connects an OrderDetailButtonListViewHolder to its inflated row. The constructor looks up
 * btn_order_button_status, stores it on the holder and routes its clicks to the holder's OnClick,
 * and unbind undoes both steps. The clicked view is also kept in its own field, so unbind can
 * still detach the listener after the holder's field is cleared.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class EdOrderButtonStatusAdapter$OrderDetailButtonListViewHolder_ViewBinding<T extends EdOrderButtonStatusAdapter.OrderDetailButtonListViewHolder> implements Unbinder {
  protected T target;

  private View viewOrderButtonStatus;

  @UiThread
  public EdOrderButtonStatusAdapter$OrderDetailButtonListViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the row layout lacks this id, so the layout and the
    // holder must stay in step.
    view = Utils.findRequiredView(source, R.id.btn_order_button_status, "field 'btn_order_button_status' and method 'OnClick'");
    target.btn_order_button_status = Utils.castView(view, R.id.btn_order_button_status, "field 'btn_order_button_status'", TextView.class);
    viewOrderButtonStatus = view;
    // The debouncing listener ignores further clicks until the reset posted after the previous one
    // has run, so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_order_button_status = null;

    viewOrderButtonStatus.setOnClickListener(null);
    viewOrderButtonStatus = null;

    this.target = null;
  }
}
