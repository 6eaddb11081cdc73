/*
 * Binds the order list activity's title, divider image, header action text, layout state widget,
 * tab indicator and pager. It also routes clicks on the action text and the back button to the
 * activity's onClick. The action text is both a field and a click target, so it is looked up once,
 * cast for the field and kept as a plain view for unbind. unbind nulls the six fields, detaches
 * both listeners and drops the target; a second call throws IllegalStateException.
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
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineMeetApplyOrderListActivity_ViewBinding<T extends MineMeetApplyOrderListActivity> implements Unbinder {
  protected T target;

  private View cancelReplenishmentView;

  private View backView;

  @UiThread
  public MineMeetApplyOrderListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.iv_top_title_line = Utils.findRequiredViewAsType(source, R.id.iv_top_title_line, "field 'iv_top_title_line'", ImageView.class);
    // The lookup throws if the id is missing, and castView throws if the view is not a TextView;
    // the quoted strings only label those errors.
    view= Utils.findRequiredView(source, R.id.tv_cancel_replenishment, "field 'tv_cancel_replenishment' and method 'onClick'");
    target.tv_cancel_replenishment = Utils.castView(view, R.id.tv_cancel_replenishment, "field 'tv_cancel_replenishment'", TextView.class);
    cancelReplenishmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.zhi20TypeLayout = Utils.findRequiredViewAsType(source, R.id.zhi20TypeLayout, "field 'zhi20TypeLayout'", Zhi20MultipleTypeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.order_list_tab_layout, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.order_list_order_viewpager, "field 'viewPager'", ViewPager.class);
    // Back and action clicks share one onClick, which tells them apart by view id.
    view= Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    backView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.iv_top_title_line = null;
    target.tv_cancel_replenishment = null;
    target.zhi20TypeLayout = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Listeners are removed so the retained views no longer call into the released activity.
    cancelReplenishmentView.setOnClickListener(null);
    cancelReplenishmentView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
