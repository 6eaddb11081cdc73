/*
 * Connects a ticket-transfer state list fragment to its layout. The constructor finds nine views
 * in the inflated source view and stores them in the fragment's fields. It also routes clicks on
 * the submit button and the xuzhi text view to the fragment's onViewOnClick. unbind reverses this:
 * it nulls every bound field and detaches both listeners, so a binding is built once and can be
 * unbound only once.
 */
package com.business.zhi20.v2.view.store.tickets.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class EdTicketTransferStateListFragment_ViewBinding<T extends EdTicketTransferStateListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the submit button's listener, because that anonymous listener
   * holds a reference to the fragment.
   */
  private View submitViewRef;

  /**
   * Kept for the same reason as submitViewRef, but for the xuzhi text view's listener.
   */
  private View ticketXuzhiViewRef;

  @UiThread
  public EdTicketTransferStateListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // missing from the layout or, for the typed variant, when the view has another class.
    target.lltTicketNumber = Utils.findRequiredViewAsType(source, R.id.llt_ticket_number, "field 'lltTicketNumber'", LinearLayout.class);
    target.tvTicketNumber = Utils.findRequiredViewAsType(source, R.id.tv_ticket_number, "field 'tvTicketNumber'", TextView.class);
    target.rlvTicketTransfer = Utils.findRequiredViewAsType(source, R.id.rlv_retail_order, "field 'rlvTicketTransfer'", RecyclerView.class);
    target.tvTransferState = Utils.findRequiredViewAsType(source, R.id.tv_transfer_state, "field 'tvTransferState'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing button is reported against
    // both uses of it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'tvSubmit' and method 'onViewOnClick'");
    target.tvSubmit = Utils.castView(view, R.id.btn_submit, "field 'tvSubmit'", TextView.class);
    submitViewRef = view;
    // The debouncing listener drops taps that arrive while an earlier click is still pending, so
    // fast repeated taps on submit reach onViewOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewOnClick(clicked);
      }
    });
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.rltBtnLogistics = Utils.findRequiredViewAsType(source, R.id.rlt_btn_logistics, "field 'rltBtnLogistics'", LinearLayout.class);
    target.rlvBottomButton = Utils.findRequiredViewAsType(source, R.id.rlv_bottom_button, "field 'rlvBottomButton'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ticket_xuzhi, "field 'tvTicketXuzhi' and method 'onViewOnClick'");
    target.tvTicketXuzhi = Utils.castView(view, R.id.tv_ticket_xuzhi, "field 'tvTicketXuzhi'", TextView.class);
    ticketXuzhiViewRef = view;
    // Uses the same onViewOnClick handler as submit; the handler gets the clicked view, and that
    // view's id tells the two sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewOnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one set target to null on its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lltTicketNumber = null;
    target.tvTicketNumber = null;
    target.rlvTicketTransfer = null;
    target.tvTransferState = null;
    target.tvSubmit = null;
    target.typeLayout = null;
    target.rltBtnLogistics = null;
    target.rlvBottomButton = null;
    target.tvTicketXuzhi = null;

    // Removing the listeners matters as well as nulling the fields, because otherwise the views
    // would still keep the fragment reachable through their click handlers.
    submitViewRef.setOnClickListener(null);
    submitViewRef = null;
    ticketXuzhiViewRef.setOnClickListener(null);
    ticketXuzhiViewRef = null;

    this.target = null;
  }
}
