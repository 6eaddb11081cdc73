/*
 * Fills the nine view fields of PromoteDetailedFragment from its inflated layout and sets them
 * back to null on unbind.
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

public class PromoteDetailedFragment_ViewBinding<T extends PromoteDetailedFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup uses Butterknife's required-view helper, which throws if the id is missing from
   * source or the view has another type; the string names the field in that error.
   */
  @UiThread
  public PromoteDetailedFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rlvPromoteContent = Utils.findRequiredViewAsType(source, R.id.rlv_promote_content, "field 'rlvPromoteContent'", RecyclerView.class);
    target.rltNoData = Utils.findRequiredViewAsType(source, R.id.scrollView_no_data, "field 'rltNoData'", NestedScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.titleSortOne = Utils.findRequiredViewAsType(source, R.id.title_one, "field 'titleSortOne'", PromoteSortTitleView.class);
    target.titleSortTwo = Utils.findRequiredViewAsType(source, R.id.title_two, "field 'titleSortTwo'", PromoteSortTitleView.class);
    target.noData_layout = Utils.findRequiredViewAsType(source, R.id.llt_no_data, "field 'noData_layout'", LinearLayout.class);
    target.noData_img = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'noData_img'", ImageView.class);
    target.noData_tv = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noData_tv'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", PromoteSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the layout's views; any later use of
    // them in the fragment fails with a NullPointerException.
    target.rlvPromoteContent = null;
    target.rltNoData = null;
    target.smartRefreshLayout = null;
    target.titleSortOne = null;
    target.titleSortTwo = null;
    target.noData_layout = null;
    target.noData_img = null;
    target.noData_tv = null;
    target.searchView = null;

    this.target = null;
  }
}
