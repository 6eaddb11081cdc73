/*
 * Binds fifteen views of the quasi-agent certification screen to fields of an
 * ApplyCertificationQuasiAgentActivity, covering the title, the apply entry, status icons and
 * texts, the region images and a RecyclerView. No click handlers are attached. The constructor
 * only looks views up, and unbind only nulls the fields before clearing target.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class ApplyCertificationQuasiAgentActivity_ViewBinding<T extends ApplyCertificationQuasiAgentActivity> implements Unbinder {
  /**
   * The bound activity; unbind uses a null value here to reject a second call.
   */
  protected T target;

  /**
   * target need not be final here because no listener captures it. Each of the fifteen lookups
   * throws if its id is missing from source or the view cannot be cast to the requested type, so
   * all of them must exist in the inflated layout.
   */
  @UiThread
  public ApplyCertificationQuasiAgentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.llt_go_to_apply = Utils.findRequiredViewAsType(source, R.id.llt_go_to_apply, "field 'llt_go_to_apply'", LinearLayout.class);
    target.tv_cancel_replenishment = Utils.findRequiredViewAsType(source, R.id.tv_cancel_replenishment, "field 'tv_cancel_replenishment'", TextView.class);
    target.iv_transation_status = Utils.findRequiredViewAsType(source, R.id.iv_transation_status, "field 'iv_transation_status'", ImageView.class);
    // The add-location binding also uses the id rlv_add_or_edit_location; each binding resolves it
    // only within its own source view.
    target.rlv_add_or_edit_location = Utils.findRequiredViewAsType(source, R.id.rlv_add_or_edit_location, "field 'rlv_add_or_edit_location'", RecyclerView.class);
    target.tv_verification_error = Utils.findRequiredViewAsType(source, R.id.tv_verification_error, "field 'tv_verification_error'", TextView.class);
    target.iv_chinese_mainland = Utils.findRequiredViewAsType(source, R.id.iv_chinese_mainland, "field 'iv_chinese_mainland'", ImageView.class);
    target.iv_chinese_hmt = Utils.findRequiredViewAsType(source, R.id.iv_chinese_hmt, "field 'iv_chinese_hmt'", ImageView.class);
    target.llt_abroad = Utils.findRequiredViewAsType(source, R.id.iv_abroad, "field 'llt_abroad'", ImageView.class);
    target.llt_apply_status = Utils.findRequiredViewAsType(source, R.id.llt_apply_status, "field 'llt_apply_status'", LinearLayout.class);
    target.iv_apply_statues = Utils.findRequiredViewAsType(source, R.id.iv_apply_statues, "field 'iv_apply_statues'", ImageView.class);
    target.tv_apply_info_status = Utils.findRequiredViewAsType(source, R.id.tv_apply_info_status, "field 'tv_apply_info_status'", TextView.class);
    target.tv_apply_info_content = Utils.findRequiredViewAsType(source, R.id.tv_apply_info_content, "field 'tv_apply_info_content'", TextView.class);
    target.tv_close_apply = Utils.findRequiredViewAsType(source, R.id.tv_close_apply, "field 'tv_close_apply'", TextView.class);
    target.tv_start_apply = Utils.findRequiredViewAsType(source, R.id.tv_start_apply, "field 'tv_start_apply'", TextView.class);
  }

  /**
   * Nothing else is released because this binding keeps no view references of its own. After this
   * call every listed field on the activity is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.llt_go_to_apply = null;
    target.tv_cancel_replenishment = null;
    target.iv_transation_status = null;
    target.rlv_add_or_edit_location = null;
    target.tv_verification_error = null;
    target.iv_chinese_mainland = null;
    target.iv_chinese_hmt = null;
    target.llt_abroad = null;
    target.llt_apply_status = null;
    target.iv_apply_statues = null;
    target.tv_apply_info_status = null;
    target.tv_apply_info_content = null;
    target.tv_close_apply = null;
    target.tv_start_apply = null;

    this.target = null;
  }
}
