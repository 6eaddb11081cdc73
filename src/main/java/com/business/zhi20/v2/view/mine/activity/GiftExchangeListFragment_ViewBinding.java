/*
 * Binds the recycler, refresh layout and status view of the gift list layout into the fragment's
 * fields, and clears them on unbind. Each lookup is required and checked against the field's type.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GiftExchangeListFragment_ViewBinding<T extends GiftExchangeListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GiftExchangeListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // These ids must be present in the layout the fragment inflates, or binding fails here.
    target.giftRecycler = Utils.findRequiredViewAsType(source, R.id.gift_recycler, "field 'giftRecycler'", RecyclerView.class);
    target.giftSmart = Utils.findRequiredViewAsType(source, R.id.gift_smart, "field 'giftSmart'", SmartRefreshLayout.class);
    target.pageStatusView = Utils.findRequiredViewAsType(source, R.id.pageStatusView, "field 'pageStatusView'", PageStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.giftRecycler = null;
    target.giftSmart = null;
    target.pageStatusView = null;

    this.target = null;
  }
}
