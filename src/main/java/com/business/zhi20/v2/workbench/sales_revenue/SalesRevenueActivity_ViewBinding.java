/*
 * Connects seven clickable views of the screen to target.onClick, giving each a
 * DebouncingOnClickListener and keeping a reference to it. The constructor looks up each view by
 * id inside source with Utils.findRequiredView, which fails when a view is absent. unbind removes
 * every listener and reference once and throws on a second call.
 */
package com.business.zhi20.v2.workbench.sales_revenue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

/**
 * The bound on T lets the same wiring serve SalesRevenueActivity or any subclass.
 */
public class SalesRevenueActivity_ViewBinding<T extends SalesRevenueActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null target is the already-unbound signal.
     */
    protected T target;

    /**
     * These view fields are kept only so unbind can detach their listeners.
     */
    private View rltBackView;
    private View tvDayView;
    private View tvYearView;
    private View tvMonthView;
    private View tvRefreshView;
    private View ivEyeView;
    private View shareCardIconView;

    /**
     * View lookups and listener setup must happen on the main thread.
     */
    @UiThread
    public SalesRevenueActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The back button id is resolved through the commonlib R imported above, while the others
        // use the v2 R written out in full.
        view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
        rltBackView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // on top of the ButtonUtil check in onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvDay, "method 'onClick'");
        tvDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvYear, "method 'onClick'");
        tvYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvMonth, "method 'onClick'");
        tvMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvRefresh, "method 'onClick'");
        tvRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.ivEye, "method 'onClick'");
        ivEyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.share_card_icon, "method 'onClick'");
        shareCardIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since the view fields are already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each listener is removed before its reference is dropped, so the view no longer calls
        // into the activity.
        rltBackView.setOnClickListener(null);
        rltBackView = null;
        tvDayView.setOnClickListener(null);
        tvDayView = null;
        tvYearView.setOnClickListener(null);
        tvYearView = null;
        tvMonthView.setOnClickListener(null);
        tvMonthView = null;
        tvRefreshView.setOnClickListener(null);
        tvRefreshView = null;
        ivEyeView.setOnClickListener(null);
        ivEyeView = null;
        shareCardIconView.setOnClickListener(null);
        shareCardIconView = null;

        // Cleared last, so a failure partway leaves the guard in place.
        this.target = null;
    }
}
