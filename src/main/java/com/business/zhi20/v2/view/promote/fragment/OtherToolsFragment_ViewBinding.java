/*
 * Connects OtherToolsFragment's grid and no-data panel fields to views in the inflated layout, and
 * clears them on unbind. The constructor requires each id to exist with the expected view type.
 * unbind nulls both fields and refuses to run a second time.
 */
package com.business.zhi20.v2.view.promote.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class OtherToolsFragment_ViewBinding<T extends OtherToolsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OtherToolsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerTools = Utils.findRequiredViewAsType(source, R.id.recycler_tools, "field 'recyclerTools'", RecyclerView.class);
    target.rltNoData = Utils.findRequiredViewAsType(source, R.id.scrollView_no_data, "field 'rltNoData'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerTools = null;
    target.rltNoData = null;

    this.target = null;
  }
}
