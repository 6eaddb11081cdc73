/*
 * Butter Knife binding for CommonAlertDialog: the constructor finds each annotated view in the
 * inflated layout by id and assigns it to the matching field, and unbind clears those fields
 * again. findRequiredViewAsType throws when an id is missing or the view has another type, so the
 * layout must contain every one of these views. tvHtmlContent is absent here because createView
 * looks it up itself.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class CommonAlertDialog_ViewBinding<T extends CommonAlertDialog> implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  protected T target;

  @UiThread
  public CommonAlertDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.lly_common_alert_layout_1 = Utils.findRequiredViewAsType(source, R.id.lly_common_alert_layout_1, "field 'lly_common_alert_layout_1'", LinearLayout.class);
    target.rltDialogClose = Utils.findRequiredViewAsType(source, R.id.rlt_dialog_close, "field 'rltDialogClose'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_common_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_common_content, "field 'mTvContent'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_common_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_dialog_common_ok, "field 'mTvOk'", TextView.class);
    target.mCommonLine = Utils.findRequiredViewAsType(source, R.id.tv_common_line, "field 'mCommonLine'", TextView.class);
    target.lly_common_alert_layout_2 = Utils.findRequiredViewAsType(source, R.id.lly_common_alert_layout_2, "field 'lly_common_alert_layout_2'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.llt_common_list = Utils.findRequiredViewAsType(source, R.id.llt_common_list, "field 'llt_common_list'", LinearLayout.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.rlvCommonList = Utils.findRequiredViewAsType(source, R.id.rlv_common2, "field 'rlvCommonList'", RecyclerView.class);
    // common_view is only needed as a plain View, so it is looked up without a type cast.
    target.common_view = Utils.findRequiredView(source, R.id.common_view, "field 'common_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails at once instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lly_common_alert_layout_1 = null;
    target.rltDialogClose = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvCancel = null;
    target.mTvOk = null;
    target.mCommonLine = null;
    target.lly_common_alert_layout_2 = null;
    target.appBarLayout = null;
    target.llt_common_list = null;
    target.tvTitle2 = null;
    target.rlvCommonList = null;
    target.common_view = null;

    this.target = null;
  }
}
