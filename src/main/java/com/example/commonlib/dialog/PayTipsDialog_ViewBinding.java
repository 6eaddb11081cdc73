/*
 * Binds PayTipsDialog's annotated view fields from the inflated layout and wires the close and
 * confirm views to its onClick. The constructor looks up each view in source, failing if a
 * required id is missing or has the wrong type, and keeps the two clickable views so unbind can
 * remove their listeners. unbind clears every bound field and both listeners; a second call throws
 * IllegalStateException.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class PayTipsDialog_ViewBinding<T extends PayTipsDialog> implements Unbinder {
  protected T target;

  /**
   * Clickable views held only so unbind can detach their listeners.
   */
  private View view2131427618;

  private View view2131427438;

  @UiThread
  public PayTipsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvRechargeTips = Utils.findRequiredViewAsType(source, R.id.tv_recharge_tips, "field 'tvRechargeTips'", TextView.class);
    // Lookup and cast are split for the clickable views so the same view can be assigned to the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131427618 = view;
    // DebouncingOnClickListener collapses rapid repeat taps on either view into a single onClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_confirm, "field 'btnPayConfirm' and method 'onClick'");
    target.btnPayConfirm = Utils.castView(view, R.id.btn_pay_confirm, "field 'btnPayConfirm'", Button.class);
    view2131427438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPayStatus = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'ivPayStatus'", ImageView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.linePayPage = Utils.findRequiredViewAsType(source, R.id.line_pay_page, "field 'linePayPage'", LinearLayout.class);
    target.linePayStatus = Utils.findRequiredViewAsType(source, R.id.line_pay_status, "field 'linePayStatus'", LinearLayout.class);
    target.frameLoad = Utils.findRequiredViewAsType(source, R.id.frame_load, "field 'frameLoad'", FrameLayout.class);
    target.ivPayLoad = Utils.findRequiredViewAsType(source, R.id.iv_pay_load, "field 'ivPayLoad'", ImageView.class);
    target.tv_is_postage_to_pay = Utils.findRequiredViewAsType(source, R.id.tv_is_postage_to_pay, "field 'tv_is_postage_to_pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPayAmount = null;
    target.tvBalance = null;
    target.tvRechargeTips = null;
    target.ivClose = null;
    target.btnPayConfirm = null;
    target.ivPayStatus = null;
    target.tvPayStatus = null;
    target.linePayPage = null;
    target.linePayStatus = null;
    target.frameLoad = null;
    target.ivPayLoad = null;
    target.tv_is_postage_to_pay = null;

    // Removing the listeners drops their references to the target held by the anonymous click
    // classes.
    view2131427618.setOnClickListener(null);
    view2131427618 = null;
    view2131427438.setOnClickListener(null);
    view2131427438 = null;

    this.target = null;
  }
}
