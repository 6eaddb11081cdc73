/*
 * Connects SalesPlanListActivity's annotated fields and click handler to views inside the source
 * view. Each required view must exist, or setup throws with a message naming the field or method.
 * tv_manager is both stored in rightText and given a debounced click listener, and rlt_back gets a
 * listener only. Both forward to target.onClick, which tells them apart by view id. unbind nulls
 * every field and listener, and a second call fails.
 */
package com.business.zhi20.v2.workbench.sales_revenue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SalesPlanListActivity_ViewBinding<T extends SalesPlanListActivity> implements Unbinder {
  protected T target;

  private View managerView;

  private View backView;

  @UiThread
  public SalesPlanListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up the view and checks its class, throwing if either is
    // wrong.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search_data, "field 'iv_search'", ImageView.class);
    // The same view serves as the rightText field and as a click source, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.tv_manager, "field 'rightText'", TextView.class);
    // Kept so unbind can remove the listener later, because the target's field is nulled
    // separately.
    managerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    // rlt_back comes from commonlib's R, matching the id that onClick compares against.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    backView = view;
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
    // A second unbind call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.iv_search = null;
    target.rightText = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.typeLayout = null;

    // The listeners are removed so the views stop calling into the target after unbinding.
    managerView.setOnClickListener(null);
    managerView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
