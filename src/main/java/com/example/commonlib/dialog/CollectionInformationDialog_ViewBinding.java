/*
 * Assigns the input field and the cancel and OK views of a CollectionInformationDialog from its
 * layout by id. It throws IllegalStateException if any of them is missing or of the wrong type. No
 * click listeners are set here, because the dialog sets its own. unbind nulls the three fields and
 * throws if called twice.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class CollectionInformationDialog_ViewBinding<T extends CollectionInformationDialog> implements Unbinder {
  protected T target;

  @UiThread
  public CollectionInformationDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.editInfo = Utils.findRequiredViewAsType(source, R.id.edit_info, "field 'editInfo'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editInfo = null;
    target.tvCancel = null;
    target.tvOk = null;

    this.target = null;
  }
}
