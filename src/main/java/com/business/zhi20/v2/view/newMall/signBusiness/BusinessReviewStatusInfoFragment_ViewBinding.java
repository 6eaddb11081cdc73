/*
 * Connects BusinessReviewStatusInfoFragment to its inflated layout. The constructor assigns eight
 * view fields and routes clicks on the tv_commit and tv_kefu views to the fragment's onClick.
 * unbind nulls those fields and detaches both listeners, so the views stop referencing the
 * fragment.
 */
package com.business.zhi20.v2.view.newMall.signBusiness;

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

public class BusinessReviewStatusInfoFragment_ViewBinding<T extends BusinessReviewStatusInfoFragment>
    implements Unbinder {
  /**
   * Cleared by unbind; a null value makes a second unbind throw.
   */
  protected T target;

  private View tvCommitView;

  private View tvKefuView;

  @UiThread
  public BusinessReviewStatusInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lltCommitSuccess = Utils.findRequiredViewAsType(source, R.id.llt_commit_success, "field 'lltCommitSuccess'", LinearLayout.class);
    target.lltCommitFail = Utils.findRequiredViewAsType(source, R.id.llt_commit_fail, "field 'lltCommitFail'", LinearLayout.class);
    target.llt_commit_update = Utils.findRequiredViewAsType(source, R.id.llt_commit_update, "field 'llt_commit_update'", LinearLayout.class);
    target.lltSuccess = Utils.findRequiredViewAsType(source, R.id.llt_success, "field 'lltSuccess'", LinearLayout.class);
    // The tv_commit view is bound both to the tvStatus field and to a click listener, so the label
    // the fragment sets sits on the same view that reacts to taps.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = Utils.castView(view, R.id.tv_commit, "field 'tvStatus'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAuditFailReason = Utils.findRequiredViewAsType(source, R.id.tv_audit_fail_reason, "field 'tvAuditFailReason'", TextView.class);
    target.tvAuditWaiting = Utils.findRequiredViewAsType(source, R.id.tv_audit_waiting, "field 'tvAuditWaiting'", CenterTextView.class);
    target.tv_info_update = Utils.findRequiredViewAsType(source, R.id.tv_info_update, "field 'tv_info_update'", CenterTextView.class);
    // tv_kefu has no field; its view is looked up only to attach the listener and is kept in
    // tvKefuView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onClick'");
    tvKefuView = view;
    // Debounced like the commit button, so a rapid double tap is not delivered twice.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lltCommitSuccess = null;
    target.lltCommitFail = null;
    target.llt_commit_update = null;
    target.lltSuccess = null;
    target.tvStatus = null;
    target.tvAuditFailReason = null;
    target.tvAuditWaiting = null;
    target.tv_info_update = null;

    // Removing the listeners drops their reference to target, which would otherwise keep the
    // fragment reachable from the views.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;

    this.target = null;
  }
}
