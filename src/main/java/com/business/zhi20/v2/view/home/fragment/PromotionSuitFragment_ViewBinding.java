/*
 * Looks up the three views of PromotionSuitFragment by id and assigns them to its fields, then
 * sets those fields back to null on unbind. Every lookup is a required lookup, so a layout missing
 * any of these ids fails when the binding is constructed.
 */
package com.business.zhi20.v2.view.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PromotionSuitFragment_ViewBinding<T extends PromotionSuitFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PromotionSuitFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.promotion_swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.promotion_swipeRefreshLayout, "field 'promotion_swipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRlvPromotionSuit = Utils.findRequiredViewAsType(source, R.id.rlv_promotion_suit, "field 'mRlvPromotionSuit'", RecyclerView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.promotion_swipeRefreshLayout = null;
    target.mRlvPromotionSuit = null;
    target.typeLayout = null;

    this.target = null;
  }
}
