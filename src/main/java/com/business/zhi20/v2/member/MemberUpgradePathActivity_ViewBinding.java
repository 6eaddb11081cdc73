/*
 * Connects MemberUpgradePathActivity to its inflated layout. The constructor looks up each
 * required view by id, casts it and assigns it straight into the activity's package-visible
 * fields. It also attaches a debounced click listener on the back container that forwards to the
 * activity's onClick. unbind reverses all of this and can succeed only once.
 */
package com.business.zhi20.v2.member;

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

public class MemberUpgradePathActivity_ViewBinding<T extends MemberUpgradePathActivity> implements Unbinder {
  /**
   * Set to null by unbind, and that null is what the guard in unbind checks.
   */
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View rltBackView;

  @UiThread
  public MemberUpgradePathActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.titleListView = Utils.findRequiredViewAsType(source, R.id.titleRecyclerView, "field 'titleListView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.memberList, "field 'recyclerView'", RecyclerView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    View view;
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    rltBackView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.titleListView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.typeLayout = null;

    // Removing the listener stops the view from holding a listener that refers to the target.
    rltBackView.setOnClickListener(null);
    rltBackView = null;

    this.target = null;
  }
}
