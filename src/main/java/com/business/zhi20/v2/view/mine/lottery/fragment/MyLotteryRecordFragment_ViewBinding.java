/*
 * Connects the refresh layout, record list and type layout fields of MyLotteryRecordFragment to
 * views under source, failing if an id is missing or has another type. unbind clears those fields
 * once.
 */
package com.business.zhi20.v2.view.mine.lottery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyLotteryRecordFragment_ViewBinding<T extends MyLotteryRecordFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyLotteryRecordFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlvLotteryRecordOrder = Utils.findRequiredViewAsType(source, R.id.rlv_lottery_record_order, "field 'rlvLotteryRecordOrder'", RecyclerView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding has a null target, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.rlvLotteryRecordOrder = null;
    target.typeLayout = null;

    // Releasing the fragment reference makes the check above reject any later call.
    this.target = null;
  }
}
