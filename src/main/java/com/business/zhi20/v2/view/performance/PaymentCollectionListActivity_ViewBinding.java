/*
 * Connects PaymentCollectionListActivity to its view tree. The constructor looks up the title,
 * list, refresh layout and state layout by id and stores them in the activity's fields. It also
 * routes both the back view and the commit view to the activity's single onClick through
 * debouncing listeners, and onClick tells them apart by view id. unbind clears those fields and
 * both listeners, then drops the target so a second unbind throws.
 */
package com.business.zhi20.v2.view.performance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PaymentCollectionListActivity_ViewBinding<T extends PaymentCollectionListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener it set; the constructor reuses one local view variable
   * for both lookups.
   */
  private View rltBackView;

  /**
   * Kept for the same reason as rltBackView, so that the commit listener can be removed.
   */
  private View btnCommitView;

  @UiThread
  public PaymentCollectionListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Each required lookup throws if the id is absent from the layout, naming the method it was
    // bound for.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    btnCommitView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.typeLayout = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    // The target is cleared last; a null target is what the check at the top of unbind treats as
    // already unbound.
    this.target = null;
  }
}
