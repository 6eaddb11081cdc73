/*
 * Binds the views of MyInventoryActivity's inflated layout into the activity's fields and routes
 * taps on six views to the activity's single onClick through debouncing listeners. The constructor
 * looks up every view by id and must run on the UI thread. unbind undoes both: it nulls the
 * activity's fields, detaches each listener and then drops the target, so it can succeed only
 * once.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyInventoryActivity_ViewBinding<T extends MyInventoryActivity> implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept in private fields so unbind can still detach their listeners
   * after the activity's own fields have been nulled.
   */
  private View viewTvManager;

  private View viewTvPickUpGoods;

  private View viewTvReplenishGoods;

  private View viewTvExchangeGoods;

  private View viewRltBack;

  /**
   * The back button and this view get no activity field, so these private references are the only
   * handle unbind has on them.
   */
  private View viewTvViewReturnDetails;

  /**
   * The lookup and cast helpers throw if an id is missing from the layout or the view has the
   * wrong type; the quoted description goes into that error message.
   */
  @UiThread
  public MyInventoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each view that is both stored in a field and given a click
    // listener.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The view is found once and then cast, so the field and the listener refer to the same
    // instance.
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'mTvManager' and method 'onClick'");
    target.mTvManager = Utils.castView(view, R.id.tv_manager, "field 'mTvManager'", TextView.class);
    viewTvManager = view;
    // Debounced, so a quick repeat tap on the same view does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick with the tapped view, so the activity has to
        // tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    target.lineView = Utils.findRequiredView(source, R.id.iv_top_title_line, "field 'lineView'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.my_inventory_tab_layout, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_inventory_viewpager, "field 'viewPager'", ViewPager.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.rlvMyInventory = Utils.findRequiredViewAsType(source, R.id.rlv_mine_my_inventory, "field 'rlvMyInventory'", RecyclerView.class);
    target.tvInventoryPrice = Utils.findRequiredViewAsType(source, R.id.tv_inventory_price, "field 'tvInventoryPrice'", TextView.class);
    target.llt_inventory_price = Utils.findRequiredViewAsType(source, R.id.llt_inventory_price, "field 'llt_inventory_price'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pick_up_goods, "field 'tv_pick_up_goods' and method 'onClick'");
    target.tv_pick_up_goods = Utils.castView(view, R.id.tv_pick_up_goods, "field 'tv_pick_up_goods'", TextView.class);
    viewTvPickUpGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_replenish_goods, "field 'tv_replenish_goods' and method 'onClick'");
    target.tv_replenish_goods = Utils.castView(view, R.id.tv_replenish_goods, "field 'tv_replenish_goods'", TextView.class);
    viewTvReplenishGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_goods, "field 'tv_exchange_goods' and method 'onClick'");
    target.tv_exchange_goods = Utils.castView(view, R.id.tv_exchange_goods, "field 'tv_exchange_goods'", TextView.class);
    viewTvExchangeGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llt_bottom_btn1 = Utils.findRequiredViewAsType(source, R.id.llt_bottom_btn1, "field 'llt_bottom_btn1'", RelativeLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    // The back button's id comes from the common library's R rather than the app's R. Only a click
    // handler is bound here, with no field.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    viewRltBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvViewReturnDetails, "method 'onClick'");
    viewTvViewReturnDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of running against an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view references stops the activity from holding the view tree after it has been
    // torn down.
    target.mTvTitle = null;
    target.mTvManager = null;
    target.lineView = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.mSwipeRefreshLayout = null;
    target.rlvMyInventory = null;
    target.tvInventoryPrice = null;
    target.llt_inventory_price = null;
    target.tv_pick_up_goods = null;
    target.tv_replenish_goods = null;
    target.tv_exchange_goods = null;
    target.llt_bottom_btn1 = null;
    target.typeLayout = null;

    // Each listener is detached before its reference is dropped, so the view no longer keeps the
    // anonymous listener, and with it the activity, reachable.
    viewTvManager.setOnClickListener(null);
    viewTvManager = null;
    viewTvPickUpGoods.setOnClickListener(null);
    viewTvPickUpGoods = null;
    viewTvReplenishGoods.setOnClickListener(null);
    viewTvReplenishGoods = null;
    viewTvExchangeGoods.setOnClickListener(null);
    viewTvExchangeGoods = null;
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    viewTvViewReturnDetails.setOnClickListener(null);
    viewTvViewReturnDetails = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
