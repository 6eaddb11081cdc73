/*
 * Binds the list activity's title, tab and pager views into its fields and sends taps on the
 * search icon and the back control to its onClick. Each tapped view is kept in a private field so
 * that unbind can remove its listener. unbind then clears the five fields and the target, and a
 * second call throws IllegalStateException.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class MyAfterSalesOrderListActivity_ViewBinding<T extends MyAfterSalesOrderListActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the search icon's listener; the next field does the same for
   * the back control.
   */
  private View view2131297882;

  private View view2131299306;

  @UiThread
  public MyAfterSalesOrderListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.iv_top_title_line = Utils.findRequiredViewAsType(source, R.id.iv_top_title_line, "field 'iv_top_title_line'", ImageView.class);
    // Lookups throw IllegalStateException with the quoted description when an id is missing or has
    // the wrong type, so the layout must contain every id used here.
    view = Utils.findRequiredView(source, R.id.iv_search_data, "field 'iv_search_data' and method 'onClick'");
    target.iv_search_data = Utils.castView(view, R.id.iv_search_data, "field 'iv_search_data'", ImageView.class);
    view2131297882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.order_list_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.order_list_order_viewpager, "field 'viewPager'", ViewPager.class);
    // The back control has no field on the activity, so only its listener is set and the View is
    // kept for unbind.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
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
    // Guards against a second unbind; this works because target is cleared only after the fields
    // and listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.iv_top_title_line = null;
    target.iv_search_data = null;
    target.tabLayout = null;
    target.viewPager = null;

    view2131297882.setOnClickListener(null);
    view2131297882 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    this.target = null;
  }
}
