/*
 * Binds MeetApplyNuclearSalesActivity's title, title-line image, tab indicator and ViewPager
 * fields from the layout, and sends back-button clicks to the activity's onClick. unbind() clears
 * the four fields and the back listener, and throws if it is called a second time.
 */
package com.business.zhi20.v2.view.promote.activity;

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

public class MeetApplyNuclearSalesActivity_ViewBinding<T extends MeetApplyNuclearSalesActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so unbind() can remove its listener; the activity has no field for this
   * view.
   */
  private View backView;

  @UiThread
  public MeetApplyNuclearSalesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.iv_top_title_line = Utils.findRequiredViewAsType(source, R.id.iv_top_title_line, "field 'iv_top_title_line'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.order_list_tab_layout, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.order_list_order_viewpager, "field 'viewPager'", ViewPager.class);
    // The back id comes from the common library's R class; a missing view makes this lookup throw.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so
    // finish() is not called twice from one double tap.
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
    // target is set to null at the end of the first unbind(), so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.iv_top_title_line = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // The listener is detached before backView is set to null; reversing these two lines would
    // throw a NullPointerException.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
