/*
 * Binds the seven views of one address-form row into an AddOrEditLocationViewHolder, whose
 * constructor calls ButterKnife.bind. Each lookup throws if the row layout lacks the id or the
 * view has another type. No listeners are set here, so unbind only nulls the holder's fields and
 * the target reference, and a second call throws.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class AddOrEditLocationAdapter$AddOrEditLocationViewHolder_ViewBinding<T extends AddOrEditLocationAdapter.AddOrEditLocationViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddOrEditLocationAdapter$AddOrEditLocationViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ed_address_user_key = Utils.findRequiredViewAsType(source, R.id.ed_address_user_key, "field 'ed_address_user_key'", TextView.class);
    target.ed_address_user_values = Utils.findRequiredViewAsType(source, R.id.ed_address_user_values, "field 'ed_address_user_values'", EditText.class);
    target.tv_address_user_values = Utils.findRequiredViewAsType(source, R.id.tv_address_user_values, "field 'tv_address_user_values'", TextView.class);
    // Kept as a plain View, so no cast is made for the divider line.
    target.view_add_or_edit_address_line = Utils.findRequiredView(source, R.id.view_add_or_edit_address_line, "field 'view_add_or_edit_address_line'");
    target.llt_address_user_values = Utils.findRequiredViewAsType(source, R.id.llt_address_user_values, "field 'llt_address_user_values'", LinearLayout.class);
    target.llt_phone_code = Utils.findRequiredViewAsType(source, R.id.llt_phone_code, "field 'llt_phone_code'", LinearLayout.class);
    target.tv_phone_code = Utils.findRequiredViewAsType(source, R.id.tv_phone_code, "field 'tv_phone_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the holder's fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ed_address_user_key = null;
    target.ed_address_user_values = null;
    target.tv_address_user_values = null;
    target.view_add_or_edit_address_line = null;
    target.llt_address_user_values = null;
    target.llt_phone_code = null;
    target.tv_phone_code = null;

    this.target = null;
  }
}
