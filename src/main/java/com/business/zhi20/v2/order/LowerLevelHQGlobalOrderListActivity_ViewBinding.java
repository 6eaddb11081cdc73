/*
 * Wires a LowerLevelHQGlobalOrderListActivity to its layout. The constructor fills the activity's
 * status-bar, title, right-text, tab-layout and ViewPager fields. It sends clicks on the right
 * text, back icon and right image to the activity's single onClick. unbind nulls those fields,
 * detaches the listeners and releases the activity, and a second call throws.
 */
package com.business.zhi20.v2.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.order.coustomView.OrderListTabLayoutView;
import com.example.commonlib.R;

/**
 *  描述 : 订单列表
 */
public class LowerLevelHQGlobalOrderListActivity_ViewBinding<T extends LowerLevelHQGlobalOrderListActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  protected T target;

  private View viewTvRight;

  private View viewIvBack;

  private View viewRightImg;

  @UiThread
  public LowerLevelHQGlobalOrderListActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    target.viewStatusBar = Utils.findRequiredView(source, R.id.topView, "field 'viewStatusBar'");
    // tv_right is needed both as the rightTv field and as a click source, so it is looked up once
    // here and reused for both.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_right, "field 'rightTv' and method 'onClick'");
    // castView throws if the view with this id is not a TextView.
    target.rightTv = Utils.castView(view, com.business.zhi20.v2.R.id.tv_right, "field 'rightTv'", TextView.class);
    viewTvRight = view;
    // Every click listener here calls the same target.onClick, so the activity has to branch on
    // the view id to know which control was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'titleTv'", TextView.class);
    target.tabLayoutView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tab_view, "field 'tabLayoutView'", OrderListTabLayoutView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.list_viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.right_img, "method 'onClick'");
    viewRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, because the fields and listeners below were already cleared
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewStatusBar = null;
    target.rightTv = null;
    target.titleTv = null;
    target.tabLayoutView = null;
    target.viewPager = null;

    // Detaching the listeners stops the views from keeping the activity reachable after it is
    // unbound.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRightImg.setOnClickListener(null);
    viewRightImg = null;

    this.target = null;
  }
}
