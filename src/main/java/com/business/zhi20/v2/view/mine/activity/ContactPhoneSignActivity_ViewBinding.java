/*
 * Connects ContactPhoneSignActivity to its layout. It fills the editInput and tvCurrent fields and
 * sends taps on the confirm, back and chat views to the activity's onClick through debouncing
 * listeners. unbind reverses this by clearing the fields and listeners, and the held views are
 * kept only so that their listeners can be removed.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class ContactPhoneSignActivity_ViewBinding<T extends ContactPhoneSignActivity> implements Unbinder {

    protected T target;
    private View tvConfirmView;
    private View rltBackView;
    private View imgChatView;

    @UiThread
    public ContactPhoneSignActivity_ViewBinding(T target, View view) {
        this.target = target;
        // A required lookup fails at once if the id is missing from the layout, and the quoted
        // text names the member in that error.
        target.editInput = Utils.findRequiredViewAsType(view, R.id.ed_input, "field 'editInput'", EditText.class);
        target.tvCurrent = Utils.findRequiredViewAsType(view, R.id.tv_current, "field 'tvCurrent'", TextView.class);
        tvConfirmView = Utils.findRequiredView(view, R.id.tv_confirm, "method 'onClick'");
        tvConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        rltBackView = Utils.findRequiredView(view, R.id.rlt_back, "method 'onClick'");
        rltBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        imgChatView = Utils.findRequiredView(view, R.id.img_chat, "method 'onClick'");
        imgChatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind is an error, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editInput = null;
        target.tvCurrent = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call into the activity.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        rltBackView.setOnClickListener(null);
        rltBackView = null;
        imgChatView.setOnClickListener(null);
        imgChatView = null;

        this.target = null;
    }
}
