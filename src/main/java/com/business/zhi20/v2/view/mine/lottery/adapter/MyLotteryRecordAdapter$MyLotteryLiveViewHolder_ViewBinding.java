/*
 * Connects the ten view fields of MyLotteryRecordAdapter.MyLotteryLiveViewHolder to child views of
 * an inflated item, and clears them again. The constructor looks up each id in source with
 * Utils.findRequiredViewAsType, which fails if a view is missing or has another type. The item
 * layout must therefore contain every id listed here. unbind reverses the binding once by nulling
 * every field and then the target reference.
 */
package com.business.zhi20.v2.view.mine.lottery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

/**
 * The target is the holder whose package-visible fields are written directly, so those fields must
 * keep these names and types.
 */
public class MyLotteryRecordAdapter$MyLotteryLiveViewHolder_ViewBinding<T extends MyLotteryRecordAdapter.MyLotteryLiveViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyLotteryRecordAdapter$MyLotteryLiveViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source, the item root passed in, and casts to the given class; the
    // quoted string names the field in the failure message.
    target.rlvItemLottery = Utils.findRequiredViewAsType(source, R.id.rlv_item_lottery, "field 'rlvItemLottery'", RelativeLayout.class);
    target.ivLotteryGoods = Utils.findRequiredViewAsType(source, R.id.iv_lottery_goods, "field 'ivLotteryGoods'", ImageView.class);
    target.tvLotteryTitle = Utils.findRequiredViewAsType(source, R.id.tv_lottery_title, "field 'tvLotteryTitle'", TextView.class);
    target.tvLotteryStartTime = Utils.findRequiredViewAsType(source, R.id.tv_lottery_start_time, "field 'tvLotteryStartTime'", TextView.class);
    target.tvLotteryEndTime = Utils.findRequiredViewAsType(source, R.id.tv_lottery_end_time, "field 'tvLotteryEndTime'", TextView.class);
    target.tvLotteryType = Utils.findRequiredViewAsType(source, R.id.tvLotteryType, "field 'tvLotteryType'", TextView.class);
    target.tvMarkerNum = Utils.findRequiredViewAsType(source, R.id.tv_marker_num, "field 'tvMarkerNum'", TextView.class);
    target.tvExchangeMsg = Utils.findRequiredViewAsType(source, R.id.tv_exchange_msg, "field 'tvExchangeMsg'", TextView.class);
    target.lltOrderListBtn = Utils.findRequiredViewAsType(source, R.id.llt_order_list_btn, "field 'lltOrderListBtn'", RelativeLayout.class);
    target.rlvBottomButton = Utils.findRequiredViewAsType(source, R.id.rlv_bottom_button, "field 'rlvBottomButton'", RecyclerView.class);
  }

  /**
   * Must run on the same holder at most once; subclasses overriding it are required to call
   * through.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, which makes a repeated unbind fail
    // loudly rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlvItemLottery = null;
    target.ivLotteryGoods = null;
    target.tvLotteryTitle = null;
    target.tvLotteryStartTime = null;
    target.tvLotteryEndTime = null;
    target.tvLotteryType = null;
    target.tvMarkerNum = null;
    target.tvExchangeMsg = null;
    target.lltOrderListBtn = null;
    target.rlvBottomButton = null;

    // Dropping the reference releases the holder and arms the check above for any later call.
    this.target = null;
  }
}
