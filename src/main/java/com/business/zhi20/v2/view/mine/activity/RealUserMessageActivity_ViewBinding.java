/*
 * Connects RealUserMessageActivity's annotated fields and its click handler to the inflated
 * layout. The constructor looks up each required view by id, stores it on the target, and sends
 * clicks on tv_manager and rlt_back to target.onClick through debouncing listeners. unbind
 * reverses this by clearing the fields and the listeners, and it may run only once.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class RealUserMessageActivity_ViewBinding<T extends RealUserMessageActivity> implements Unbinder {
  /**
   * unbind sets this to null, which is how a second call is detected.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the tv_manager view.
   */
  private View view2131301118;

  /**
   * Kept for the same reason, for the rlt_back view.
   */
  private View view2131299306;

  @UiThread
  public RealUserMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // tv_manager is looked up once and used both as a field and as a click source. The description
    // names both bindings, so a missing view reports everything that failed.
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onClick'");
    target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
    view2131301118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name_text, "field 'real_name'", TextView.class);
    target.real_card = Utils.findRequiredViewAsType(source, R.id.real_card_number, "field 'real_card'", TextView.class);
    target.real_bank = Utils.findRequiredViewAsType(source, R.id.real_bank_number, "field 'real_bank'", TextView.class);
    target.real_phone = Utils.findRequiredViewAsType(source, R.id.real_phone_number, "field 'real_phone'", TextView.class);
    target.lineTipSh = Utils.findRequiredViewAsType(source, R.id.line_tip_sh, "field 'lineTipSh'", LinearLayout.class);
    target.ivTipTtatus = Utils.findRequiredViewAsType(source, R.id.iv_tip_status, "field 'ivTipTtatus'", ImageView.class);
    target.tvShStatus = Utils.findRequiredViewAsType(source, R.id.tv_sh_status, "field 'tvShStatus'", TextView.class);
    target.tvShTips = Utils.findRequiredViewAsType(source, R.id.tv_sh_tips, "field 'tvShTips'", TextView.class);
    // rlt_back has no field, only the click handler, so the only reference to it is
    // view2131299306.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of reaching the listener views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvManager = null;
    target.real_name = null;
    target.real_card = null;
    target.real_bank = null;
    target.real_phone = null;
    target.lineTipSh = null;
    target.ivTipTtatus = null;
    target.tvShStatus = null;
    target.tvShTips = null;

    view2131301118.setOnClickListener(null);
    view2131301118 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    this.target = null;
  }
}
