/*
 * Wires a ForGoodsListActivity to its layout with ButterKnife. The constructor looks up the title,
 * list, refresh layout and multi-state layout by id and stores them in the activity's fields, then
 * routes clicks on the back view to the activity's onClick. unbind undoes both steps and may run
 * only once per binding.
 */
package com.business.zhi20.v2.view.store.activity;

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

public class ForGoodsListActivity_ViewBinding<T extends ForGoodsListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the back click listener, since the activity has no field for this
   * view.
   */
  private View backView;

  @UiThread
  public ForGoodsListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.returnMyAfterList, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    // The lookup throws an exception naming onClick if the layout has no rlt_back.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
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
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.typeLayout = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
