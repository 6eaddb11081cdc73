/*
 * Connects MyLotteryRecordActivity's annotated fields to views found under a root view and routes
 * taps on the back row to its onClick. The constructor looks up each view by id, and unbind
 * reverses this by nulling the fields and detaching the listener. unbind works once; a second call
 * throws because the target is already null.
 */
package com.business.zhi20.v2.view.mine.lottery;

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

public class MyLotteryRecordActivity_ViewBinding<T extends MyLotteryRecordActivity> implements Unbinder {
  protected T target;

  private View viewRltBack;

  @UiThread
  public MyLotteryRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not the expected class; the quoted text names the
    // field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.ivTopTitleLine = Utils.findRequiredViewAsType(source, R.id.iv_top_title_line, "field 'ivTopTitleLine'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.order_list_tab_layout, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.order_list_order_viewpager, "field 'viewPager'", ViewPager.class);
    target.zhi20TypeLayout = Utils.findRequiredViewAsType(source, R.id.zhi20_type_layout, "field 'zhi20TypeLayout'", Zhi20MultipleTypeLayout.class);
    // The back row id comes from the common library's resources, the same id that onClick compares
    // against.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    viewRltBack = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap reaches onClick once.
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.ivTopTitleLine = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.zhi20TypeLayout = null;

    // Removing the listener drops its captured reference to the activity.
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;

    this.target = null;
  }
}
