/*
 * Attaches debounced click listeners to the three views handled by
 * TransactionRecordsActivity.onClick, and keeps each view so unbind can detach them. The
 * constructor must see all three ids in source, because findRequiredView throws when one is
 * missing.
 */
package com.business.zhi20.v2.workbench.sales_revenue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class TransactionRecordsActivity_ViewBinding<T extends com.business.zhi20.v2.workbench.sales_revenue.TransactionRecordsActivity> implements Unbinder {
  protected T target;

  private View view2131299306;

  private View view2131300651;

  private View view2131300654;

  @UiThread
  public TransactionRecordsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button id is resolved from the common library's R, while the other two use the app
    // module's R.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvToDetail, "method 'onClick'");
    view2131300651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvToSend, "method 'onClick'");
    view2131300654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind call finds target null and throws, so bindings are cleared at most once.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Listeners are removed and references dropped so the views no longer hold the activity.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131300651.setOnClickListener(null);
    view2131300651 = null;
    view2131300654.setOnClickListener(null);
    view2131300654 = null;

    this.target = null;
  }
}
