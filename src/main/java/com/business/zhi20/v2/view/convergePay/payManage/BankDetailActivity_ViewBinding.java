/*
 * Binds the back row and the see-number, see-limit and unbind buttons of the card-detail screen to
 * BankDetailActivity.onClick, and releases them in unbind. Each view gets a ButterKnife
 * DebouncingOnClickListener, which ignores rapid repeat taps, and findRequiredView throws if an id
 * is absent from source. Unbind clears every listener and view reference, then nulls target.
 */
package com.business.zhi20.v2.view.convergePay.payManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class BankDetailActivity_ViewBinding<T extends BankDetailActivity> implements Unbinder {
    protected T target;

    private View rltBackView;
    private View tvSeeBankNumberView;
    private View tvSeeBankLimitView;
    private View tvUnBindBankView;

    /**
     * Must run on the main thread because it attaches click listeners to views.
     */
    @UiThread
    public BankDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        rltBackView = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
        rltBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This id and the two below come from the app's own R, unlike rlt_back, which uses the
        // library R imported above.
        tvSeeBankNumberView = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvSeeBankNumber, "method 'onClick'");
        tvSeeBankNumberView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvSeeBankLimitView = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvSeeBankLimit, "method 'onClick'");
        tvSeeBankLimitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvUnBindBankView = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvUnBindBank, "method 'onClick'");
        tvUnBindBankView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is cleared last and serves as the bound flag, so calling unbind twice throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        rltBackView.setOnClickListener(null);
        rltBackView = null;
        tvSeeBankNumberView.setOnClickListener(null);
        tvSeeBankNumberView = null;
        tvSeeBankLimitView.setOnClickListener(null);
        tvSeeBankLimitView = null;
        tvUnBindBankView.setOnClickListener(null);
        tvUnBindBankView = null;
        target = null;
    }
}
