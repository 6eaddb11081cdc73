/*
 * Connects KARechargeForwardDepartmentActivity to its inflated views. The constructor looks up
 * each view by id, stores it in the activity's fields and routes back-button clicks to onClick,
 * and unbind undoes all of that. The binding must exist before the activity touches those fields,
 * and unbind may run only once.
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

public class KARechargeForwardDepartmentActivity_ViewBinding<T extends KARechargeForwardDepartmentActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public KARechargeForwardDepartmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has a different
    // type, so a layout change fails here rather than as a null field later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.forwardList, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick, so a quick
    // double tap on back reaches onClick once.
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
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.typeLayout = null;

    // Removing the listener drops the click view's reference to the activity along with the stored
    // view.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
