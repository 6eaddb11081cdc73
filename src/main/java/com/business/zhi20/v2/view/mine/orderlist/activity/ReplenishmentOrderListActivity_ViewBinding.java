/*
 * Ties ReplenishmentOrderListActivity's annotated fields and click handler to the views under a
 * layout root, and undoes that in unbind. The constructor looks up each required view by id and
 * casts it to the field's type. Clicks on the search icon and the back button go to target.onClick
 * through a debouncing listener. The two clickable views are kept in fields so unbind can clear
 * their listeners after nulling the target's view fields.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ReplenishmentOrderListActivity_ViewBinding<T extends ReplenishmentOrderListActivity> implements Unbinder {
  /**
   * Held until unbind sets it to null; a second unbind then throws.
   */
  protected T target;

  private View searchDataView;

  private View backView;

  @UiThread
  public ReplenishmentOrderListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.iv_top_title_line = Utils.findRequiredViewAsType(source, R.id.iv_top_title_line, "field 'iv_top_title_line'", ImageView.class);
    // The search icon is both a bound field and a click source, so it is found once, cast for the
    // field and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_search_data, "field 'iv_search_data' and method 'onClick'");
    target.iv_search_data = Utils.castView(view, R.id.iv_search_data, "field 'iv_search_data'", ImageView.class);
    searchDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.order_list_tab_layout, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.order_list_order_viewpager, "field 'viewPager'", ViewPager.class);
    // The back button has no field on the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    backView = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.iv_top_title_line = null;
    target.iv_search_data = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Listeners are removed so these views no longer hold the click callbacks that reach the
    // activity.
    searchDataView.setOnClickListener(null);
    searchDataView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
