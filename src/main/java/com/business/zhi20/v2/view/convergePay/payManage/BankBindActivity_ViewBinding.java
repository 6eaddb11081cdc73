/*
 * Binds the back row, the commit button and the SMS tip of the bank-binding screen to
 * BankBindActivity.onClick, which tells them apart by view id, and detaches them again in unbind.
 * Each view gets a ButterKnife DebouncingOnClickListener, which drops rapid repeat taps.
 */
package com.business.zhi20.v2.view.convergePay.payManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class BankBindActivity_ViewBinding<T extends BankBindActivity> implements Unbinder {
    protected T target;

    private View rltBackView;
    private View tvCommitView;
    private View msgGetTipView;


    @UiThread
    public BankBindActivity_ViewBinding(final T target, View source) {
        this.target = target;

        rltBackView = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
        rltBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvCommit and msg_get_tip come from the app's R, while rlt_back uses the library R
        // imported above; a missing id makes findRequiredView throw.
        tvCommitView = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvCommit, "method 'onClick'");
        tvCommitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        msgGetTipView = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.msg_get_tip, "method 'onClick'");
        msgGetTipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is nulled last and acts as the bound flag, so a repeated unbind throws here
        // before it reaches the already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        rltBackView.setOnClickListener(null);
        rltBackView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        msgGetTipView.setOnClickListener(null);
        msgGetTipView = null;
        target = null;
    }
}
