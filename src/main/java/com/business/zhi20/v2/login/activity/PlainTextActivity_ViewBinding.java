/*
 * Connects PlainTextActivity's back bar, two title views and content view to views found under
 * source, and forwards back-bar clicks through a DebouncingOnClickListener to target.onClick.
 * Every lookup uses Butterknife's required-view helpers, so a missing view or a wrong type throws
 * in the constructor. unbind clears the fields and the listener and may run only once.
 */
package com.business.zhi20.v2.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class PlainTextActivity_ViewBinding<T extends PlainTextActivity> implements Unbinder {
  protected T target;

  private View rltBackView;

  @UiThread
  public PlainTextActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back bar is needed both as a field and as a click source. It is found once as a plain
    // View and then cast to RelativeLayout, instead of using a typed lookup.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // In this file the plain R import is the common library's, so the app's ids are written fully
    // qualified.
    target.tvTKTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_tiaokuan_title, "field 'tvTKTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rltBack = null;
    target.tvTKTitle = null;
    target.tvTitle = null;
    target.tvContent = null;

    // Detaching the listener stops the back bar from calling into an unbound activity.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    this.target = null;
  }
}
