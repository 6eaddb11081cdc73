/*
 * ButterKnife binding for AbnormalLoginDialog. The constructor finds the three TextViews in the
 * source view by id and assigns them to the dialog's fields; findRequiredViewAsType throws if a
 * view is missing or of another type. unbind nulls the fields again.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class AbnormalLoginDialog_ViewBinding<T extends AbnormalLoginDialog> implements Unbinder {
  protected T target;

  @UiThread
  public AbnormalLoginDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvErrorMesag = Utils.findRequiredViewAsType(source, R.id.tv_error_mesag, "field 'tvErrorMesag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancel = null;
    target.tvOk = null;
    target.tvErrorMesag = null;

    this.target = null;
  }
}
