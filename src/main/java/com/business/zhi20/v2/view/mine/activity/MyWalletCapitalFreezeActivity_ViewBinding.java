/*
 * Binds MyWalletCapitalFreezeActivity's five @BindView fields from a root view. It also attaches
 * debouncing click listeners to the back button and the two description views, each forwarding to
 * the activity's onClick switch. unbind clears those fields, detaches the three listeners and
 * drops the target; a second call throws IllegalStateException.
 */
package com.business.zhi20.v2.view.mine.activity;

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

public class MyWalletCapitalFreezeActivity_ViewBinding<T extends MyWalletCapitalFreezeActivity> implements Unbinder {
  protected T target;

  private View viewRltBack;

  private View viewTvDes;

  private View viewTvDesLayout;

  @UiThread
  public MyWalletCapitalFreezeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.walletList, "field 'recyclerView'", RecyclerView.class);
    // Looked up by the same literal id the activity uses on its refreshLayout field, so the two
    // must stay equal.
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131299138, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // The back button's id is taken from commonlib's resources.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    viewRltBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvDes and tvDes_layout get separate listeners but reach the same onClick case, which opens
    // the description dialog.
    view = Utils.findRequiredView(source, R.id.tvDes, "method 'onClick'");
    viewTvDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDes_layout, "method 'onClick'");
    viewTvDesLayout = view;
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
    // Local copy of target, so the cleared-state check runs before any field is nulled.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.typeLayout = null;
    target.tvBalance = null;

    // Detaching the listeners releases the anonymous classes that capture target.
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    viewTvDes.setOnClickListener(null);
    viewTvDes = null;
    viewTvDesLayout.setOnClickListener(null);
    viewTvDesLayout = null;

    this.target = null;
  }
}
