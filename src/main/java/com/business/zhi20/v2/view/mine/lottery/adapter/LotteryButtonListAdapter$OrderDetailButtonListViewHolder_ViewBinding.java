/*
 * Binds the button text view of a LotteryButtonListAdapter row holder and forwards debounced taps
 * on it to the holder's OnClick. unbind clears the field and the listener and throws if called
 * twice.
 */
package com.business.zhi20.v2.view.mine.lottery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class LotteryButtonListAdapter$OrderDetailButtonListViewHolder_ViewBinding<T extends LotteryButtonListAdapter.OrderDetailButtonListViewHolder> implements Unbinder {
  protected T target;

  private View viewButtonStatus;

  @UiThread
  public LotteryButtonListAdapter$OrderDetailButtonListViewHolder_ViewBinding(final T target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_order_button_status, "field 'btn_order_button_status' and method 'OnClick'");
    // Throws unless the found view is a TextView.
    target.btn_order_button_status = Utils.castView(view, R.id.btn_order_button_status, "field 'btn_order_button_status'", TextView.class);
    viewButtonStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_order_button_status = null;

    // Detaching the listener releases its captured reference to the holder.
    viewButtonStatus.setOnClickListener(null);
    viewButtonStatus = null;

    this.target = null;
  }
}
