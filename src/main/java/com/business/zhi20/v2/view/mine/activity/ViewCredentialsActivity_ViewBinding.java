/*
 * Binds ViewCredentialsActivity's fields and click handler to a view tree in the same way: views
 * are looked up by id, cast and assigned, clicks on the back and upload views go to onClick, and
 * unbind clears them again. Unlike the binding for ViewCredentialsActivityNew, it stores the back
 * view in the rltBack field and binds no status or content text views.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class ViewCredentialsActivity_ViewBinding<T extends ViewCredentialsActivity> implements Unbinder {
  protected T target;

  private View viewRltBack;

  private View viewBtnUploadCredentials;

  @UiThread
  public ViewCredentialsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The unqualified R here is the common library's, so only the back view uses it; every other
    // id is written with the app module's full R name, since the two R classes are separate.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    viewRltBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.btn_upload_credentials, "field 'btnUploadCredentials' and method 'onClick'");
    target.btnUploadCredentials = Utils.castView(view, com.business.zhi20.v2.R.id.btn_upload_credentials, "field 'btnUploadCredentials'", Button.class);
    viewBtnUploadCredentials = view;
    // Clicks pass through DebouncingOnClickListener, so repeated taps before it re-enables reach
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivCredentials = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.iv_credentials, "field 'ivCredentials'", ImageView.class);
    target.iv_defaulde_credentials = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.iv_defaulde_credentials, "field 'iv_defaulde_credentials'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding rejects a second unbind with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rltBack = null;
    target.tvTitle = null;
    target.btnUploadCredentials = null;
    target.ivCredentials = null;
    target.iv_defaulde_credentials = null;
    target.tvBankName = null;

    // Listeners are removed from the stored views so they no longer reference the activity.
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    viewBtnUploadCredentials.setOnClickListener(null);
    viewBtnUploadCredentials = null;
  }
}
