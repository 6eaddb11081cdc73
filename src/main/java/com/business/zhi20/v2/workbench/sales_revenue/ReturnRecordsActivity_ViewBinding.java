/*
 * Attaches debounced click listeners that send clicks on the back, detail and call views to
 * ReturnRecordsActivity.onClick, and removes them again in unbind.
 */
package com.business.zhi20.v2.workbench.sales_revenue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class ReturnRecordsActivity_ViewBinding<T extends ReturnRecordsActivity> implements Unbinder {
  protected T target;

  private View rltBackView;

  private View tvToDetailView;

  private View tvToSendView;

  @UiThread
  public ReturnRecordsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back id comes from the common library's R, the other two from the app's R;
    // findRequiredView throws if any of them is absent from the layout.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvToDetail, "method 'onClick'");
    tvToDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvToSend, "method 'onClick'");
    tvToSendView = view;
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
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener is removed and its reference dropped so the views no longer call back into the
    // activity.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvToDetailView.setOnClickListener(null);
    tvToDetailView = null;
    tvToSendView.setOnClickListener(null);
    tvToSendView = null;

    this.target = null;
  }
}
