/*
 * Assigns the fragment's three view fields by looking up their ids in the inflated layout, and
 * clears them again on unbind. Each lookup throws if the view is missing or of the wrong type,
 * naming the field in its message.
 */
package com.business.zhi20.v2.view.promote.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SiteReservationStatusFragment_ViewBinding<T extends SiteReservationStatusFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SiteReservationStatusFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerSiteStatus = Utils.findRequiredViewAsType(source, R.id.recycler_site_status, "field 'recyclerSiteStatus'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.pageStatusView = Utils.findRequiredViewAsType(source, R.id.page_status, "field 'pageStatusView'", PageStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerSiteStatus = null;
    target.smartRefreshLayout = null;
    target.pageStatusView = null;

    this.target = null;
  }
}
