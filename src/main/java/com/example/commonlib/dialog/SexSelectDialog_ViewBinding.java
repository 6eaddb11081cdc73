/*
 * Binds the dialog's two rows and two radio buttons to the inflated layout and routes row clicks
 * into SexSelectDialog.onClick. Each row gets a debounced listener, so a quick repeat tap does not
 * reach onClick a second time. The row views are kept in view2131427676 and view2131427678 so
 * unbind can remove those listeners. unbind clears the fields and the listeners, and it throws if
 * called twice.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class SexSelectDialog_ViewBinding<T extends SexSelectDialog> implements Unbinder {
  protected T target;

  private View view2131427676;

  private View view2131427678;

  @UiThread
  public SexSelectDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The row is needed both as a field and as a click source, so it is looked up once and then
    // cast to LinearLayout separately.
    view = Utils.findRequiredView(source, R.id.line_body, "field 'lineBody' and method 'onClick'");
    target.lineBody = Utils.castView(view, R.id.line_body, "field 'lineBody'", LinearLayout.class);
    // Kept here so unbind can still detach the listener after target has been cleared.
    view2131427676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_grid, "field 'lineGrid' and method 'onClick'");
    target.lineGrid = Utils.castView(view, R.id.line_grid, "field 'lineGrid'", LinearLayout.class);
    view2131427678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbtnBody = Utils.findRequiredViewAsType(source, R.id.rbtn_body, "field 'rbtnBody'", RadioButton.class);
    target.rbtngrid = Utils.findRequiredViewAsType(source, R.id.rbtn_grid, "field 'rbtngrid'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.lineBody = null;
    target.lineGrid = null;
    target.rbtnBody = null;
    target.rbtngrid = null;

    // Removing the listeners stops a late click from reaching the unbound dialog.
    view2131427676.setOnClickListener(null);
    view2131427676 = null;
    view2131427678.setOnClickListener(null);
    view2131427678 = null;
  }
}
