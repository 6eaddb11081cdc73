/*
 * Binds InfoCollectionDialog's message and button TextViews from the dialog's view and clears them
 * on unbind.
 */
package com.business.zhi20.v2.view.mine.Infocollection.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class InfoCollectionDialog_ViewBinding<T extends InfoCollectionDialog> implements Unbinder {
  protected T target;

  @UiThread
  public InfoCollectionDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or its
    // view is not a TextView.
    target.tvInfoContent= Utils.findRequiredViewAsType(source, R.id.tv_info_content, "field 'tvInfoContent'", TextView.class);
    target.tvLytKnow = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tvLytKnow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInfoContent = null;
    target.tvLytKnow = null;
    // Dropping target after nulling the fields means this binder no longer holds the dialog.
    this.target = null;
  }
}
