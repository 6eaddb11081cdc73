/*
 * Binds StoreTicketsFragment's annotated view fields to views found in an inflated layout and
 * routes clicks on the four filter-bar views to its onClick. The constructor looks up each
 * required view and sets the listeners; unbind reverses this by clearing the fields and listeners
 * and can run only once.
 */
package com.business.zhi20.v2.view.store.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the fragment and the four clickable views so unbind can detach their listeners later.
 */
public class StoreTicketsFragment_ViewBinding<T extends StoreTicketsFragment> implements Unbinder {
  protected T target;

  private View clearFilterClickView;

  private View addressClickView;

  private View timeClickView;

  private View conditionClickView;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here rather than leaving a
   * null field.
   */
  @UiThread
  public StoreTicketsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.ticket_tab_layout, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ticket_pager, "field 'viewPager'", ViewPager.class);
    target.rltFilter = Utils.findRequiredViewAsType(source, R.id.llt_filter, "field 'rltFilter'", RelativeLayout.class);
    // One local is reused for each clickable view: it is cast into the fragment's field, kept for
    // unbind, and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_clear_filter, "field 'tvClearFilter' and method 'onClick'");
    target.tvClearFilter = Utils.castView(view, R.id.tv_clear_filter, "field 'tvClearFilter'", TextView.class);
    clearFilterClickView = view;
    // DebouncingOnClickListener hands the click to doClick, and each of the four forwards the
    // clicked view to the same onClick, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    timeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_condition, "field 'tvCondition' and method 'onClick'");
    target.tvCondition = Utils.castView(view, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    conditionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.store_ticket_banner, "field 'mBanner'", Banner.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of running on cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.appBarLayout = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.rltFilter = null;
    target.tvClearFilter = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvCondition = null;
    target.mBanner = null;
    target.typeLayout = null;

    // Listeners are removed before the views are dropped so the clicked views no longer reach the
    // fragment.
    clearFilterClickView.setOnClickListener(null);
    clearFilterClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    conditionClickView.setOnClickListener(null);
    conditionClickView = null;

    // Clearing target last marks this binding as released.
    this.target = null;
  }
}
