/*
 * Binds the fragment's four view fields to the views with matching ids in the inflated layout and
 * clears them again on unbind. Every lookup uses the required variant, so the constructor fails
 * when an id is missing or has the wrong type. unbind may run only once per binding.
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

public class ChannelServiceFragment_ViewBinding<T extends ChannelServiceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChannelServiceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type, so a layout view of a different class fails
    // here instead of later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvTotal = null;
    target.typeLayout = null;

    // Dropping the target reference means this binding holds nothing of the fragment after unbind.
    this.target = null;
  }
}
