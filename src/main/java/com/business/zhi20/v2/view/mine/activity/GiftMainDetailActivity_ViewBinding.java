/*
 * Finds the gift detail screen's eight views inside the root view and assigns them to the
 * activity's fields. It also routes clicks on the back area, the exchange button and the rule text
 * to the activity's onClick. The three clickable views have no fields on the activity, so they are
 * kept here only so unbind can detach their listeners. unbind clears everything once, and a second
 * call throws.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class GiftMainDetailActivity_ViewBinding<T extends GiftMainDetailActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View exchangeBtnView;

  private View ruleView;

  @UiThread
  public GiftMainDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.giftImg = Utils.findRequiredViewAsType(source, R.id.iv_gift_img, "field 'giftImg'", ImageView.class);
    target.giftTitle = Utils.findRequiredViewAsType(source, R.id.tv_gift_title, "field 'giftTitle'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.tv_gift_start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.tv_gift_end_time, "field 'endTime'", TextView.class);
    target.changeText = Utils.findRequiredViewAsType(source, R.id.tv_is_exchange, "field 'changeText'", TextView.class);
    // The activity later casts every child of this LinearLayout to ImageView when it updates the
    // dots.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.line_icon, "field 'magicIndicator'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The back area only needs a click handler, so it is found untyped and never cast.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClick, which switches on the view id; an unmatched
        // id falls through to default and does nothing.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchangeBtn, "method 'onClick'");
    exchangeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    ruleView = view;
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
    // After the first unbind, target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.giftImg = null;
    target.giftTitle = null;
    target.startTime = null;
    target.endTime = null;
    target.changeText = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Listeners are detached before the references are dropped, so the views stop holding
    // listeners that point at the activity.
    backView.setOnClickListener(null);
    backView = null;
    exchangeBtnView.setOnClickListener(null);
    exchangeBtnView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;

    // Clearing target last arms the guard against a second unbind.
    this.target = null;
  }
}
