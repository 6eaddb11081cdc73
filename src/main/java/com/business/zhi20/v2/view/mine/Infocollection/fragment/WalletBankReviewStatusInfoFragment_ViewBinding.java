/*
 * Binds the review-status fragment's annotated fields to views found by id in the inflated layout,
 * and routes clicks on the two clickable views to the fragment's onClick through debouncing
 * listeners. The constructor fills the fields, and unbind later clears them and detaches both
 * listeners, so unbind may be called once per binding.
 */
package com.business.zhi20.v2.view.mine.Infocollection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.CenterTextView;

/**
 * T lets the same binding serve the fragment or any subclass of it.
 */
public class WalletBankReviewStatusInfoFragment_ViewBinding<T extends WalletBankReviewStatusInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable views so that unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View view2131300851;

  private View view2131301057;

  @UiThread
  public WalletBankReviewStatusInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lltCommitSuccess = Utils.findRequiredViewAsType(source, R.id.llt_commit_success, "field 'lltCommitSuccess'", LinearLayout.class);
    target.lltCommitFail = Utils.findRequiredViewAsType(source, R.id.llt_commit_fail, "field 'lltCommitFail'", LinearLayout.class);
    target.llt_commit_update = Utils.findRequiredViewAsType(source, R.id.llt_commit_update, "field 'llt_commit_update'", LinearLayout.class);
    target.lltSuccess = Utils.findRequiredViewAsType(source, R.id.llt_success, "field 'lltSuccess'", LinearLayout.class);
    // tv_commit is looked up once and used both as the tvStatus field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = Utils.castView(view, R.id.tv_commit, "field 'tvStatus'", TextView.class);
    view2131300851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAuditFailReason = Utils.findRequiredViewAsType(source, R.id.tv_audit_fail_reason, "field 'tvAuditFailReason'", TextView.class);
    target.tvAuditWaiting = Utils.findRequiredViewAsType(source, R.id.tv_audit_waiting, "field 'tvAuditWaiting'", CenterTextView.class);
    target.tv_info_update = Utils.findRequiredViewAsType(source, R.id.tv_info_update, "field 'tv_info_update'", CenterTextView.class);
    // tv_kefu has no field in the fragment; it is bound only so that its clicks reach onClick.
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onClick'");
    view2131301057 = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lltCommitSuccess = null;
    target.lltCommitFail = null;
    target.llt_commit_update = null;
    target.lltSuccess = null;
    target.tvStatus = null;
    target.tvAuditFailReason = null;
    target.tvAuditWaiting = null;
    target.tv_info_update = null;

    // Detaching the listeners drops their references to the target, since each anonymous listener
    // captures it.
    view2131300851.setOnClickListener(null);
    view2131300851 = null;
    view2131301057.setOnClickListener(null);
    view2131301057 = null;

    this.target = null;
  }
}
