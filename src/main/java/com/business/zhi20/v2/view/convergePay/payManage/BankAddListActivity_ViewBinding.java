/*
 * Connects the bank-list screen's back row and bank-input row to the activity's onClick through
 * ButterKnife click listeners, and removes that wiring in unbind. The constructor looks up each
 * view in source and sends every click to the same onClick. Unbind clears the listeners and the
 * view references.
 */
package com.business.zhi20.v2.view.convergePay.payManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class BankAddListActivity_ViewBinding<T extends BankAddListActivity> implements Unbinder {
    protected T target;

    private View rltBackView;
    private View lltBankInputView;

    @UiThread
    public BankAddListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView throws an IllegalStateException naming this description when the id is
        // not in source's view tree; rlt_back comes from the library R imported above,
        // lltBankInput from the app's own R.
        rltBackView = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
        rltBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        lltBankInputView = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.lltBankInput, "method 'onClick'");
        lltBankInputView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        // target is cleared last and acts as the bound flag, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        rltBackView.setOnClickListener(null);
        rltBackView = null;
        lltBankInputView.setOnClickListener(null);
        lltBankInputView=null;

        target = null;
    }
}
