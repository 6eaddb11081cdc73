/*
 * Binds nine views of PersonalInfoFragment, among them two RecyclerViews, title and content
 * labels, a left icon and a scroll container. It wires two clickable views, the commit button and
 * the audit-info row, to the same onClick, so that method must tell them apart by view id. unbind
 * reverses all of it: it nulls the fields, detaches both listeners and clears the target, and it
 * throws if called twice.
 */
package com.business.zhi20.v2.view.mine.Infocollection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class PersonalInfoFragment_ViewBinding<T extends PersonalInfoFragment> implements Unbinder {
  protected T target;

  private View viewTvCommit;

  private View viewLltAuditInfo;

  @UiThread
  public PersonalInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_personal_info, "field 'recyclerView'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTContent'", TextView.class);
    target.ivCommonLeft = Utils.findRequiredViewAsType(source, R.id.iv_common_iv_left, "field 'ivCommonLeft'", ImageView.class);
    target.mTvCommonLeft = Utils.findRequiredViewAsType(source, R.id.tv_common_iv_left, "field 'mTvCommonLeft'", TextView.class);
    target.rlvIdCardInfo = Utils.findRequiredViewAsType(source, R.id.rlv_id_card_info, "field 'rlvIdCardInfo'", RecyclerView.class);
    // Bound as a plain View with no type check, so the fragment field can be any View type.
    target.lltIdCardInfo = Utils.findRequiredView(source, R.id.llt_pid_card_info, "field 'lltIdCardInfo'");
    // Found once and used for both the mTvCommit field and the click binding; castView requires it
    // to be a TextView.
    viewTvCommit = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = Utils.castView(viewTvCommit, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    // DebouncingOnClickListener drops a repeat click arriving before its reset runs.
    viewTvCommit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // Only a click target, not a field; kept here so unbind can remove its listener.
    viewLltAuditInfo = Utils.findRequiredView(source, R.id.llt_audit_info, "method 'onClick'");
    // The same debounced wrapper forwards to the shared onClick, which receives this row as the
    // clicked view.
    viewLltAuditInfo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run once; afterwards target is null and another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerView = null;
    target.mTvTitle = null;
    target.mTvTContent = null;
    target.ivCommonLeft = null;
    target.mTvCommonLeft = null;
    target.rlvIdCardInfo = null;
    target.lltIdCardInfo = null;
    target.mTvCommit = null;
    target.nestedScrollView = null;

    // Both click listeners are detached, so neither anonymous class keeps the fragment alive.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewLltAuditInfo.setOnClickListener(null);
    viewLltAuditInfo = null;

    this.target = null;
  }
}
