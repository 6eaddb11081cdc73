/*
 * Connects six views of AddDayRecordActivity to its onClick: each view is looked up with
 * Utils.findRequiredView, given a DebouncingOnClickListener that forwards to target.onClick, and
 * stored in a field. unbind later clears each listener and field, then the target, and fails if it
 * is called a second time.
 */
package com.business.zhi20.v2.workbench.sales_revenue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class AddDayRecordActivity_ViewBinding<T extends AddDayRecordActivity> implements Unbinder {
  /**
   * Cleared by unbind, and its null value is what marks the bindings as already released.
   */
  protected T target;

  /**
   * Each of these fields holds one bound view so that unbind can detach its listener.
   */
  private View view2131299306;

  private View view2131299774;

  private View view2131299972;

  private View view2131301118;

  private View view2131300254;

  private View view2131297030;

  @UiThread
  public AddDayRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // rlt_back is looked up through com.example.commonlib.R, while the other five ids come from
    // com.business.zhi20.v2.R.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.statusLayout, "method 'onClick'");
    view2131299774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.timeLayout, "method 'onClick'");
    view2131299972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_manager, "method 'onClick'");
    view2131301118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvDelete, "method 'onClick'");
    view2131300254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.edit_content_clear, "method 'onClick'");
    view2131297030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of failing on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listener and dropping the reference frees the view and the target that the
    // listener captured.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131299774.setOnClickListener(null);
    view2131299774 = null;
    view2131299972.setOnClickListener(null);
    view2131299972 = null;
    view2131301118.setOnClickListener(null);
    view2131301118 = null;
    view2131300254.setOnClickListener(null);
    view2131300254 = null;
    view2131297030.setOnClickListener(null);
    view2131297030 = null;

    this.target = null;
  }
}
