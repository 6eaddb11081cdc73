/*
 * Connects ApplyInvoiceListActivity to its layout. The constructor fills the five view fields by
 * id and sends clicks on the commit and back buttons to the activity's onClick, which tells them
 * apart by view id; unbind clears the fields and both listeners.
 */
package com.business.zhi20.v2.view.performance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyInvoiceListActivity_ViewBinding<T extends ApplyInvoiceListActivity> implements Unbinder {
  protected T target;

  /**
   * Commit button view, held so unbind can detach its listener.
   */
  private View view2131296539;

  /**
   * Back button view, held for the same reason.
   */
  private View view2131299306;

  @UiThread
  public ApplyInvoiceListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    // btn_commit is needed twice, as a field and as a click source, so the view is found once and
    // then cast to Button, failing if it is some other type.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    view2131296539 = view;
    // Debouncing keeps a rapid double tap from starting the commit dialog check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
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
    // A second unbind is an error, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.typeLayout = null;
    target.btn_commit = null;

    // Listeners are removed before the view references are dropped, so the buttons no longer call
    // into the activity.
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    this.target = null;
  }
}
