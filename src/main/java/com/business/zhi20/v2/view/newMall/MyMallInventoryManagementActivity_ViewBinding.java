/*
 * Binds the views of MyMallInventoryManagementActivity's layout into its fields and connects five
 * clickable views (right text, exchange tab, take-delivery button, purchase button and back icon)
 * to the activity's single onClick method. Each view is looked up by id inside source, and a
 * missing or wrongly typed view fails at once with a message naming the field. The clickable views
 * are also kept in fields of this class so unbind can detach their listeners. unbind clears
 * everything and sets target to null, so it may run only once.
 */
package com.business.zhi20.v2.view.newMall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.order.coustomView.OrderListTabLayoutView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMallInventoryManagementActivity_ViewBinding<T extends MyMallInventoryManagementActivity> implements Unbinder {
  /**
   * Non-null from the constructor until unbind, and unbind uses null here to detect a second call.
   */
  protected T target;

  /**
   * Holds the right-hand title text so unbind can remove its listener.
   */
  private View view2131301292;

  private View view_tab_exchange;

  private View view_take_delivery_Btn;

  private View view_purchase_Btn;

  /**
   * Holds the back icon, which has a listener but no field on the activity.
   */
  private View view2131297744;

  @UiThread
  public MyMallInventoryManagementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The status-bar placeholder comes from the common library's resources and is bound as a plain
    // View with no cast.
    target.viewStatusBar = Utils.findRequiredView(source, com.example.commonlib.R.id.topView, "field 'viewStatusBar'");
    target.viewPager = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.list_viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayoutView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tab_view, "field 'tabLayoutView'", OrderListTabLayoutView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.tab_totalNum = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tab_num, "field 'tab_totalNum'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'titleText'", TextView.class);
    // The lookup and the cast are split so the same view can be kept for the listener; the
    // description names both field and method for error messages.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_right, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, com.business.zhi20.v2.R.id.tv_right, "field 'rightText'", TextView.class);
    view2131301292 = view;
    // The debouncing listener ignores a click that comes in before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view reaches the same onClick, so the activity has to tell them apart by
        // view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tab_exchange, "field 'tabExchange' and method 'onClick'");
    target.tabExchange = Utils.castView(view, com.business.zhi20.v2.R.id.tab_exchange, "field 'tabExchange'", TextView.class);
    view_tab_exchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.take_delivery_Btn, "field 'takeDeliveryBtn' and method 'onClick'");
    target.takeDeliveryBtn = Utils.castView(view, com.business.zhi20.v2.R.id.take_delivery_Btn, "field 'takeDeliveryBtn'", TextView.class);
    view_take_delivery_Btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.purchase_Btn, "field 'purchaseBtn' and method 'onClick'");
    target.purchaseBtn = Utils.castView(view, com.business.zhi20.v2.R.id.purchase_Btn, "field 'purchaseBtn'", TextView.class);
    view_purchase_Btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon is bound only for its click, with no field on the activity.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.iv_back, "method 'onClick'");
    view2131297744 = view;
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

    // Clearing the fields drops the activity's references to the layout's views.
    target.viewStatusBar = null;
    target.viewPager = null;
    target.tabLayoutView = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.typeLayout = null;
    target.tab_totalNum = null;
    target.titleText = null;
    target.rightText = null;
    target.tabExchange = null;
    target.takeDeliveryBtn = null;
    target.purchaseBtn = null;

    // Each listener captures target, so removing it releases the activity from the views; all five
    // fields are set in the constructor and are non-null on the first unbind.
    view2131301292.setOnClickListener(null);
    view2131301292 = null;
    view_tab_exchange.setOnClickListener(null);
    view_tab_exchange = null;
    view_take_delivery_Btn.setOnClickListener(null);
    view_take_delivery_Btn = null;
    view_purchase_Btn.setOnClickListener(null);
    view_purchase_Btn = null;
    view2131297744.setOnClickListener(null);
    view2131297744 = null;

    // Marks this binding as cleared for the guard above.
    this.target = null;
  }
}
