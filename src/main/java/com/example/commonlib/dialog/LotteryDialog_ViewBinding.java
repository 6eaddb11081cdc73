/*
 * Connects LotteryDialog's two button TextViews, its background ImageView and its message TextView
 * to the dialog's fields. No listeners are attached here because the dialog sets its own in
 * initData. unbind sets the four fields to null and throws on a second call.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class LotteryDialog_ViewBinding<T extends LotteryDialog> implements Unbinder {
  protected T target;

  @UiThread
  public LotteryDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and typed: a missing id or a wrong view class throws with the quoted
    // field name.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_common_cancel, "field 'tvCancel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_dialog_common_ok, "field 'tvOk'", TextView.class);
    target.ivLotteryBg = Utils.findRequiredViewAsType(source, R.id.iv_lottery_bg, "field 'ivLotteryBg'", ImageView.class);
    target.tvMeg = Utils.findRequiredViewAsType(source, R.id.tv_meg, "field 'tvMeg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancel = null;
    target.tvOk = null;
    target.ivLotteryBg = null;
    target.tvMeg = null;

    this.target = null;
  }
}
