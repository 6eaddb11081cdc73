/*
 * Connects the five view fields of a RegisterSelectAddressViewHolder to views looked up by id
 * inside its item view, and clears them on unbind. The constructor fills every field at once, so
 * the holder can use them right after it is constructed. Each required lookup throws with the
 * quoted field description when the id is missing from the layout or has the wrong view type.
 * unbind works only once, because it drops the target reference after nulling the fields.
 */
package com.business.zhi20.v2.login.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class RegisterSelectAddressAdapter$RegisterSelectAddressViewHolder_ViewBinding<T extends RegisterSelectAddressAdapter.RegisterSelectAddressViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public RegisterSelectAddressAdapter$RegisterSelectAddressViewHolder_ViewBinding(T target,
            View source) {
        this.target = target;

        // The quoted description names the field in the exception message if the lookup fails.
        target.tv_address_user_key = Utils
                .findRequiredViewAsType(source, R.id.tv_address_user_key, "field 'tv_address_user_key'",
                        TextView.class);
        target.ed_address_user_values = Utils
                .findRequiredViewAsType(source, R.id.ed_address_user_values, "field 'ed_address_user_values'",
                        EditText.class);
        target.tv_address_user_values = Utils
                .findRequiredViewAsType(source, R.id.tv_address_user_values, "field 'tv_address_user_values'",
                        TextView.class);
        // Looked up as a plain View, so no view-type check applies to the divider.
        target.view_add_or_edit_address_line = Utils
                .findRequiredView(source, R.id.view_add_or_edit_address_line,
                        "field 'view_add_or_edit_address_line'");
        target.llt_address_user_values = Utils
                .findRequiredViewAsType(source, R.id.llt_address_user_values, "field 'llt_address_user_values'",
                        LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call reaches here with target already null and fails fast instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_address_user_key = null;
        target.ed_address_user_values = null;
        target.tv_address_user_values = null;
        target.view_add_or_edit_address_line = null;
        target.llt_address_user_values = null;

        this.target = null;
    }
}
