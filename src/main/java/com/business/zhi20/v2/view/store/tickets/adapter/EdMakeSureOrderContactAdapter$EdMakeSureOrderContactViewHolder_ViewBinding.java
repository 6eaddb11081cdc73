/*
 * Binds the title text and the value editor of a contact-field row to their views, and clears both
 * on unbind. The constructor fails at once if either id is missing or has another type; unbind may
 * run only once, since it nulls the target it checks.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.TextEditTextView;

public class EdMakeSureOrderContactAdapter$EdMakeSureOrderContactViewHolder_ViewBinding<T extends EdMakeSureOrderContactAdapter.EdMakeSureOrderContactViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EdMakeSureOrderContactAdapter$EdMakeSureOrderContactViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // The row layout must hold a TextEditTextView with this id, not a plain EditText.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_values = Utils.findRequiredViewAsType(source, R.id.et_values, "field 'et_values'", TextEditTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because the stored target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.et_values = null;

    this.target = null;
  }
}
