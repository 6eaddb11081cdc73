/*
 * Wires the views of a NormalBookingFragment layout into the fragment's fields and sends clicks on
 * the confirm-commit view to the fragment's onClick, then undoes both in unbind. The constructor
 * looks up each view by id in the source view and casts it to the field's type. The confirm view
 * is also kept in submitOrderView so that unbind can detach its listener. unbind may run only once
 * after construction; a second call throws.
 */
package com.business.zhi20.v2.view.home.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NormalBookingFragment_ViewBinding<T extends NormalBookingFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener, because the fragment's own mTvSubmitOrder
   * field is nulled before that step.
   */
  private View submitOrderView;

  @UiThread
  public NormalBookingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.normalbooking_swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.normalbooking_swipeRefreshLayout, "field 'normalbooking_swipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRlvBookingGoods = Utils.findRequiredViewAsType(source, R.id.rlv_booking_goods, "field 'mRlvBookingGoods'", RecyclerView.class);
    target.mTvPriceBalance = Utils.findRequiredViewAsType(source, R.id.tv_price_balance, "field 'mTvPriceBalance'", TextView.class);
    target.llt_confirm_order = Utils.findRequiredViewAsType(source,R.id.llt_confirm_order,"field 'llt_confirm_order'",LinearLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source,R.id.type_layout,"field 'typeLayout'",Zhi20MultipleTypeLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source,R.id.tv_price,"field 'tv_price'",TextView.class);
    // Looked up uncast first so one View can serve both the field and the click listener. The
    // description names both uses, so a missing view reports each of them.
    View view = Utils.findRequiredView(source, R.id.tv_confirm_commit, "field 'mTvSubmitOrder' and method 'onClick'");
    target.mTvSubmitOrder = Utils.castView(view, R.id.tv_confirm_commit, "field 'mTvSubmitOrder'", TextView.class);
    submitOrderView = view;
    // The debouncing listener ignores rapid repeated clicks, so a quick double tap on submit
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The total-price field is bound to the tv_freight id, so text the fragment puts in
    // mTvTotalPrices appears in that view.
    target.mTvTotalPrices = Utils.findRequiredViewAsType(source,R.id.tv_freight,"field 'mTvTotalPrices'",TextView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source,R.id.tv_discount,"field 'mTvDiscount'",TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.normalbooking_swipeRefreshLayout = null;
    target.mRlvBookingGoods = null;
    target.mTvPriceBalance = null;
    target.llt_confirm_order = null;
    target.typeLayout = null;
    target.tv_price = null;
    target.mTvSubmitOrder = null;
    target.mTvTotalPrices = null;
    target.mTvDiscount = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;

    this.target = null;
  }
}
