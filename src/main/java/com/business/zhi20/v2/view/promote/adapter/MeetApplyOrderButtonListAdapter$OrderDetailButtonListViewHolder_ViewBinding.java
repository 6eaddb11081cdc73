/*
 * Binds the button holder's status TextView with ButterKnife and sends its clicks, through a
 * debouncing listener, to the holder's OnClick; unbind undoes both.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class MeetApplyOrderButtonListAdapter$OrderDetailButtonListViewHolder_ViewBinding<T extends MeetApplyOrderButtonListAdapter.OrderDetailButtonListViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the holder field so that unbind can still detach the click listener after that
   * field is set to null.
   */
  private View btnOrderButtonStatusView;

  @UiThread
  public MeetApplyOrderButtonListAdapter$OrderDetailButtonListViewHolder_ViewBinding(final T target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_order_button_status, "field 'btn_order_button_status' and method 'OnClick'");
    target.btn_order_button_status = Utils.castView(view, R.id.btn_order_button_status, "field 'btn_order_button_status'", TextView.class);
    btnOrderButtonStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_order_button_status = null;

    btnOrderButtonStatusView.setOnClickListener(null);
    btnOrderButtonStatusView = null;

    this.target = null;
  }
}
