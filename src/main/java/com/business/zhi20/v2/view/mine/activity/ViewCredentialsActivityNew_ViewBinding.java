/*
 * Connects ViewCredentialsActivityNew's annotated fields and click handler to the views under a
 * given root. The constructor looks up each view by id, stores it in the activity's field, and
 * routes clicks on the upload and back views to onClick; unbind reverses all of this. Each
 * required lookup throws if the id is absent or the view has a different type, so the layout must
 * contain every one of these ids.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class ViewCredentialsActivityNew_ViewBinding<T extends ViewCredentialsActivityNew> implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a second unbind throws instead of
   * clearing twice.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listeners; the back view has no activity field, only its
   * click binding.
   */
  private View viewBtnUploadCredentials;

  private View viewRltBack;

  @UiThread
  public ViewCredentialsActivityNew_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_credential_status = Utils.findRequiredViewAsType(source, R.id.tv_credential_status, "field 'tv_credential_status'", TextView.class);
    target.tv_credential_content = Utils.findRequiredViewAsType(source, R.id.tv_credential_content, "field 'tv_credential_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload_credentials, "field 'btnUploadCredentials' and method 'onClick'");
    target.btnUploadCredentials = Utils.castView(view, R.id.btn_upload_credentials, "field 'btnUploadCredentials'", Button.class);
    viewBtnUploadCredentials = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap on upload calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivCredentials = Utils.findRequiredViewAsType(source, R.id.iv_credentials, "field 'ivCredentials'", ImageView.class);
    target.iv_defaulde_credentials = Utils.findRequiredViewAsType(source, R.id.iv_defaulde_credentials, "field 'iv_defaulde_credentials'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    viewRltBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading the target into a local before nulling the field lets the rest of unbind clear the
    // activity's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_credential_status = null;
    target.tv_credential_content = null;
    target.btnUploadCredentials = null;
    target.ivCredentials = null;
    target.iv_defaulde_credentials = null;
    target.tvBankName = null;

    // Removing the listeners drops their references to the activity through the views.
    viewBtnUploadCredentials.setOnClickListener(null);
    viewBtnUploadCredentials = null;
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
  }
}
