/*
 * Binds the order list screen's title, search icon, tab strip, pager, reminder text, divider and
 * state layout to the fields of the activity passed in. The search icon and back view send clicks
 * to the activity's onClick through debouncing listeners. Those two views are kept in private
 * fields so that unbind can detach their listeners. unbind nulls all seven fields and may run only
 * once.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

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
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EdSignUpTrainingOrderListActivity_ViewBinding<T extends EdSignUpTrainingOrderListActivity> implements Unbinder {
  protected T target;

  /**
   * The search icon view, kept so that unbind can clear its listener. view2131299306 serves the
   * back view the same way.
   */
  private View view2131297882;

  private View view2131299306;

  @UiThread
  public EdSignUpTrainingOrderListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_data, "field 'iv_search_data' and method 'onClick'");
    target.iv_search_data = Utils.castView(view, R.id.iv_search_data, "field 'iv_search_data'", ImageView.class);
    view2131297882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.order_sign_up_order_tab_layout, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.sign_up_order_viewpager, "field 'viewPager'", ViewPager.class);
    // The divider is bound as a plain View with no cast, matching the field's declared type.
    target.iv_top_title_line = Utils.findRequiredView(source, R.id.iv_top_title_line, "field 'iv_top_title_line'");
    target.tvTransferReminder = Utils.findRequiredViewAsType(source, R.id.tv_transfer_reminder, "field 'tvTransferReminder'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    // The back view comes from the common library's resources and is bound only for its click.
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.iv_search_data = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.iv_top_title_line = null;
    target.tvTransferReminder = null;
    target.typeLayout = null;

    // Listeners are cleared before the view references are dropped, so neither view keeps calling
    // into the old activity.
    view2131297882.setOnClickListener(null);
    view2131297882 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    this.target = null;
  }
}
