/*
 * Binds AboutActivity's annotated fields to views in its layout and forwards clicks on the back
 * area and the check-update button to the activity's onClick through debouncing listeners. The
 * constructor fills the fields and keeps both clickable views, and unbind nulls the fields,
 * removes both listeners and marks the binding cleared.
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

/**
 * T lets the same binding serve AboutActivity or any subclass of it.
 */
public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  private View view2131299306;

  private View view2131296531;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // rlt_back is resolved through commonlib's R, imported above, while every other id is written
    // with the app's fully qualified R.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAboutIcon = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.iv_about_icon, "field 'ivAboutIcon'", ImageView.class);
    target.tvAboutVersionName = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_about_version_name, "field 'tvAboutVersionName'", TextView.class);
    target.tvAboutTips = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_about_tips, "field 'tvAboutTips'", TextView.class);
    // The button is looked up once and used both as the btnCheckUpdate field and as a click
    // source.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.btn_about_check_update, "field 'btnCheckUpdate' and method 'onClick'");
    target.btnCheckUpdate = Utils.castView(view, com.business.zhi20.v2.R.id.btn_about_check_update, "field 'btnCheckUpdate'", Button.class);
    view2131296531 = view;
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
    target.rltBack = null;
    target.tvTitle = null;
    target.ivAboutIcon = null;
    target.tvAboutVersionName = null;
    target.tvAboutTips = null;
    target.btnCheckUpdate = null;

    // Removing the listeners drops the references to the target that each anonymous listener
    // captured.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;

    this.target = null;
  }
}
