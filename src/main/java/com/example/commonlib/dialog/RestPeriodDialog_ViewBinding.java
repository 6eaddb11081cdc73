/*
 * Connects the rest-period dialog's text view to its field and sends taps on the tvKnow view to
 * the dialog's onClick, which dismisses it. unbind clears the field and the listener, then drops
 * the target so a second call throws.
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

public class RestPeriodDialog_ViewBinding<T extends RestPeriodDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View viewTvKnow;

  @UiThread
  public RestPeriodDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvRestPeriod = Utils.findRequiredViewAsType(source, R.id.tvRestPeriod, "field 'tvRestPeriod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvKnow, "method 'onClick'");
    viewTvKnow = view;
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
    // A second unbind fails here, because target is set to null at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvRestPeriod = null;

    // Stops the tvKnow view from calling back into the dialog after it has been released.
    viewTvKnow.setOnClickListener(null);
    viewTvKnow = null;

    this.target = null;
  }
}
