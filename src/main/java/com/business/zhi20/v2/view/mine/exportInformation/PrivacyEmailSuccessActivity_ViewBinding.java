/*
 * Connects PrivacyEmailSuccessActivity to its layout with ButterKnife. The email label is looked
 * up, and both the close and the acknowledge views call the activity's onClick through debounced
 * listeners.
 */
package com.business.zhi20.v2.view.mine.exportInformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class PrivacyEmailSuccessActivity_ViewBinding<T extends PrivacyEmailSuccessActivity> implements Unbinder {
  protected T target;

  private View view2131301625;

  private View view2131296556;

  @UiThread
  public PrivacyEmailSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the label is missing or is not a TextView.
    target.email_text = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'email_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_agreement_close, "method 'onClick'");
    view2131301625 = view;
    // Debouncing drops extra taps before the first one is handled, so a double tap does not call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_know, "method 'onClick'");
    view2131296556 = view;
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
    // Unbinding twice throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.email_text = null;

    // The listeners and references are cleared so these views do not keep the finished activity
    // alive.
    view2131301625.setOnClickListener(null);
    view2131301625 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;

    this.target = null;
  }
}
