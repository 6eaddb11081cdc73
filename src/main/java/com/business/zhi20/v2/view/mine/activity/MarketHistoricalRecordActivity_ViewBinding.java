/*
 * Binds MarketHistoricalRecordActivity's fields to the views in its layout and routes back-view
 * clicks to its onClick. The back view is found once and serves as both the rltBack field and the
 * click source. The other fields use required lookups that throw on a missing id or a wrong type.
 * unbind reverses all of it and may run only once.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;
import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketHistoricalRecordActivity_ViewBinding<T extends MarketHistoricalRecordActivity>
        implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null value to detect a repeated
     * call.
     */
    protected T target;

    /**
     * Kept separately because unbind nulls target.rltBack but still needs this view to remove the
     * listener.
     */
    private View viewRltBack;

    @UiThread
    public MarketHistoricalRecordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The back view id resolves through the com.example.commonlib R import, while every other
        // id below is qualified with the app's own R class.
        view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        // castView throws if the found view is not a RelativeLayout, naming the field in its
        // message.
        target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
        viewRltBack = view;
        // Rapid repeated taps are debounced, so onClick, and with it finish, fires once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvJifenTip = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_Jifen_tip, "field 'tvJifenTip'", LinearLayout.class);
        target.lineMarketHistorical = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.line_market_historical, "field 'lineMarketHistorical'", FrameLayout.class);
        target.recyclerHistorical = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.recycler_historical, "field 'recyclerHistorical'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.pageStatusView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.page_status, "field 'pageStatusView'", PageStatusView.class);
        target.tv_Jifen_msg = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_Jifen_msg, "field 'tv_Jifen_msg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws rather than failing on the already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rltBack = null;
        target.tvTitle = null;
        target.tvJifenTip = null;

        target.lineMarketHistorical = null;
        target.recyclerHistorical = null;
        target.smartRefreshLayout = null;
        target.pageStatusView = null;
        target.tv_Jifen_msg = null;

        // Detaching the listener drops the anonymous class's reference to the activity, which
        // would otherwise outlive unbind.
        viewRltBack.setOnClickListener(null);
        viewRltBack = null;
    }
}
