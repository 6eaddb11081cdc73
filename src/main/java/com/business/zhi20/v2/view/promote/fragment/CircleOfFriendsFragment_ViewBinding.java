/*
 * Binds CircleOfFriendsFragment's three view fields to views in its inflated layout and clears
 * them again in unbind.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleOfFriendsFragment_ViewBinding<T extends CircleOfFriendsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CircleOfFriendsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout and
    // field types must stay in step.
    target.recyclerCircleOfFriends = Utils.findRequiredViewAsType(source, R.id.recycler_circle_of_friends, "field 'recyclerCircleOfFriends'", RecyclerView.class);
    target.rltNoData = Utils.findRequiredViewAsType(source, R.id.scrollView_no_data, "field 'rltNoData'", NestedScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding; a second call throws because target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerCircleOfFriends = null;
    target.rltNoData = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
