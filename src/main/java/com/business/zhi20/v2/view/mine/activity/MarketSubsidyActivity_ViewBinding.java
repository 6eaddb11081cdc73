/*
 * Connects the views of a market subsidy screen to the fields of a MarketSubsidyActivity and sends
 * clicks from a set of those views to the activity's single onClick method. The constructor
 * searches the given source view for each required id, casts the result to the field's declared
 * type and stores it on the target. For clickable views it also keeps the view in a private field
 * and attaches a debouncing listener that forwards to target.onClick. unbind undoes this by
 * clearing the target's view fields, detaching each stored listener and nulling the target, so a
 * second unbind throws.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketSubsidyActivity_ViewBinding<T extends MarketSubsidyActivity> implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; set to null by unbind, which is how a
     * repeated unbind is detected.
     */
    protected T target;

    /**
     * This and the following private View fields keep each view that received a click listener, so
     * unbind can remove exactly those listeners, including for views that have no field on the
     * target.
     */
    private View view2131299306;

    private View view2131301171;

    private View view2131298195;

    private View view2131298112;

    private View view2131301168;

    private View view2131298113;

    private View view2131298117;

    private View view2131298011;

    private View view2131299260;

    private View view2131299682;

    private View view2131299686;

    private View view2131299681;

    private View view2131298194;

    /**
     * source is the root searched for every id; each lookup is required, so a layout lacking any
     * of these ids, or holding one of a different view type, makes construction fail with an error
     * that quotes the description string.
     */
    @UiThread
    public MarketSubsidyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The back button id comes from the shared commonlib R class rather than the app's R, so
        // that layout element must keep the commonlib id.
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        target.rltBack = Utils.castView(view, com.example.commonlib.R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
        // Stored before the listener is attached so unbind can later detach it.
        view2131299306 = view;
        // The debouncing listener collapses rapid repeated taps into one call, so a double tap
        // does not run onClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All clickable views share target.onClick, which must tell them apart by
                // v.getId(); adding a clickable view means adding a branch there as well.
                target.onClick(v);
            }
        });
        // Views bound only as fields get no listener and no private reference, so unbind only
        // nulls their target field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvLevelTitle = Utils.findRequiredViewAsType(source, R.id.tv_level_title, "field 'tvLevelTitle'", TextView.class);
        target.tvLevelTip = Utils.findRequiredViewAsType(source, R.id.tv_level_tip, "field 'tvLevelTip'", TextView.class);
        target.tvZiyou = Utils.findRequiredViewAsType(source, R.id.tv_ziyou, "field 'tvZiyou'", TextView.class);
        target.tvZhishuqd = Utils.findRequiredViewAsType(source, R.id.tv_zhishuqd, "field 'tvZhishuqd'", TextView.class);
        target.tvGuanliqd = Utils.findRequiredViewAsType(source, R.id.tv_guanliqd, "field 'tvGuanliqd'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.tvNowZiyou = Utils.findRequiredViewAsType(source, R.id.tv_now_ziyou, "field 'tvNowZiyou'", TextView.class);
        target.tvDifferenceZiyou = Utils.findRequiredViewAsType(source, R.id.tv_difference_ziyou, "field 'tvDifferenceZiyou'", TextView.class);
        // tvNowZhishuqd is both a field and a click source, so it appears in the field clearing
        // and in the listener removal in unbind.
        view = Utils.findRequiredView(source, R.id.tv_now_zhishuqd, "field 'tvNowZhishuqd' and method 'onClick'");
        target.tvNowZhishuqd = Utils.castView(view, R.id.tv_now_zhishuqd, "field 'tvNowZhishuqd'", TextView.class);
        view2131301171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvDifferenceZhishuqd = Utils.findRequiredViewAsType(source, R.id.tv_difference_zhishuqd, "field 'tvDifferenceZhishuqd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_zhishu, "field 'lineZhishu' and method 'onClick'");
        target.lineZhishu = Utils.castView(view, R.id.line_zhishu, "field 'lineZhishu'", LinearLayout.class);
        view2131298195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_guanli, "field 'lineGuanli' and method 'onClick'");
        target.lineGuanli = Utils.castView(view, R.id.line_guanli, "field 'lineGuanli'", LinearLayout.class);
        view2131298112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_now_guanliqd, "field 'tvNowGuanliqd' and method 'onClick'");
        target.tvNowGuanliqd = Utils.castView(view, R.id.tv_now_guanliqd, "field 'tvNowGuanliqd'", TextView.class);
        view2131301168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvDifferenceGuanliqd = Utils.findRequiredViewAsType(source, R.id.tv_difference_guanliqd, "field 'tvDifferenceGuanliqd'", TextView.class);
        target.lineTime = Utils.findRequiredViewAsType(source, R.id.line_time, "field 'lineTime'", LinearLayout.class);
        target.lineJiesuanTime = Utils.findRequiredViewAsType(source, R.id.line_jiesuan_time, "field 'lineJiesuanTime'", TextView.class);
        target.lineJiesuanNextTime = Utils.findRequiredViewAsType(source, R.id.line_jiesuan_next_time, "field 'lineJiesuanNextTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_history_market, "field 'lineHistoryMarket' and method 'onClick'");
        target.lineHistoryMarket = Utils.castView(view, R.id.line_history_market, "field 'lineHistoryMarket'", LinearLayout.class);
        view2131298113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lineNowZiyou = Utils.findRequiredViewAsType(source, R.id.line_now_ziyou, "field 'lineNowZiyou'", LinearLayout.class);
        target.marketScroll = Utils.findRequiredViewAsType(source, R.id.market_scroll, "field 'marketScroll'", NestedScrollView.class);
        target.pageStatusView = Utils.findRequiredViewAsType(source, R.id.page_status, "field 'pageStatusView'", PageStatusView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.linejujifen1 = Utils.findRequiredViewAsType(source, R.id.linejujifen1, "field 'linejujifen1'", LinearLayout.class);
        target.linejujifen2 = Utils.findRequiredViewAsType(source, R.id.linejujifen2, "field 'linejujifen2'", LinearLayout.class);
        target.linejujifen3 = Utils.findRequiredViewAsType(source, R.id.linejujifen3, "field 'linejujifen3'", LinearLayout.class);
        target.tvDinghuoZiyou = Utils.findRequiredViewAsType(source, R.id.tv_dinghuo_ziyou, "field 'tvDinghuoZiyou'", TextView.class);
        target.tvDinghuoZiShuqd = Utils.findRequiredViewAsType(source, R.id.tv_dinghuo_zhishuqd, "field 'tvDinghuoZiShuqd'", TextView.class);
        target.tvDinghuoGuanliqd = Utils.findRequiredViewAsType(source, R.id.tv_dinghuo_guanliqd, "field 'tvDinghuoGuanliqd'", TextView.class);
        target.shipmentLayout = Utils.findRequiredViewAsType(source, R.id.shipmentLayout, "field 'shipmentLayout'", LinearLayout.class);
        target.purchaseLayout = Utils.findRequiredViewAsType(source, R.id.purchaseLayout, "field 'purchaseLayout'", LinearLayout.class);
        target.leftTitle = Utils.findRequiredViewAsType(source, R.id.leftTitle, "field 'leftTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.rightTitle, "field 'rightTitle'", TextView.class);
        // leftLine and rightLine are fetched as plain View with no cast, so the layout may use any
        // view type for them.
        target.leftLine = Utils.findRequiredView(source, R.id.leftLine, "field 'leftLine'");
        target.rightLine = Utils.findRequiredView(source, R.id.rightLine, "field 'rightLine'");
        target.month_title = Utils.findRequiredViewAsType(source, R.id.month_title, "field 'month_title'", TextView.class);
        target.year_title = Utils.findRequiredViewAsType(source, R.id.year_title, "field 'year_title'", TextView.class);
        target.bottom_title = Utils.findRequiredViewAsType(source, R.id.bottom_title, "field 'bottom_title'", TextView.class);
        // Bound as ViewGroup, so the layout may use any container type for month_group and
        // year_group.
        target.month_group = Utils.findRequiredViewAsType(source, R.id.month_group, "field 'month_group'", ViewGroup.class);
        target.year_group = Utils.findRequiredViewAsType(source, R.id.year_group, "field 'year_group'", ViewGroup.class);
        // The id line_invoice_independent is stored in the field lineInvoiceList; renaming either
        // the id or the field requires changing both strings here.
        view = Utils.findRequiredView(source, R.id.line_invoice_independent, "field 'lineInvoiceList' and method 'onClick'");
        target.lineInvoiceList = Utils.castView(view, R.id.line_invoice_independent, "field 'lineInvoiceList'", LinearLayout.class);
        view2131298117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // leftLayout is only a click source with no field on the target; the activity can reach it
        // only through the View passed to onClick.
        view = Utils.findRequiredView(source, R.id.leftLayout, "method 'onClick'");
        view2131298011 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rightLayout, "method 'onClick'");
        view2131299260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // shipment_historyLayout, shipping_yue_img, shipment_assessmentLayout and line_year_plan
        // below follow the same click-only pattern as leftLayout.
        view = Utils.findRequiredView(source, R.id.shipment_historyLayout, "method 'onClick'");
        view2131299682 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shipping_yue_img, "method 'onClick'");
        view2131299686 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shipment_assessmentLayout, "method 'onClick'");
        view2131299681 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_year_plan, "method 'onClick'");
        view2131298194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must be called at most once, after which the activity's view fields are null and must not be
     * read.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to views of a layout that is being
        // torn down.
        target.rltBack = null;
        target.tvTitle = null;
        target.tvLevelTitle = null;
        target.tvLevelTip = null;
        target.tvZiyou = null;
        target.tvZhishuqd = null;
        target.tvGuanliqd = null;
        target.tvMonth = null;
        target.tvNowZiyou = null;
        target.tvDifferenceZiyou = null;
        target.tvNowZhishuqd = null;
        target.tvDifferenceZhishuqd = null;
        target.lineZhishu = null;
        target.lineGuanli = null;
        target.tvNowGuanliqd = null;
        target.tvDifferenceGuanliqd = null;
        target.lineTime = null;
        target.lineJiesuanTime = null;
        target.lineJiesuanNextTime = null;
        target.lineHistoryMarket = null;
        target.lineNowZiyou = null;
        target.marketScroll = null;
        target.pageStatusView = null;
        target.smartRefresh = null;
        target.linejujifen1 = null;
        target.linejujifen2 = null;
        target.linejujifen3 = null;
        target.tvDinghuoZiyou = null;
        target.tvDinghuoZiShuqd = null;
        target.tvDinghuoGuanliqd = null;
        target.shipmentLayout = null;
        target.purchaseLayout = null;
        target.leftTitle = null;
        target.rightTitle = null;
        target.leftLine = null;
        target.rightLine = null;
        target.month_title = null;
        target.year_title = null;
        target.bottom_title = null;
        target.month_group = null;
        target.year_group = null;
        target.lineInvoiceList = null;

        // Each listener is an anonymous class that captures target, so removing it stops the views
        // from keeping the activity reachable.
        view2131299306.setOnClickListener(null);
        view2131299306 = null;
        view2131301171.setOnClickListener(null);
        view2131301171 = null;
        view2131298195.setOnClickListener(null);
        view2131298195 = null;
        view2131298112.setOnClickListener(null);
        view2131298112 = null;
        view2131301168.setOnClickListener(null);
        view2131301168 = null;
        view2131298113.setOnClickListener(null);
        view2131298113 = null;
        view2131298117.setOnClickListener(null);
        view2131298117 = null;
        view2131298011.setOnClickListener(null);
        view2131298011 = null;
        view2131299260.setOnClickListener(null);
        view2131299260 = null;
        view2131299682.setOnClickListener(null);
        view2131299682 = null;
        view2131299686.setOnClickListener(null);
        view2131299686 = null;
        view2131299681.setOnClickListener(null);
        view2131299681 = null;
        view2131298194.setOnClickListener(null);
        view2131298194 = null;
        // Cleared last so the guard at the top of this method rejects any later call.
        this.target = null;
    }
}
