/*
 * Connects DistributionIncomeActivity to its layout. The back view and the title are both stored
 * in fields and wired to onClick through debouncing listeners. The list, the refresh layout and
 * the status page are looked up as required views of their types. unbind clears all five fields
 * and both listeners, and it may run only once.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;
import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DistributionIncomeActivity_ViewBinding<T extends DistributionIncomeActivity> implements Unbinder {

    protected T target;
    private View rltBackView;
    private View tvTitleView;

    @UiThread
    public DistributionIncomeActivity_ViewBinding(T target, View view) {
        this.target = target;
        // One lookup serves both the field and the click listener, and the view is kept so that
        // unbind can remove the listener.
        View rlt_back = Utils.findRequiredView(view, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        target.rltBack = Utils.castView(rlt_back, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
        rltBackView = rlt_back;
        rlt_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The title follows the same pattern as the back view: it is cast into its field and wired
        // to onClick.
        View tv_title = Utils.findRequiredView(view, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(tv_title, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView = tv_title;
        tv_title.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A required lookup fails at once if the layout lacks the id, and the quoted text names
        // the field in that error.
        target.recyclerDisIncome = Utils.findRequiredViewAsType(view, com.business.zhi20.v2.R.id.recycler_dis_income, "field 'recyclerDisIncome'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(view, com.business.zhi20.v2.R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.pageStatusView = Utils.findRequiredViewAsType(view, com.business.zhi20.v2.R.id.page_status, "field 'pageStatusView'", PageStatusView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rltBack = null;
        target.tvTitle = null;
        target.recyclerDisIncome = null;
        target.smartRefresh = null;
        target.pageStatusView = null;

        // Listeners are removed before their references are dropped, so taps can no longer reach
        // the activity.
        rltBackView.setOnClickListener(null);
        rltBackView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;

        this.target = null;
    }
}
