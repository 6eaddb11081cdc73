/*
 * Binds the search fragment's five view fields, including the untyped list container, to the views
 * with matching ids, and nulls them on unbind. Every lookup is required, so a missing id fails at
 * construction. unbind throws if it is called a second time.
 */
package com.business.zhi20.v2.view.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsSearchFragment_ViewBinding<T extends GoodsSearchFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsSearchFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // Looked up without a type cast, since the field is a plain View.
    target.listLayout = Utils.findRequiredView(source, R.id.list_layout, "field 'listLayout'");
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared on the first unbind, so a repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvNum = null;
    target.listLayout = null;
    target.typeLayout = null;

    // Releases the fragment so the binding holds no reference to it after unbind.
    this.target = null;
  }
}
