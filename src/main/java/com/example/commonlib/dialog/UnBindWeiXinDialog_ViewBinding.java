/*
 * Binds the confirm and cancel TextViews of an inflated layout onto an UnBindWeiXinDialog and
 * routes clicks on both to the dialog's onClick. unbind undoes every step. The constructor runs on
 * the UI thread with the dialog's root view. unbind works once: it nulls target, so a second call
 * throws.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class UnBindWeiXinDialog_ViewBinding<T extends UnBindWeiXinDialog> implements Unbinder {
  protected T target;

  /**
   * The raw views are kept so unbind can detach their listeners after the dialog's fields are
   * cleared.
   */
  private View tvConfirmUnBindView;

  private View tvCancelView;

  @UiThread
  public UnBindWeiXinDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not a TextView; the untyped view is also captured in view for wiring the listener.
    target.tvConfirmUnBind = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_confirm_unbid, "field 'tvConfirmUnBind' and method 'onClick'"), R.id.tv_confirm_unbid, "field 'tvConfirmUnBind'", TextView.class);
    tvConfirmUnBindView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, then forwards to
    // target.onClick, which tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View arg0) {
        target.onClick(arg0);
      }
    });
    target.tvCancel = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'"), R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View arg0) {
        target.onClick(arg0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvConfirmUnBind = null;
    target.tvCancel = null;

    // Removing the listeners drops their reference to the dialog held through the captured target.
    tvConfirmUnBindView.setOnClickListener(null);
    tvConfirmUnBindView = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    this.target = null;
  }
}
