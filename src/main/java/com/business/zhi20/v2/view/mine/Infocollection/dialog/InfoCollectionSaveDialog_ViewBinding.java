/*
 * Binds the cancel and ok TextViews of InfoCollectionSaveDialog by id and releases them on unbind.
 */
package com.business.zhi20.v2.view.mine.Infocollection.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class InfoCollectionSaveDialog_ViewBinding<T extends InfoCollectionSaveDialog> implements Unbinder {
  protected T target;

  @UiThread
  public InfoCollectionSaveDialog_ViewBinding(T target, View source) {
    this.target = target;

    // A lookup throws an exception naming the field when the id is missing or its view is not a
    // TextView.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run once; a second call throws because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancel = null;
    target.tvOk = null;

    this.target = null;
  }
}
