/*
 * Wires a LowerLevelCustomersOrderListActivity to its layout. The constructor looks up the
 * status-bar view, the tab layout and the ViewPager and stores them in the activity's fields. It
 * then routes clicks on the back icon, right text and right image to the activity's onClick.
 * unbind undoes all of this and may be called only once.
 */
package com.business.zhi20.v2.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.order.coustomView.OrderListTabLayoutView;
import com.example.commonlib.R;

/**
 *  描述 : 订单列表
 */
public class LowerLevelCustomersOrderListActivity_ViewBinding<T extends LowerLevelCustomersOrderListActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; null means the bindings have already
   * been released.
   */
  protected T target;

  /**
   * The click views are kept only so that unbind can detach their listeners.
   */
  private View viewIvBack;

  private View viewTvRight;

  private View viewRightImg;

  @UiThread
  public LowerLevelCustomersOrderListActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws if source lacks the id, so a layout missing any of these views fails
    // when it is bound, not when it is first used.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.topView, "field 'viewStatusBar'");
    target.tabLayoutView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tab_view, "field 'tabLayoutView'", OrderListTabLayoutView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.list_viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // All three listeners forward to the same target.onClick, so the activity must tell the views
    // apart by the clicked view's id; the debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_right, "method 'onClick'");
    viewTvRight = view;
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
    // A second unbind reaches this check with target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewStatusBar = null;
    target.tabLayoutView = null;
    target.viewPager = null;

    // Clearing the listeners drops each anonymous listener's reference back to target, so the
    // views no longer hold the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewRightImg.setOnClickListener(null);
    viewRightImg = null;

    this.target = null;
  }
}
