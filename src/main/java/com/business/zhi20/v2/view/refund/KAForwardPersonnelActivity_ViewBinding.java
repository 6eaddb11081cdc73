/*
 * Binds the personnel screen's four views into a KAForwardPersonnelActivity. Taps on the back
 * button and the commit button both go to its single onClick, which tells them apart by view id.
 * Each lookup fails at once if the view is missing or has the wrong type. Each click goes through
 * a debouncing listener that drops rapid repeats.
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
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KAForwardPersonnelActivity_ViewBinding<T extends KAForwardPersonnelActivity> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept so that unbind can remove their listeners.
   */
  private View rltBackView;

  private View btnCommitView;

  @UiThread
  public KAForwardPersonnelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.forwardList, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    btnCommitView = view;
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
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.typeLayout = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    // Clearing target last is what makes the next unbind call fail at the check above.
    this.target = null;
  }
}
