/*
 * Connects BillingDetailsActivity's fields to views found under a root view and sends back-button
 * clicks to the activity's onClick; unbind undoes both. The constructor looks up each required
 * view by id and casts it to the field's type. It keeps the back view so its listener can be
 * removed later. unbind works once: it nulls target, so a second call throws
 * IllegalStateException.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class BillingDetailsActivity_ViewBinding<T extends BillingDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear the click listener set in the constructor.
   */
  private View viewRltBack;

  @UiThread
  public BillingDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout. This id
    // comes from the shared library's R imported above, while the later ids name this app's R in
    // full.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    viewRltBack = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderPayAccount = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_order_pay_account, "field 'tvOrderPayAccount'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvOrderPayType = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_order_pay_type, "field 'tvOrderPayType'", TextView.class);
    target.tvOrderShuoming = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_order_shuoming, "field 'tvOrderShuoming'", TextView.class);
    target.tvOrderBianhao = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_order_bianhao, "field 'tvOrderBianhao'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvJiaoyiTime = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_jiaoyi_time, "field 'tvJiaoyiTime'", TextView.class);
    target.tvOrderSource = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_order_source, "field 'tvOrderSource'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.ivPlatFormIcon, "field 'ivIcon'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled before the fields are cleared, so the check fails on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvTitle = null;
    target.tvOrderType = null;
    target.tvOrderPayAccount = null;
    target.tvOrderMoney = null;
    target.tvOrderPayType = null;
    target.tvOrderShuoming = null;
    target.tvOrderBianhao = null;
    target.tvCreateTime = null;
    target.tvJiaoyiTime = null;
    target.tvOrderSource = null;
    target.ivIcon = null;

    // Removing the listener drops the anonymous listener's reference to the old target.
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
  }
}
