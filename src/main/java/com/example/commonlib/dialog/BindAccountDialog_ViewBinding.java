/*
 * Connects a BindAccountDialog to its inflated layout. The constructor looks up four TextViews by
 * id, stores them in the target's fields and sends clicks on the change-bind and OK views to the
 * target's onClick. unbind reverses this by clearing the fields and both listeners, and it may run
 * only once per binding.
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

public class BindAccountDialog_ViewBinding<T extends BindAccountDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view the constructor set it
   * on.
   */
  private View tvChangeBindView;

  private View tvOkView;

  @UiThread
  public BindAccountDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvBindTitle = Utils.findRequiredViewAsType(source, R.id.tv_bind_title, "field 'tvBindTitle'", TextView.class);
    target.tvBindNumber = Utils.findRequiredViewAsType(source, R.id.tv_bind_number, "field 'tvBindNumber'", TextView.class);
    // findRequiredView throws IllegalStateException, quoting this description string, if the
    // layout lacks the id; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_change_bind, "field 'tvChangeBind' and method 'onClick'");
    target.tvChangeBind = Utils.castView(view, R.id.tv_change_bind, "field 'tvChangeBind'", TextView.class);
    tvChangeBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOK' and method 'onClick'");
    target.tvOK = Utils.castView(view, R.id.tv_ok, "field 'tvOK'", TextView.class);
    tvOkView = view;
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
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBindTitle = null;
    target.tvBindNumber = null;
    target.tvChangeBind = null;
    target.tvOK = null;

    tvChangeBindView.setOnClickListener(null);
    tvChangeBindView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;

    this.target = null;
  }
}
