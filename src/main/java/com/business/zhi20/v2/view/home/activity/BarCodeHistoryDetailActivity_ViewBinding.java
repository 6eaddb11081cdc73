/*
 * Butter Knife binding for BarCodeHistoryDetailActivity. The constructor assigns three view fields
 * and wires the back view to the activity's onClick, and unbind removes that listener and clears
 * all references.
 */
package com.business.zhi20.v2.view.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.BarCodeOrderDetailView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class BarCodeHistoryDetailActivity_ViewBinding<T extends BarCodeHistoryDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener it set, since the activity has no field for this
   * view.
   */
  private View rltBackView;

  @UiThread
  public BarCodeHistoryDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.barCodeOrderDetailView = Utils.findRequiredViewAsType(source, R.id.barCodeDetailView, "field 'barCodeOrderDetailView'", BarCodeOrderDetailView.class);
    rltBackView = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap calls onClick only once.
    rltBackView.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.typeLayout = null;
    target.barCodeOrderDetailView = null;

    // Detaching the listener drops the anonymous listener's hold on target before the references
    // are cleared.
    rltBackView.setOnClickListener(null);
    rltBackView = null;

    this.target = null;
  }
}
