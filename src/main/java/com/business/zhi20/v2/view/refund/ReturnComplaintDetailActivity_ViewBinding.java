/*
 * Connects a ReturnComplaintDetailActivity to its layout. The constructor looks up the title,
 * reason and photo-grid views by id and stores them in the target's fields, failing if any is
 * missing or of the wrong type. It also routes taps on the back row to target.onClick. unbind
 * reverses all of this, so it may run only once per binding.
 */
package com.business.zhi20.v2.view.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class ReturnComplaintDetailActivity_ViewBinding<T extends ReturnComplaintDetailActivity> implements Unbinder {
  protected T target;

  private View rltBackView;

  @UiThread
  public ReturnComplaintDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.detail_refund_order_returns_reason = Utils.findRequiredViewAsType(source, R.id.detail_refund_order_returns_reason, "field 'detail_refund_order_returns_reason'", TextView.class);
    target.supplier_apply_img_recyclerView = Utils.findRequiredViewAsType(source, R.id.supplier_apply_recyclerView, "field 'supplier_apply_img_recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    rltBackView = view;
    // The debouncing listener drops further taps until the first has been handled, so a quick
    // double tap on back reaches onClick once.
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
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.detail_refund_order_returns_reason = null;
    target.supplier_apply_img_recyclerView = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;

    this.target = null;
  }
}
