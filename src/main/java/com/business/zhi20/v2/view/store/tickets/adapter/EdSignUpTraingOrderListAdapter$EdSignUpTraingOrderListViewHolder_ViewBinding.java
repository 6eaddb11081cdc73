/*
 * Connects the views of one order row to the fields of the adapter's view holder, and later
 * disconnects them. The holder constructor's ButterKnife.bind call reaches this class. Its
 * constructor looks up each id under the row view, checks the view's type and stores it in the
 * holder field of the same name. unbind sets those same fields back to null and then drops its own
 * reference to the holder, so it can succeed only once; a second call throws. Between the two
 * calls, the holder's setViewData relies on every one of these fields being non-null.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

/**
 * T lets the same binder fill the holder or any subclass of it. Fields are assigned directly on
 * target, so the holder must keep them non-private and in this package.
 */
public class EdSignUpTraingOrderListAdapter$EdSignUpTraingOrderListViewHolder_ViewBinding<T extends EdSignUpTraingOrderListAdapter.EdSignUpTraingOrderListViewHolder> implements Unbinder {
   /**
    * Set by the constructor and nulled by unbind; unbind uses its null value to detect a repeat
    * call.
    */
   protected T target;

   /**
    * Runs on the main thread. Each lookup searches the view's subtree for the id and casts the
    * result to the given class. A missing id, or a view of another type, makes the call throw, and
    * the quoted field text appears in the error message. The row layout must therefore contain all
    * 36 ids with matching widget types.
    */
   @UiThread
   public EdSignUpTraingOrderListAdapter$EdSignUpTraingOrderListViewHolder_ViewBinding(T target, View view) {
      this.target = target;
      // The field named relativeLayout is bound to a LinearLayout, so its declared type in the
      // holder must stay LinearLayout for this assignment to compile.
      target.relativeLayout = Utils.findRequiredViewAsType(view, R.id.llt_sign_order_order, "field 'relativeLayout'", LinearLayout.class);
      target.tvOrderId = Utils.findRequiredViewAsType(view, R.id.tv_top_name, "field 'tvOrderId'", TextView.class);
      target.iv_order_status = Utils.findRequiredViewAsType(view, R.id.iv_order_status, "field 'iv_order_status'", ImageView.class);
      target.tv_order_status = Utils.findRequiredViewAsType(view, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
      target.iv_goods_icon = Utils.findRequiredViewAsType(view, R.id.iv_goods_icon, "field 'iv_goods_icon'", ImageView.class);
      target.iv_goods_name = Utils.findRequiredViewAsType(view, R.id.iv_goods_name, "field 'iv_goods_name'", TextView.class);
      target.tv_goods_content = Utils.findRequiredViewAsType(view, R.id.tv_goods_content, "field 'tv_goods_content'", TextView.class);
      target.tv_goods_number = Utils.findRequiredViewAsType(view, R.id.tv_goods_number, "field 'tv_goods_number'", TextView.class);
      target.tvAllGoods = Utils.findRequiredViewAsType(view, R.id.tv_all_goods, "field 'tvAllGoods'", TextView.class);
      target.tvTotalPrice = Utils.findRequiredViewAsType(view, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
      target.tvRemainingTicketId = Utils.findRequiredViewAsType(view, R.id.tv_remaining_ticket_id, "field 'tvRemainingTicketId'", TextView.class);
      target.llt_order_list_btn = Utils.findRequiredViewAsType(view, R.id.llt_order_list_btn, "field 'llt_order_list_btn'", RelativeLayout.class);
      // A nested RecyclerView; setViewData gives it a fresh layout manager and adapter on every
      // bind.
      target.rlv_bottom_button = Utils.findRequiredViewAsType(view, R.id.rlv_bottom_button, "field 'rlv_bottom_button'", RecyclerView.class);
      // lltTicketStatus and the three llt_is* groups after it are the containers whose visibility
      // setViewData switches; the title and number TextViews below receive its titles and counts.
      target.lltTicketStatus = Utils.findRequiredViewAsType(view, R.id.llt_ticket_status, "field 'lltTicketStatus'", LinearLayout.class);
      target.lltIsUsedNumber = Utils.findRequiredViewAsType(view, R.id.llt_isUsedNumber, "field 'lltIsUsedNumber'", LinearLayout.class);
      target.lltIsTransferNumber = Utils.findRequiredViewAsType(view, R.id.llt_isTransferNumber, "field 'lltIsTransferNumber'", LinearLayout.class);
      target.lltIsSwapNumber = Utils.findRequiredViewAsType(view, R.id.llt_isSwapNumber, "field 'lltIsSwapNumber'", LinearLayout.class);
      target.tvUnUsedTitle = Utils.findRequiredViewAsType(view, R.id.tv_unUsedTitle, "field 'tvUnUsedTitle'", TextView.class);
      target.tvUnUsedNumber = Utils.findRequiredViewAsType(view, R.id.tv_unUsedNumber, "field 'tvUnUsedNumber'", TextView.class);
      target.tvUsedTitle = Utils.findRequiredViewAsType(view, R.id.tv_usedTitle, "field 'tvUsedTitle'", TextView.class);
      target.tvUsedNumber = Utils.findRequiredViewAsType(view, R.id.tv_usedNumber, "field 'tvUsedNumber'", TextView.class);
      target.tvTransferringTitle = Utils.findRequiredViewAsType(view, R.id.tv_transferringTitle, "field 'tvTransferringTitle'", TextView.class);
      target.tvTransferringNumber = Utils.findRequiredViewAsType(view, R.id.tv_transferringNumber, "field 'tvTransferringNumber'", TextView.class);
      target.tvTransferTitle = Utils.findRequiredViewAsType(view, R.id.tv_transferTitle, "field 'tvTransferTitle'", TextView.class);
      target.tvTransferNumber = Utils.findRequiredViewAsType(view, R.id.tv_transferNumber, "field 'tvTransferNumber'", TextView.class);
      target.tvSwappingTitle = Utils.findRequiredViewAsType(view, R.id.tv_swappingTitle, "field 'tvSwappingTitle'", TextView.class);
      target.tvSwappingNumber = Utils.findRequiredViewAsType(view, R.id.tv_swappingNumber, "field 'tvSwappingNumber'", TextView.class);
      target.tvSwapTitle = Utils.findRequiredViewAsType(view, R.id.tv_swapTitle, "field 'tvSwapTitle'", TextView.class);
      target.tvSwapNumber = Utils.findRequiredViewAsType(view, R.id.tv_swapNumber, "field 'tvSwapNumber'", TextView.class);
      target.lltUnUsedNumber = Utils.findRequiredViewAsType(view, R.id.llt_unUsedNumber, "field 'lltUnUsedNumber'", LinearLayout.class);
      target.lltUsedNumber = Utils.findRequiredViewAsType(view, R.id.llt_usedNumber, "field 'lltUsedNumber'", LinearLayout.class);
      target.lltTransferringNumber = Utils.findRequiredViewAsType(view, R.id.llt_transferringNumber, "field 'lltTransferringNumber'", LinearLayout.class);
      target.lltTransferNumber = Utils.findRequiredViewAsType(view, R.id.llt_transferNumber, "field 'lltTransferNumber'", LinearLayout.class);
      target.lltSwappingNumber = Utils.findRequiredViewAsType(view, R.id.llt_swappingNumber, "field 'lltSwappingNumber'", LinearLayout.class);
      target.lltSwapNumber = Utils.findRequiredViewAsType(view, R.id.llt_swapNumber, "field 'lltSwapNumber'", LinearLayout.class);
      target.lltTicketTab = Utils.findRequiredViewAsType(view, R.id.llt_ticket_tab, "field 'lltTicketTab'", LinearLayout.class);
   }

   /**
    * Subclass overrides must call this method. It nulls each holder field so the holder stops
    * referencing the row's views, then clears target.
    */
   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // target is null only after an earlier unbind, so a second call fails loudly instead of
      // doing nothing.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.relativeLayout = null;
         target.tvOrderId = null;
         target.iv_order_status = null;
         target.tv_order_status = null;
         target.iv_goods_icon = null;
         target.iv_goods_name = null;
         target.tv_goods_content = null;
         target.tv_goods_number = null;
         target.tvAllGoods = null;
         target.tvTotalPrice = null;
         target.tvRemainingTicketId = null;
         target.llt_order_list_btn = null;
         target.rlv_bottom_button = null;
         target.lltTicketStatus = null;
         target.lltIsUsedNumber = null;
         target.lltIsTransferNumber = null;
         target.lltIsSwapNumber = null;
         target.tvUnUsedTitle = null;
         target.tvUnUsedNumber = null;
         target.tvUsedTitle = null;
         target.tvUsedNumber = null;
         target.tvTransferringTitle = null;
         target.tvTransferringNumber = null;
         target.tvTransferTitle = null;
         target.tvTransferNumber = null;
         target.tvSwappingTitle = null;
         target.tvSwappingNumber = null;
         target.tvSwapTitle = null;
         target.tvSwapNumber = null;
         target.lltUnUsedNumber = null;
         target.lltUsedNumber = null;
         target.lltTransferringNumber = null;
         target.lltTransferNumber = null;
         target.lltSwappingNumber = null;
         target.lltSwapNumber = null;
         target.lltTicketTab = null;
         // Cleared last, so a repeat call hits the null check above.
         this.target = null;
      }
   }
}
