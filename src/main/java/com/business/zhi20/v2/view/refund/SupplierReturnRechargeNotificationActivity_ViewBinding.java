/*
 * Binds the title, the tab indicator and the pager of the recharge-notification screen to the
 * activity's fields, and sends back-button clicks to its onClick. The back view is kept only so
 * that unbind can detach its listener. unbind nulls the three fields, removes that listener and
 * throws if called a second time.
 */
package com.business.zhi20.v2.view.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SupplierReturnRechargeNotificationActivity_ViewBinding<T extends SupplierReturnRechargeNotificationActivity> implements Unbinder {
  protected T target;

  private View view2131299306;

  @UiThread
  public SupplierReturnRechargeNotificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.order_list_tab_layout, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.order_list_order_viewpager, "field 'viewPager'", ViewPager.class);
    // The back button has no field on the activity, yet this lookup still throws if the layout
    // lacks the id.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;

    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    // Cleared after the listener is removed, so a later call trips the null guard.
    this.target = null;
  }
}
