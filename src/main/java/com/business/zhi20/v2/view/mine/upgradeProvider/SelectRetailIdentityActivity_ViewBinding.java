/*
 * Binds SelectRetailIdentityActivity's views into its fields and routes clicks on commit, cancel
 * and the shared back view to its onClick, each through a debouncing listener. The constructor
 * must run on the UI thread and fails if any required id is missing from the inflated layout or
 * has the wrong type. unbind reverses everything once and throws on a second call.
 */
package com.business.zhi20.v2.view.mine.upgradeProvider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class SelectRetailIdentityActivity_ViewBinding<T extends SelectRetailIdentityActivity> implements Unbinder {
  protected T target;

  private View viewBtnCancel;

  private View viewBtnCommit;

  private View viewRltBack;

  /**
   * Each view with a click handler is also kept in a private field, so unbind can detach its
   * listener even for rlt_back, which has no field on the target.
   */
  @UiThread
  public SelectRetailIdentityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.setRecyclerView = Utils.findRequiredViewAsType(source, R.id.setRecyclerView, "field 'setRecyclerView'", RecyclerView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rlt_back comes from commonlib's R, so the layout must include that library's back view. It
    // is looked up for its click only.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    viewRltBack = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.typeLayout = null;
    target.setRecyclerView = null;
    target.tv_tips = null;
    target.btn_commit = null;
    target.btn_cancel = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;

    this.target = null;
  }
}
