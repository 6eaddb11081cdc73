/*
 * Fills the activity's annotated view fields by looking up each view by id in a source view, and
 * clears them again on unbind. The constructor must run before the activity uses those fields.
 * Once unbind has run, the target reference is gone, so a second unbind throws.
 */
package com.business.zhi20.v2.view.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.CircleOfFriendsUserBottomView;
import com.business.zhi20.v2.view.promote.fragment.PromoteSearchView;
import com.example.commonlib.widget.custom.HorizontalRecyclerView;
import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleOfFriendsActivity_ViewBinding<T extends CircleOfFriendsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CircleOfFriendsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name goes into the message.
    target.recyclerCircleOfFriends = Utils.findRequiredViewAsType(source, R.id.recycler_circle_of_friends, "field 'recyclerCircleOfFriends'", RecyclerView.class);
    target.cfPageStatus = Utils.findRequiredViewAsType(source, R.id.cf_page_status, "field 'cfPageStatus'", PageStatusView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlvPromoteTitle = Utils.findRequiredViewAsType(source, R.id.rlv_promote_title, "field 'rlvPromoteTitle'", HorizontalRecyclerView.class);
    target.friendsUserBottomView = Utils.findRequiredViewAsType(source, R.id.friend_saveView, "field 'friendsUserBottomView'", CircleOfFriendsUserBottomView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", PromoteSearchView.class);
    // The divider is kept as a plain View, so it is looked up without a type check.
    target.line = Utils.findRequiredView(source, R.id.promote_title_line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes a repeated unbind fail loudly instead of silently nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerCircleOfFriends = null;
    target.cfPageStatus = null;
    target.smartRefreshLayout = null;
    target.rlvPromoteTitle = null;
    target.friendsUserBottomView = null;
    target.searchView = null;
    target.line = null;

    // The target is cleared last, so any later unbind call hits the guard above.
    this.target = null;
  }
}
