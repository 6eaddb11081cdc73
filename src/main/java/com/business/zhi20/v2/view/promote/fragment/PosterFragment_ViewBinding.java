/*
 * Connects PosterFragment's grid, no-data panel and SmartRefreshLayout fields to views in the
 * inflated layout, and clears them again on unbind. The constructor requires each of the three ids
 * to exist with the expected view type. unbind nulls all three fields and then drops the target. A
 * second call finds no target and throws instead of running again.
 */
package com.business.zhi20.v2.view.promote.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PosterFragment_ViewBinding<T extends PosterFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PosterFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerPoster = Utils.findRequiredViewAsType(source, R.id.recycler_poster, "field 'recyclerPoster'", RecyclerView.class);
    target.rltNoData = Utils.findRequiredViewAsType(source, R.id.scrollView_no_data, "field 'rltNoData'", NestedScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Failing here signals a repeated unbind, because target is set to null once the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerPoster = null;
    target.rltNoData = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
