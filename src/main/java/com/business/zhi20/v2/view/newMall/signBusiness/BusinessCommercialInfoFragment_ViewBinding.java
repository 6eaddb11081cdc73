/*
 * Binds the commercial info fragment's views to its fields with Butter Knife and routes taps on
 * four views to the fragment's single onClick method. Views that are both a field and a click
 * source are looked up once, cast for the field, and then given a debouncing listener. Each
 * clickable view is also kept privately so that unbind can detach its listener. unbind runs once
 * per binding: it nulls every bound field, clears all four listeners, and drops the target so that
 * a later call throws.
 */
package com.business.zhi20.v2.view.newMall.signBusiness;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class BusinessCommercialInfoFragment_ViewBinding<T extends BusinessCommercialInfoFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled in here; unbind nulls it, and a null target marks the binding
   * as released.
   */
  protected T target;

  private View commitView;

  /**
   * Kept so unbind can clear the listener on the licenses text view; the same view is also stored
   * in the fragment's mTvBusinessLicenses field.
   */
  private View businessLicensesView;

  /**
   * Same role as businessLicensesView, for the view stored in mTvUnBusinessLicenses.
   */
  private View unBusinessLicensesView;

  /**
   * The audit info row only has a click handler and no fragment field, so this private reference
   * is the only one that lets unbind reach it.
   */
  private View auditInfoView;

  @UiThread
  public BusinessCommercialInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_personal_info, "field 'recyclerView'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTContent'", TextView.class);
    target.ivCommonLeft = Utils.findRequiredViewAsType(source, R.id.iv_common_iv_left, "field 'ivCommonLeft'", ImageView.class);
    target.mTvCommonLeft = Utils.findRequiredViewAsType(source, R.id.tv_common_iv_left, "field 'mTvCommonLeft'", TextView.class);
    target.rlvIdCardInfo = Utils.findRequiredViewAsType(source, R.id.rlv_id_card_info, "field 'rlvIdCardInfo'", RecyclerView.class);
    View view;
    // A missing tv_commit view makes the lookup throw, so the layout must contain every id
    // requested in this constructor.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The licenses container is bound only as a field and gets no listener, unlike the two text
    // views found after it.
    target.lltBusinessLicenses = Utils.findRequiredViewAsType(source, R.id.llt_business_licenses, "field 'lltBusinessLicenses'", LinearLayout.class);
    // Both licenses text views send clicks to the same onClick as the commit button, so the
    // fragment's handler must branch on the view id.
    view = Utils.findRequiredView(source, R.id.tv_business_licenses, "field 'mTvBusinessLicenses' and method 'onClick'");
    target.mTvBusinessLicenses = Utils.castView(view, R.id.tv_business_licenses, "field 'mTvBusinessLicenses'", TextView.class);
    businessLicensesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_un_business_licenses, "field 'mTvUnBusinessLicenses' and method 'onClick'");
    target.mTvUnBusinessLicenses = Utils.castView(view, R.id.tv_un_business_licenses, "field 'mTvUnBusinessLicenses'", TextView.class);
    unBusinessLicensesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so nothing here checks the widget type of
    // llt_commercial_list.
    target.llt_commercial_list = Utils.findRequiredView(source, R.id.llt_commercial_list, "field 'llt_commercial_list'");
    // Looked up only for its click handler; the description string passed in names the method that
    // a missing view would be reported for.
    view = Utils.findRequiredView(source, R.id.llt_audit_info, "method 'onClick'");
    auditInfoView = view;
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
    // A second unbind throws here before it can touch any listener view that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.mTvTitle = null;
    target.mTvTContent = null;
    target.ivCommonLeft = null;
    target.mTvCommonLeft = null;
    target.rlvIdCardInfo = null;
    target.mTvCommit = null;
    target.nestedScrollView = null;
    target.lltBusinessLicenses = null;
    target.mTvBusinessLicenses = null;
    target.mTvUnBusinessLicenses = null;
    target.llt_commercial_list = null;

    // Listeners are detached after the fields are nulled, so each view drops its reference back to
    // the fragment even if the view itself lives on.
    commitView.setOnClickListener(null);
    commitView = null;
    businessLicensesView.setOnClickListener(null);
    businessLicensesView = null;
    unBusinessLicensesView.setOnClickListener(null);
    unBusinessLicensesView = null;
    auditInfoView.setOnClickListener(null);
    auditInfoView = null;

    this.target = null;
  }
}
