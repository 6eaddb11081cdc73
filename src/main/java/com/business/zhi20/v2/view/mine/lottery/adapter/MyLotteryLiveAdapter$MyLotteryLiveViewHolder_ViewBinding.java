/*
 * Attaches the nine views of a MyLotteryLiveAdapter row holder to its annotated fields, looking
 * each one up by id inside the row view. The constructor throws on any missing id or wrong view
 * class, and the quoted text names the field in the message. No listeners are set, so unbind only
 * nulls the fields and the target; a second unbind throws IllegalStateException.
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

public class MyLotteryLiveAdapter$MyLotteryLiveViewHolder_ViewBinding<T extends MyLotteryLiveAdapter.MyLotteryLiveViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyLotteryLiveAdapter$MyLotteryLiveViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // setViewData casts this view's layout params to RecyclerView.LayoutParams, so in the layout
    // this id must be the row's root view.
    target.rlvItemLottery = Utils.findRequiredViewAsType(source, R.id.rlv_item_lottery, "field 'rlvItemLottery'", RelativeLayout.class);
    target.ivLotteryGoods = Utils.findRequiredViewAsType(source, R.id.iv_lottery_goods, "field 'ivLotteryGoods'", ImageView.class);
    target.tvLotteryTitle = Utils.findRequiredViewAsType(source, R.id.tv_lottery_title, "field 'tvLotteryTitle'", TextView.class);
    target.tvLotteryStartTime = Utils.findRequiredViewAsType(source, R.id.tv_lottery_start_time, "field 'tvLotteryStartTime'", TextView.class);
    target.tvLotteryEndTime = Utils.findRequiredViewAsType(source, R.id.tv_lottery_end_time, "field 'tvLotteryEndTime'", TextView.class);
    target.tvLotteryType = Utils.findRequiredViewAsType(source, R.id.tvLotteryType, "field 'tvLotteryType'", TextView.class);
    target.tvMarkerNum = Utils.findRequiredViewAsType(source, R.id.tv_marker_num, "field 'tvMarkerNum'", TextView.class);
    // The view with this id must be a RelativeLayout, or the lookup throws.
    target.lltOrderListBtn = Utils.findRequiredViewAsType(source, R.id.llt_order_list_btn, "field 'lltOrderListBtn'", RelativeLayout.class);
    // Hosts the nested button list that setViewData fills with a LotteryButtonListAdapter.
    target.rlvBottomButton = Utils.findRequiredViewAsType(source, R.id.rlv_bottom_button, "field 'rlvBottomButton'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlvItemLottery = null;
    target.ivLotteryGoods = null;
    target.tvLotteryTitle = null;
    target.tvLotteryStartTime = null;
    target.tvLotteryEndTime = null;
    target.tvLotteryType = null;
    target.tvMarkerNum = null;
    target.lltOrderListBtn = null;
    target.rlvBottomButton = null;

    this.target = null;
  }
}
