/*
 * Connects StoreFragment's view fields to views found by id in the given layout. Clicks on the
 * search view and on the scan entry go through debouncing listeners to the fragment's onClick. The
 * constructor does all the lookups. unbind undoes them by nulling each field and detaching both
 * listeners, and it can run only once.
 */
package com.business.zhi20.v2.view.store.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StoreFragment_ViewBinding<T extends StoreFragment> implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds it null and throws.
   */
  protected T target;

  /**
   * The binding keeps its own references to the two clickable views so it can remove their
   * listeners after the target's fields are nulled.
   */
  private View centerSearchViewRef;

  private View scanViewRef;

  @UiThread
  public StoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.storePage_view = Utils.findRequiredViewAsType(source, R.id.storePage_view, "field 'storePage_view'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.store_tab_layout, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.store_pager, "field 'viewPager'", ViewPager.class);
    target.topSearch = Utils.findRequiredView(source, R.id.banner_home_top_search, "field 'topSearch'");
    View view;
    view = Utils.findRequiredView(source, R.id.centerSearchView, "field 'centerSearchView' and method 'onClick'");
    target.centerSearchView = view;
    centerSearchViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_scan, "field 'llt_scan' and method 'onClick'");
    // Looked up as a plain View so the listener can be attached, then cast to LinearLayout for the
    // field.
    target.llt_scan = Utils.castView(view, R.id.llt_scan, "field 'llt_scan'", LinearLayout.class);
    scanViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.storePage_view = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.topSearch = null;
    target.centerSearchView = null;
    target.llt_scan = null;
    target.ivScan = null;
    target.tvScan = null;
    target.viewStatusBar = null;

    // Listeners are removed through the saved references because the target's fields are already
    // null at this point.
    centerSearchViewRef.setOnClickListener(null);
    centerSearchViewRef = null;
    scanViewRef.setOnClickListener(null);
    scanViewRef = null;

    this.target = null;
  }
}
