/*
 * Assigns ServiceManagerSearchActivity's input and cancel views from the root view and clears them
 * on unbind.
 */
package com.business.zhi20.v2.view.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class ServiceManagerSearchActivity_ViewBinding<T extends ServiceManagerSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceManagerSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is absent or the view has a different type.
    target.edInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'edInput'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edInput = null;
    target.tvCancel = null;

    this.target = null;
  }
}
