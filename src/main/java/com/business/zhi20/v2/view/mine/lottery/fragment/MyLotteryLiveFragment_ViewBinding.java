/*
 * Connects the five view fields of MyLotteryLiveFragment, namely the refresh layout, list, type
 * layout, avatar and draw-count text, to views under the fragment's root, and clears them again.
 * Each lookup fails if the id is missing or has another type. unbind may run only once.
 */
package com.business.zhi20.v2.view.mine.lottery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyLotteryLiveFragment_ViewBinding<T extends MyLotteryLiveFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyLotteryLiveFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The layout must contain each of these ids with a matching type, or construction throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlvLotteryLiveOrder = Utils.findRequiredViewAsType(source, R.id.rlv_lottery_live_order, "field 'rlvLotteryLiveOrder'", RecyclerView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.iv_head_img = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'iv_head_img'", ImageView.class);
    target.tvLotteryNumber = Utils.findRequiredViewAsType(source, R.id.tv_lottery_number, "field 'tvLotteryNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.rlvLotteryLiveOrder = null;
    target.typeLayout = null;
    target.iv_head_img = null;
    target.tvLotteryNumber = null;

    // Without this, the fragment would stay referenced after its views are released.
    this.target = null;
  }
}
