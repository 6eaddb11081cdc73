/*
 * Binds the bank account fragment's views to its fields with Butter Knife and routes taps on two
 * views to the fragment's single onClick method. The constructor looks up each view by id in the
 * inflated source layout and casts it when the field has a concrete widget type. It keeps the two
 * clickable views in private fields so that unbind can detach their listeners later. unbind undoes
 * all of this exactly once by clearing the fragment's fields, removing both listeners and dropping
 * the target.
 */
package com.business.zhi20.v2.view.newMall.signBusiness;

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

public class BusinessBankAccountInfoFragment_ViewBinding<T extends BusinessBankAccountInfoFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled in here; unbind sets it back to null, and that null is how a
   * second unbind is detected.
   */
  protected T target;

  private View commitView;

  /**
   * The audit info row has no field on the fragment, so this reference exists only to let unbind
   * remove its listener.
   */
  private View auditInfoView;

  @UiThread
  public BusinessBankAccountInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_personal_info, "field 'recyclerView'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTContent'", TextView.class);
    target.ivCommonLeft = Utils.findRequiredViewAsType(source, R.id.iv_common_iv_left, "field 'ivCommonLeft'", ImageView.class);
    target.mTvCommonLeft = Utils.findRequiredViewAsType(source, R.id.tv_common_iv_left, "field 'mTvCommonLeft'", TextView.class);
    target.rlvIdCardInfo = Utils.findRequiredViewAsType(source, R.id.rlv_id_card_info, "field 'rlvIdCardInfo'", RecyclerView.class);
    View view;
    // The commit view is both a field and a click source, so it is looked up once untyped, cast
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    commitView = view;
    // The debouncing listener ignores a click that arrives too soon after another debounced click,
    // so a quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewlayout = Utils.findRequiredView(source, R.id.common_module_layout2, "field 'viewlayout'");
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // Both listeners call the same onClick, so the fragment has to tell the commit button and the
    // audit row apart by view id.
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
    // Fails fast on a repeated unbind instead of calling setOnClickListener on views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.mTvTitle = null;
    target.mTvTContent = null;
    target.ivCommonLeft = null;
    target.mTvCommonLeft = null;
    target.rlvIdCardInfo = null;
    target.mTvCommit = null;
    target.viewlayout = null;
    target.nestedScrollView = null;

    // Listeners are removed as well as fields nulled, because the views may outlive this binding
    // and would otherwise keep the fragment reachable.
    commitView.setOnClickListener(null);
    commitView = null;
    auditInfoView.setOnClickListener(null);
    auditInfoView = null;

    this.target = null;
  }
}
