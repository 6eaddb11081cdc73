/*
 * Binds MaterialGoodsFragment's refresh layout, goods list, buy button and state layout from views
 * found by id under the given root. Buy button clicks reach the fragment's onClick through a
 * debouncing listener. unbind reverses this: it nulls the four fields, detaches the listener and
 * clears target, and it throws if it runs a second time.
 */
package com.business.zhi20.v2.view.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaterialGoodsFragment_ViewBinding<T extends MaterialGoodsFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the button as a plain View so unbind can still detach its listener after the fragment's
   * field has been cleared.
   */
  private View viewBtnBuyNow;

  @UiThread
  public MaterialGoodsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.material_goods_swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.material_goods_swipeRefreshLayout, "field 'material_goods_swipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRlvMaterialGoods = Utils.findRequiredViewAsType(source, R.id.rlv_material_goods, "field 'mRlvMaterialGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'mBtnBuyNow' and method 'onClick'");
    // castView confirms the found view is a Button before storing it in mBtnBuyNow; a view of
    // another type fails here.
    target.mBtnBuyNow = Utils.castView(view, R.id.btn_buy_now, "field 'mBtnBuyNow'", Button.class);
    viewBtnBuyNow = view;
    // Debouncing drops a repeated tap that comes before the first is handled, so a quick double
    // tap opens the order screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.material_goods_swipeRefreshLayout = null;
    target.mRlvMaterialGoods = null;
    target.mBtnBuyNow = null;
    target.typeLayout = null;

    // The listener reaches the fragment through target, so removing it stops the button keeping
    // the fragment reachable.
    viewBtnBuyNow.setOnClickListener(null);
    viewBtnBuyNow = null;

    this.target = null;
  }
}
