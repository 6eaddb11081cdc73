/*
 * Connects a HomePageFragment's view fields to the views found by id under a given root view. It
 * also attaches a debouncing click listener to the top search bar, the scan row and the reload
 * button, and each listener forwards the click to the fragment's onClick. The constructor fills
 * every field and listener. unbind later nulls each field, detaches the three listeners and drops
 * the fragment reference, so it can run only once per binding.
 */
package com.business.zhi20.v2.view.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * The fragment being bound; unbind sets it to null and uses that to detect a second call.
 */
public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener registered on this view.
   */
  private View viewTopSearch;

  private View viewLltScan;

  private View viewTvReload;

  @UiThread
  public HomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing under source or the view has the wrong
    // class, and the quoted text names the field in that error, so a layout mismatch shows up at
    // bind time rather than later as a null field.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.rlvHomePage = Utils.findRequiredViewAsType(source, R.id.rlv_home_page, "field 'rlvHomePage'", RecyclerView.class);
    // One lookup serves both as the topSearch field and as the click target.
    view = Utils.findRequiredView(source, R.id.banner_home_top_search, "field 'topSearch' and method 'onClick'");
    target.topSearch = view;
    viewTopSearch = view;
    // The debouncing listener ignores a second click that comes before the first is handled, so a
    // quick double tap gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerSearchView = Utils.findRequiredView(source, R.id.centerSearchView, "field 'centerSearchView'");
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llt_scan, "field 'lltScan' and method 'onClick'");
    // castView checks the found view is a LinearLayout before storing it; viewLltScan keeps the
    // uncast reference for detaching the listener.
    target.lltScan = Utils.castView(view, R.id.llt_scan, "field 'lltScan'", LinearLayout.class);
    viewLltScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lltProceEvent = Utils.findRequiredViewAsType(source, R.id.llt_proce_event, "field 'lltProceEvent'", LinearLayout.class);
    target.ivProceEven = Utils.findRequiredViewAsType(source, R.id.iv_proce_even, "field 'ivProceEven'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.netErrorLayout = Utils.findRequiredView(source, R.id.netErrorLayout, "field 'netErrorLayout'");
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", SmartRefreshLayout.class);
    target.page_view = Utils.findRequiredViewAsType(source, R.id.page_view, "field 'page_view'", RelativeLayout.class);
    // The reload button has no field on the fragment; it is looked up only to attach the click
    // listener, which is why its description names just the method.
    view = Utils.findRequiredView(source, R.id.tvReload, "method 'onClick'");
    viewTvReload = view;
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
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.rlvHomePage = null;
    target.topSearch = null;
    target.centerSearchView = null;
    target.ivScan = null;
    target.tvScan = null;
    target.lltScan = null;
    target.lltProceEvent = null;
    target.ivProceEven = null;
    target.appBarLayout = null;
    target.topLine = null;
    target.netErrorLayout = null;
    target.contentView = null;
    target.page_view = null;

    // Each anonymous listener holds the fragment through target, so leaving them attached would
    // keep the fragment reachable from its views after unbind.
    viewTopSearch.setOnClickListener(null);
    viewTopSearch = null;
    viewLltScan.setOnClickListener(null);
    viewLltScan = null;
    viewTvReload.setOnClickListener(null);
    viewTvReload = null;

    // Cleared last so the guard at the top rejects any later call.
    this.target = null;
  }
}
