/*
 * Binds OfflineMaterialFragment's eight view fields to views found by id in the inflated layout
 * and clears them again on unbind. The constructor must run before the fragment touches any of
 * these fields. unbind may run only once, because a second call finds target already null and
 * throws.
 */
package com.business.zhi20.v2.view.promote.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.widget.PromoteSortTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OfflineMaterialFragment_ViewBinding<T extends OfflineMaterialFragment> implements Unbinder {
  protected T target;

  /**
   * Stores the fragment so unbind can later clear the same fields it filled here.
   */
  @UiThread
  public OfflineMaterialFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing from the layout or
    // the view has a different type, so a layout change that drops or retypes one of these views
    // fails here at bind time.
    target.recyclerOfflineMaterial = Utils.findRequiredViewAsType(source, R.id.recycler_offline_material, "field 'recyclerOfflineMaterial'", RecyclerView.class);
    target.rltNoData = Utils.findRequiredViewAsType(source, R.id.scrollView_no_data, "field 'rltNoData'", NestedScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.titleSortOne = Utils.findRequiredViewAsType(source, R.id.title_sort_one, "field 'titleSortOne'", PromoteSortTitleView.class);
    target.noData_layout = Utils.findRequiredViewAsType(source, R.id.llt_no_data, "field 'noData_layout'", LinearLayout.class);
    target.noData_img = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'noData_img'", ImageView.class);
    target.noData_tv = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noData_tv'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", PromoteSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field releases the fragment's references to the views.
    target.recyclerOfflineMaterial = null;
    target.rltNoData = null;
    target.smartRefreshLayout = null;
    target.titleSortOne = null;
    target.noData_layout = null;
    target.noData_img = null;
    target.noData_tv = null;
    target.searchView = null;

    // Nulling target marks the bindings as cleared, which the check above relies on.
    this.target = null;
  }
}
