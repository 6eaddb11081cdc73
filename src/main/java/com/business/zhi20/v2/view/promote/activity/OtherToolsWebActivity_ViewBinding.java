/*
 * Binds OtherToolsWebActivity's back button, title and web frame, and forwards back-button clicks
 * to its onClick through a debouncing listener. unbind clears the three fields, detaches the
 * listener and drops the target, and throws if called again.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class OtherToolsWebActivity_ViewBinding<T extends OtherToolsWebActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public OtherToolsWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target, so one lookup serves both. Its id comes
    // from the common library's resources, while the other two ids come from the app module's.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webFrame = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.web_frame, "field 'webFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rltBack = null;
    target.tvTitle = null;
    target.webFrame = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
