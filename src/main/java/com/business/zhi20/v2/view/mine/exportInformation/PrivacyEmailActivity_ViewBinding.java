/*
 * Connects PrivacyEmailActivity to its layout with ButterKnife. The constructor looks up the email
 * label and routes the close, submit and change-email views to the activity's onClick, and unbind
 * undoes all of it.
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

public class PrivacyEmailActivity_ViewBinding<T extends PrivacyEmailActivity> implements Unbinder {
  protected T target;

  /**
   * Each view field keeps a clickable view so unbind can remove its listener.
   */
  private View view2131301625;

  private View view2131296589;

  private View view2131297059;

  @UiThread
  public PrivacyEmailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the view is missing from the layout or is not of the requested
    // type.
    target.email_text = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'email_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_agreement_close, "method 'onClick'");
    view2131301625 = view;
    // DebouncingOnClickListener drops further taps on any bound view until the main thread's next
    // pass, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_put, "method 'onClick'");
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_change, "method 'onClick'");
    view2131297059 = view;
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
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.email_text = null;

    // Removing the listeners and references keeps these views from holding on to the activity
    // after it is destroyed.
    view2131301625.setOnClickListener(null);
    view2131301625 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;

    this.target = null;
  }
}
