/*
 * Connects CustomerMallOrderListActivity's annotated fields and its onClick method to the views
 * under a given root view, for ButterKnife. The constructor finds each required view, stores the
 * cast views in the target, and wires three click sources to target.onClick through debouncing
 * listeners. unbind later reverses each of these steps.
 */
package com.business.zhi20.v2.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.order.coustomView.OrderListTabLayoutView;
import com.example.commonlib.R;

public class CustomerMallOrderListActivity_ViewBinding<T extends CustomerMallOrderListActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners as well as clear the
   * target fields.
   */
  private View viewRightText;

  private View viewRightImg;

  private View viewBack;

  @UiThread
  public CustomerMallOrderListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // topView comes from the library R class imported above, while the other ids use the app's
    // fully qualified R. viewStatusBar is a plain View, so it needs no cast.
    view = Utils.findRequiredView(source, R.id.topView, "field 'viewStatusBar'");
    target.viewStatusBar = view;
    target.titleText = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'titleText'", TextView.class);
    // The description names both the field and the method, so an error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_right, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, com.business.zhi20.v2.R.id.tv_right, "field 'rightText'", TextView.class);
    viewRightText = view;
    // The debouncing listener ignores repeat clicks that arrive right after an accepted one, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.right_img, "field 'imgRight' and method 'onClick'");
    target.imgRight = Utils.castView(view, com.business.zhi20.v2.R.id.right_img, "field 'imgRight'", ImageView.class);
    viewRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tabLayoutView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tab_view, "field 'tabLayoutView'", OrderListTabLayoutView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.list_viewPager, "field 'viewPager'", ViewPager.class);
    // The back button is only a click source with no field, so it is found without a cast.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.titleText = null;
    target.rightText = null;
    target.imgRight = null;
    target.tabLayoutView = null;
    target.viewPager = null;

    // Removing the listeners drops their references to target, and nulling the stored views
    // releases them.
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewRightImg.setOnClickListener(null);
    viewRightImg = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

  }
}
