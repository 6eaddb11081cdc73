/*
 * Connects IdentityTypeInfoFragment to its layout. The constructor finds the list, the empty-state
 * layout and the commit button by id and stores them in the fragment's fields. Commit clicks are
 * routed to onClick through a debouncing listener. unbind clears those fields and the listener and
 * works only once; a second call throws.
 */
package com.business.zhi20.v2.view.mine.Infocollection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class IdentityTypeInfoFragment_ViewBinding<T extends IdentityTypeInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the commit button.
   */
  private View commitView;

  @UiThread public IdentityTypeInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView =
      Utils.findRequiredViewAsType(source, R.id.rlv_identity_type, "field 'recyclerView'", RecyclerView.class);
    target.rltNoData = Utils.findRequiredViewAsType(source, R.id.rlt_no_data, "field 'rltNoData'", RelativeLayout.class);
    View view;
    // Looked up as a plain View first so the same instance can be cast for the field and also kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @CallSuper @Override public void unbind() {
    T target = this.target;
    // target doubles as the bound flag; null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.rltNoData = null;
    target.mTvCommit = null;

    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
