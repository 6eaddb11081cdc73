/*
 * Butter Knife binding for the invitation share screen. The constructor looks up the title and
 * list views in the source view and stores them in the activity's fields. It also routes clicks on
 * the back view to onClick through a debouncing listener. unbind clears those fields and the
 * listener, and may be called only once.
 */
package com.business.zhi20.v2.view.newMall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class InvitationShareCodeActivity_ViewBinding<T extends InvitationShareCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  private View backView;

  @UiThread
  public InvitationShareCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_card, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Throws if the layout lacks the back view, naming the onClick method in the message.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops rapid repeat taps, so finish is not triggered twice.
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
    // A second unbind call fails here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.recyclerView = null;

    // Detaching the listener stops the view from keeping the activity reachable after unbinding.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
