/*
 * A Butter Knife binding that fills the dialog's two text fields from the inflated layout and
 * clears them on unbind.
 */
package com.business.zhi20.v2.view.store.tickets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class LuckyDrawDialog_ViewBinding<T extends LuckyDrawDialog> implements Unbinder {
  protected T target;

  @UiThread
  public LuckyDrawDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.tvLuckyDraw = Utils.findRequiredViewAsType(source, R.id.tv_lucky_draw, "field 'tvLuckyDraw'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLuckyDraw = null;
    target.tvCommit = null;

    this.target = null;
  }
}
