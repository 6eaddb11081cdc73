/*
 * Binds the medal fragment's recycler view from its inflated layout and clears it on unbind, which
 * fails if called a second time.
 */
package com.business.zhi20.v2.view.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class WelfareTaskMedalFragment_ViewBinding<T extends WelfareTaskMedalFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WelfareTaskMedalFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with the quoted description if the layout has no view with this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recordRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
