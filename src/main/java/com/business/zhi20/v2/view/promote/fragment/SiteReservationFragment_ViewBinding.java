/*
 * Assigns the status layout, refresh layout and recycler view of a SiteReservationFragment by id
 * and clears them on unbind, following ButterKnife's Unbinder contract. Bind once with the
 * inflated root, then unbind once.
 */
package com.business.zhi20.v2.view.promote.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SiteReservationFragment_ViewBinding<T extends SiteReservationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SiteReservationFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails immediately with an error naming the field.
    target.zhi20TypeLayout = Utils.findRequiredViewAsType(source, R.id.zhi20TypeLayout, "field 'zhi20TypeLayout'", Zhi20MultipleTypeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerSiteReservation = Utils.findRequiredViewAsType(source, R.id.recycler_site_reservation, "field 'recyclerSiteReservation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zhi20TypeLayout = null;
    target.smartRefreshLayout = null;
    target.recyclerSiteReservation = null;

    this.target = null;
  }
}
