/*
 * Shows a market-subsidy screen with two tabs: a purchase tab filled from the market-data request
 * and a shipment tab filled from the shipment-data request. initView2 hides the refresh layout,
 * shows a status page and sends both requests. The pull-to-refresh listener and the status page's
 * retry button send the same pair again. The market callback alone ends the refresh animation and
 * chooses between showing the content and showing the error status page; the shipment callback
 * only fills the month and year groups. onClick switches tabs, opens related screens or shows an
 * explanatory dialog.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.performance.ApplyInvoiceListActivity;
import com.business.zhi20.v2.view.performance.ShipmentHistoryActivity;
import com.business.zhi20.v2.view.performance.ShippingPointsActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.MaketSubsidyBean;
import com.example.commonlib.httplib.bean.beanresponse.ShipmentSubsidyBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

/**
 * Implements OnRefreshListener so the SmartRefreshLayout can call onRefresh on this activity.
 * initView2 registers it with load-more disabled, so only pull-down refresh reaches it.
 */
public class MarketSubsidyActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_level_title)
    TextView tvLevelTitle;
    @BindView(R.id.tv_level_tip)
    TextView tvLevelTip;

    /**
     * Upgrade targets for the self, directly-owned-channel and managed-channel integrals, shown as
     * the market data returns them.
     */
    @BindView(R.id.tv_ziyou)
    TextView tvZiyou;
    @BindView(R.id.tv_zhishuqd)
    TextView tvZhishuqd;
    @BindView(R.id.tv_guanliqd)
    TextView tvGuanliqd;

    /**
     * Integrals gained this month per channel. The two channel values are also click targets that
     * open ChannelCreditActivity.
     */
    @BindView(R.id.tv_now_ziyou)
    TextView tvNowZiyou;
    @BindView(R.id.tv_now_zhishuqd)
    TextView tvNowZhishuqd;
    @BindView(R.id.tv_now_guanliqd)
    TextView tvNowGuanliqd;

    /**
     * Amount still needed to reach each upgrade target. initMarketData computes it and never shows
     * it below zero.
     */
    @BindView(R.id.tv_difference_ziyou)
    TextView tvDifferenceZiyou;
    @BindView(R.id.tv_difference_zhishuqd)
    TextView tvDifferenceZhishuqd;
    @BindView(R.id.tv_difference_guanliqd)
    TextView tvDifferenceGuanliqd;

    /**
     * Show the plain monthly values such as getSelf_integral_month, not the _t values that the
     * remaining-amount subtraction uses.
     */
    @BindView(R.id.tv_dinghuo_ziyou)
    TextView tvDinghuoZiyou;
    @BindView(R.id.tv_dinghuo_zhishuqd)
    TextView tvDinghuoZiShuqd;
    @BindView(R.id.tv_dinghuo_guanliqd)
    TextView tvDinghuoGuanliqd;

    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.line_jiesuan_time)
    TextView lineJiesuanTime;
    @BindView(R.id.line_jiesuan_next_time)
    TextView lineJiesuanNextTime;

    /**
     * Underline and title of each tab. onClick swaps which line is visible and which title gets
     * the highlight colour.
     */
    @BindView(R.id.leftLine)
    View leftLine;
    @BindView(R.id.rightLine)
    View rightLine;
    @BindView(R.id.leftTitle)
    TextView leftTitle;
    @BindView(R.id.rightTitle)
    TextView rightTitle;

    /**
     * Both groups contain children with the same ids, history_title_1..6 and history_number_1..6.
     * setShipmentUi therefore searches inside each group, not the whole activity, to tell the
     * month row from the year row.
     */
    @BindView(R.id.month_group)
    ViewGroup month_group;
    @BindView(R.id.year_group)
    ViewGroup year_group;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh; //刷新

    @BindView(R.id.linejujifen1)
    LinearLayout linejujifen1;
    @BindView(R.id.linejujifen2)
    LinearLayout linejujifen2;
    @BindView(R.id.linejujifen3)
    LinearLayout linejujifen3;

    @BindView(R.id.line_time)
    LinearLayout lineTime;
    @BindView(R.id.line_zhishu)
    LinearLayout lineZhishu;

    @BindView(R.id.line_guanli)
    LinearLayout lineGuanli;
    @BindView(R.id.line_now_ziyou)
    LinearLayout lineNowZiyou;

    /**
     * Titles of the shipment tab. setShipmentUi greys part of month_title and year_title, and
     * colours part of bottom_title blue, through changeTextColor.
     */
    @BindView(R.id.bottom_title)
    TextView bottom_title;
    @BindView(R.id.month_title)
    TextView month_title;
    @BindView(R.id.year_title)
    TextView year_title;

    /**
     * Replaces the content area until market data loads successfully, and comes back when that
     * load fails.
     */
    @BindView(R.id.page_status)
    PageStatusView pageStatusView;

    /**
     * The two tab bodies. onClick treats whichever body is GONE as the inactive tab and only
     * switches when that tab is tapped.
     */
    @BindView(R.id.purchaseLayout)
    LinearLayout purchaseLayout;

    @BindView(R.id.shipmentLayout)
    LinearLayout shipmentLayout;

    @BindView(R.id.market_scroll)
    NestedScrollView marketScroll;
    @BindView(R.id.line_history_market)
    LinearLayout lineHistoryMarket;
    /**
     * Entry for the invoice list. Its visibility follows getAutonomy_invoice_open() on every
     * successful market load.
     */
    @BindView(R.id.line_invoice_independent)
    LinearLayout lineInvoiceList;

    /**
     * Colours the characters from startIndex up to, but not including, endIndex. The indices must
     * lie within the text or setSpan throws, and colorStr must be in a form Color.parseColor
     * accepts. For example, in "年度出货率统计(" the bracket sits at index 7, so a start of 7 and an end
     * at the text length grey the bracketed year label and the closing bracket.
     */
    private SpannableString changeTextColor(String text, String colorStr, int startIndex, int endIndex) {
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(colorStr));
        spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @SuppressLint("CheckResult")
    private void initShipmentData() {
        // Fetches shipment statistics on the schedulers that rxSchedulerHelper applies. On success
        // the data field, which can be null, goes to setShipmentUi. On failure a message is shown,
        // but the refresh animation and the status page are left alone.
        RetrofitManager.build(MarketSubsidyActivity.this).getShipmentData()
                .compose(RxUtil.<BaseReponseRsp<ShipmentSubsidyBean>>rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<ShipmentSubsidyBean>>() {
                    @Override
                    public void accept(BaseReponseRsp<ShipmentSubsidyBean> shipmentSubsidyBean) throws Exception {
                        setShipmentUi(shipmentSubsidyBean.data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MarketSubsidyActivity.this));
                    }
                });
    }

    /**
     * Writes month and year rates into both groups, plus integrals into the month group. It also
     * wires the month self-integral row to open the shipping-points screen.
     */
    private void setShipmentUi(final ShipmentSubsidyBean shipmentSubsidyBean) {
        // A response without data leaves both groups showing what they held before.
        if (shipmentSubsidyBean == null) return;
        TextView history_title1_month = month_group.findViewById(R.id.history_title_1);
        TextView history_number_1_month = month_group.findViewById(R.id.history_number_1);
        TextView history_title2_month = month_group.findViewById(R.id.history_title_2);
        // Declared final because the click listeners below capture it.
        final TextView history_number2_month = month_group.findViewById(R.id.history_number_2);
        TextView history_title3_month = month_group.findViewById(R.id.history_title_3);
        TextView history_number3_month = month_group.findViewById(R.id.history_number_3);
        TextView history_title4_month = month_group.findViewById(R.id.history_title_4);
        TextView history_number4_month = month_group.findViewById(R.id.history_number_4);
        TextView history_title5_month = month_group.findViewById(R.id.history_title_5);
        TextView history_number5_month = month_group.findViewById(R.id.history_number_5);
        TextView history_title6_month = month_group.findViewById(R.id.history_title_6);
        TextView history_number6_month = month_group.findViewById(R.id.history_number_6);

        TextView history_title1_year = year_group.findViewById(R.id.history_title_1);
        TextView history_number_1_year = year_group.findViewById(R.id.history_number_1);
        TextView history_title2_year = year_group.findViewById(R.id.history_title_2);
        TextView history_number2_year = year_group.findViewById(R.id.history_number_2);
        TextView history_title3_year = year_group.findViewById(R.id.history_title_3);
        TextView history_number3_year = year_group.findViewById(R.id.history_number_3);
        TextView history_title4_year = year_group.findViewById(R.id.history_title_4);
        TextView history_number4_year = year_group.findViewById(R.id.history_number_4);
        TextView history_title5_year = year_group.findViewById(R.id.history_title_5);
        TextView history_number5_year = year_group.findViewById(R.id.history_number_5);
        TextView history_title6_year = year_group.findViewById(R.id.history_title_6);
        TextView history_number6_year = year_group.findViewById(R.id.history_number_6);

        // The month prefix "月度出货率、出货积分统计(" has 13 characters, so index 12 is its opening bracket
        // and the grey span runs from there to the end. The year prefix's bracket sits at index 7.
        String month_text = "月度出货率、出货积分统计(" + shipmentSubsidyBean.getMonth_text() + ")";
        String year_text = "年度出货率统计(" + shipmentSubsidyBean.getYear_text() + ")";
        month_title.setText(changeTextColor(month_text, "#999999", 12, month_text.length()));
        year_title.setText(changeTextColor(year_text, "#999999", 7, year_text.length()));
        // Indices 6 to 16 cover the ten characters "次年最终核算结果为准", which turn the accent blue.
        bottom_title.setText(changeTextColor("年度出货率以次年最终核算结果为准，过程数据仅供参考。", "#4567EB", 6, 16));

        history_title1_month.setText("自有出货率");
        // Each rate gets a percent sign appended and the medium typeface from assets. Integrals
        // are shown in the default typeface.
        history_number_1_month.setText(shipmentSubsidyBean.getMonth_data().getSelf_take_rate() + "%");
        history_number_1_month.setTypeface(Typeface.createFromAsset(getAssets(), "pingfang-sc-medium.TTF"));

        history_title2_month.setText("自有出货积分：");
        history_number2_month.setText(shipmentSubsidyBean.getMonth_data().getSelf_take_integral());
        // setCompoundDrawables draws the drawable within its own bounds. Setting the bounds to the
        // minimum size first is what gives the arrow a visible size.
        Drawable drawable = getResources().getDrawable(R.mipmap.shipping_point_right_small_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
        history_number2_month.setCompoundDrawables(null, null, drawable, null);
        // Converts 4 dp to pixels for the gap between the number and the arrow.
        history_number2_month.setCompoundDrawablePadding(Util.dip2px(activity, 4));
        history_title3_month.setText("直属渠道出货率");
        history_number3_month.setText(shipmentSubsidyBean.getMonth_data().getDirectly_channel_take_rate() + "%");
        history_number3_month.setTypeface(Typeface.createFromAsset(getAssets(), "pingfang-sc-medium.TTF"));

        history_title4_month.setText("直属渠道出货积分：");
        history_number4_month.setText(shipmentSubsidyBean.getMonth_data().getDirectly_channel_take_integral());

        history_title5_month.setText("管理渠道出货率");
        history_number5_month.setText(shipmentSubsidyBean.getMonth_data().getManage_channel_take_rate() + "%");
        history_number5_month.setTypeface(Typeface.createFromAsset(getAssets(), "pingfang-sc-medium.TTF"));

        history_title6_month.setText("管理渠道出货积分：");
        history_number6_month.setText(shipmentSubsidyBean.getMonth_data().getManage_channel_take_integral());

        history_title1_year.setText("自有出货率");
        history_number_1_year.setText(shipmentSubsidyBean.getYear_data().getSelf_take_rate() + "%");
        history_number_1_year.setTypeface(Typeface.createFromAsset(getAssets(), "pingfang-sc-medium.TTF"));
        // The year group reuses the six-row layout but shows only the three rates, so rows 2, 4
        // and 6 are hidden.
        history_title2_year.setVisibility(View.GONE);
        history_number2_year.setVisibility(View.GONE);

        history_title3_year.setText("直属渠道出货率");
        history_number3_year.setText(shipmentSubsidyBean.getYear_data().getDirectly_channel_take_rate() + "%");
        history_number3_year.setTypeface(Typeface.createFromAsset(getAssets(), "pingfang-sc-medium.TTF"));
        history_title4_year.setVisibility(View.GONE);
        history_number4_year.setVisibility(View.GONE);

        history_title5_year.setText("管理渠道出货率");
        history_number5_year.setText(shipmentSubsidyBean.getYear_data().getManage_channel_take_rate() + "%");
        history_number5_year.setTypeface(Typeface.createFromAsset(getAssets(), "pingfang-sc-medium.TTF"));
        history_title6_year.setVisibility(View.GONE);
        history_number6_year.setVisibility(View.GONE);

        // Tapping the label forwards to the number's click handler, so both open the same screen.
        history_title2_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                history_number2_month.performClick();
            }
        });
        history_number2_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the month label and the self shipment integral from this response. Each
                // refresh installs a new listener with the newer values.
                ShippingPointsActivity.launch(MarketSubsidyActivity.this.activity, shipmentSubsidyBean.getMonth_text(), shipmentSubsidyBean.getMonth_data().getSelf_take_integral());
            }
        });
    }

    /**
     * Keeps the refresh layout hidden behind the status page until initMarketData succeeds, then
     * starts both loads.
     */
    @Override
    protected void initView2(Bundle savedInstanceState) {
        smartRefresh.setVisibility(View.GONE);
        pageStatusView.showStatusPage(4);
        pageStatusView.setBtnOnClickListener(new PageStatusView.BtnOnClickListener() {
            @Override
            public void btnClick(View v, int id) {
                // Retry reloads both tabs, not only the market data that controls the status page.
                initMarketData();
                initShipmentData();
            }
        });

        // Refreshing is pull-down only. Each pull calls onRefresh, which reloads both requests.
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setEnableLoadMore(false);
        tvTitle.setText("市场补贴");

        initMarketData();
        initShipmentData();
    }

    /**
     * 获取数据
     */
    @SuppressLint("CheckResult")
    public void initMarketData() {
        // Fetches market data. A response with status true fills the purchase tab and reveals the
        // content. Status false, or a failed request, hides smartRefresh and shows status page 1.
        RetrofitManager.build(MarketSubsidyActivity.this).getMarketData()
                .compose(RxUtil.<MaketSubsidyBean>rxSchedulerHelper())
                .subscribe(new Consumer<MaketSubsidyBean>() {
                    @Override
                    public void accept(MaketSubsidyBean maketSubsidyBean) throws Exception {
                        // Ends the pull-down animation on both outcomes. The shipment request
                        // never does this, so the animation stops when the market response
                        // arrives, whether or not shipment data has come back.
                        smartRefresh.finishRefresh();
                        if (maketSubsidyBean.isStatus()) {
                            // level_difference picks the title. Values 0 to 5 map in order to six
                            // titles. Anything above 5 reuses the last title and also replaces the
                            // tip text. A negative value changes neither title nor tip. Only the
                            // above-5 branch sets tip text; the other branches just make the tip
                            // visible with whatever text it already holds.
                            MaketSubsidyBean.DataBean data = maketSubsidyBean.getData();
                            //符合达标条件-等级名称
                            if (data.getLevel_difference() == 0) {
                                tvLevelTitle.setText("初级董事服务商");
                                tvLevelTip.setVisibility(View.VISIBLE);
                            } else if (data.getLevel_difference() == 1) {
                                tvLevelTitle.setText("中级董事服务商");
                                tvLevelTip.setVisibility(View.VISIBLE);
                            } else if (data.getLevel_difference() == 2) {
                                tvLevelTitle.setText("高级董事服务商");
                                tvLevelTip.setVisibility(View.VISIBLE);
                            } else if (data.getLevel_difference() == 3) {
                                tvLevelTitle.setText("资深董事服务商");
                                tvLevelTip.setVisibility(View.VISIBLE);
                            } else if (data.getLevel_difference() == 4) {
                                tvLevelTitle.setText("执行董事服务商");
                                tvLevelTip.setVisibility(View.VISIBLE);
                            } else if (data.getLevel_difference() == 5) {
                                tvLevelTitle.setText("荣誉董事服务商");
                                tvLevelTip.setVisibility(View.VISIBLE);
                            } else if (data.getLevel_difference() > 5) {
                                tvLevelTip.setVisibility(View.VISIBLE);
                                tvLevelTitle.setText("荣誉董事服务商");
                                tvLevelTip.setText("恭喜您已是最高级别董事服务商");
                            }

                            // Concatenating with "" turns the number into text. A bare int passed
                            // to setText would be read as a string resource id.
                            tvZiyou.setText("" + data.getSelf_integral_difference());//升级自有补贴
                            tvZiyou.setTypeface(Typeface.createFromAsset(getAssets(), "pingfang-sc-medium.TTF"));

                            tvZhishuqd.setText("" + data.getFirst_integral_difference());//升级直属渠道补贴
                            tvZhishuqd.setTypeface(Typeface.createFromAsset(getAssets(), "pingfang-sc-medium.TTF"));

                            tvGuanliqd.setText("" + data.getSecond_integral_difference());//升级管理渠道补贴
                            tvGuanliqd.setTypeface(Typeface.createFromAsset(getAssets(), "pingfang-sc-medium.TTF"));

                            //本月获取积分
                            tvNowZiyou.setText("" + data.getSelf_integral_month_t());//自有补贴
                            tvNowZiyou.setTypeface(Typeface.createFromAsset(getAssets(), "pingfang-sc-medium.TTF"));
                            // The current-month row and its values are made visible here. Their
                            // visibility before the first successful load comes from the layout.
                            tvNowZiyou.setVisibility(View.VISIBLE);
                            lineNowZiyou.setVisibility(View.VISIBLE);
                            tvNowZhishuqd.setText("" + data.getFirst_integral_month_t());//直属渠道补贴
                            tvNowZhishuqd.setTypeface(Typeface.createFromAsset(getAssets(), "pingfang-sc-medium.TTF"));
                            tvNowGuanliqd.setText("" + data.getSecond_integral_month_t());//管理渠道补贴
                            tvNowZhishuqd.setVisibility(View.VISIBLE);
                            tvNowGuanliqd.setVisibility(View.VISIBLE);
                            tvNowGuanliqd.setTypeface(Typeface.createFromAsset(getAssets(), "pingfang-sc-medium.TTF"));

                            //升级自有补贴
                            int zy = data.getSelf_integral_difference() - data.getSelf_integral_month_t();
                            // Remaining equals target minus the integral gained this month,
                            // floored at zero. A target of 500 with 320 gained shows 180; with 620
                            // gained it shows 0.
                            if (zy < 0) {
                                zy = 0;
                            }
                            tvDifferenceZiyou.setText(String.valueOf(zy));
                            // The order column shows the plain monthly value, next to the
                            // remaining amount.
                            tvDinghuoZiyou.setText(String.valueOf(data.getSelf_integral_month()));
                            //升级直属渠道
                            int zs = data.getFirst_integral_difference() - data.getFirst_integral_month_t();
                            // Same floor at zero for the directly-owned channel.
                            if (zs < 0) {
                                zs = 0;
                            }
                            tvDifferenceZhishuqd.setText(String.valueOf(zs));
                            tvDinghuoZiShuqd.setText(String.valueOf(data.getFirst_integral_month()));

                            int gl = data.getSecond_integral_difference() - data.getSecond_integral_month_t();
                            // Same floor at zero for the managed channel.
                            if (gl < 0) {
                                gl = 0;
                            }
                            tvDifferenceGuanliqd.setText(String.valueOf(gl));
                            tvDinghuoGuanliqd.setText(String.valueOf(data.getSecond_integral_month()));

                            // Wraps the balance month in brackets with a leading space, for
                            // example " (2)" when the date value is 2.
                            tvMonth.setText(" (" + data.getMonth_balance_date() + ")");
                            lineTime.setVisibility(View.VISIBLE);
                            // Settlement time and next send time are shown as text straight from
                            // the response.
                            lineJiesuanTime.setText(data.getAccounts_time());
                            lineJiesuanNextTime.setText(data.getSend_time());
                            lineZhishu.setVisibility(View.VISIBLE);
                            lineGuanli.setVisibility(View.VISIBLE);

                            // The content area and the three integral rows become visible only on
                            // this success path.
                            smartRefresh.setVisibility(View.VISIBLE);
                            linejujifen1.setVisibility(View.VISIBLE);
                            linejujifen2.setVisibility(View.VISIBLE);
                            linejujifen3.setVisibility(View.VISIBLE);
                            // The invoice entry shows only when getAutonomy_invoice_open() is
                            // exactly 1; any other value hides it.
                            lineInvoiceList.setVisibility(data.getAutonomy_invoice_open() == 1 ? View.VISIBLE : View.GONE);
                            // The status page is hidden last, after every field has been filled.
                            pageStatusView.hideStatusPage();
                        } else {
                            // Status false: the server's error message is shown and the screen
                            // falls back to status page 1, as on a network failure.
                            showError(maketSubsidyBean.getError_msg());
                            smartRefresh.setVisibility(View.GONE);
                            pageStatusView.showStatusPage(1);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request also stops the refresh animation before hiding the
                        // content, so a pull-down never stays spinning.
                        smartRefresh.finishRefresh();
                        smartRefresh.setVisibility(View.GONE);
                        pageStatusView.showStatusPage(1);
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MarketSubsidyActivity.this
                        ));
                    }
                });
    }

    /**
     * One handler for every clickable id. Each case either finishes, opens another screen,
     * switches the tab or shows the tip dialog.
     */
    @OnClick({R.id.rlt_back, R.id.line_zhishu, R.id.line_guanli, R.id.line_history_market, R.id.tv_now_zhishuqd,
            R.id.tv_now_guanliqd, R.id.leftLayout, R.id.rightLayout, R.id.shipment_historyLayout, R.id.shipping_yue_img, R.id.shipment_assessmentLayout, R.id.line_year_plan, R.id.line_invoice_independent})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_now_zhishuqd:
            case R.id.line_zhishu:
                // The current-month value and the row both open the channel credit screen with
                // type 1 for the directly-owned channel.
                startActivity(new Intent(MarketSubsidyActivity.this, ChannelCreditActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_now_guanliqd:
            case R.id.line_guanli:
                // Type 2 selects the managed channel on the same screen.
                startActivity(new Intent(MarketSubsidyActivity.this, ChannelCreditActivity.class).putExtra("type", 2));
                break;
            case R.id.line_invoice_independent:
                ApplyInvoiceListActivity.launch(activity);
                break;
            case R.id.line_history_market:
                intent = new Intent(MarketSubsidyActivity.this, MarketHistoricalRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.line_year_plan:
                MarketYearPlanActivity.launch(activity);
                break;
            case R.id.leftLayout:
                // Switching only happens when the purchase body is hidden, so tapping the active
                // tab does nothing. The underline that is turned off becomes INVISIBLE, not GONE.
                if (purchaseLayout.getVisibility() == View.GONE) {
                    shipmentLayout.setVisibility(View.GONE);
                    purchaseLayout.setVisibility(View.VISIBLE);
                    rightLine.setVisibility(View.INVISIBLE);
                    leftLine.setVisibility(View.VISIBLE);
                    leftTitle.setTextColor(Color.parseColor("#ff4567eb"));
                    rightTitle.setTextColor(Color.parseColor("#ff333333"));
                }
                break;
            case R.id.rightLayout:
                // Mirror of the left tab: it shows the shipment body and moves the highlight to
                // the right title.
                if (shipmentLayout.getVisibility() == View.GONE) {
                    shipmentLayout.setVisibility(View.VISIBLE);
                    purchaseLayout.setVisibility(View.GONE);
                    leftLine.setVisibility(View.INVISIBLE);
                    rightLine.setVisibility(View.VISIBLE);
                    rightTitle.setTextColor(Color.parseColor("#ff4567eb"));
                    leftTitle.setTextColor(Color.parseColor("#ff333333"));
                }
                break;
            case R.id.shipping_yue_img:
                // The info icon next to the monthly shipment rate opens the explanation of the
                // 150% cap.
                showTisDialog();
                break;
            case R.id.shipment_assessmentLayout:
                MarketDirectorRateLevelActivity.launch(activity);
                break;
            case R.id.shipment_historyLayout:
                ShipmentHistoryActivity.launch(activity);
                break;
        }
    }

    /**
     * Called by SmartRefreshLayout on pull-down. It reloads both requests, and initMarketData's
     * callbacks end the animation.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initMarketData();
        initShipmentData();
    }

    /**
     * 出货率提示弹窗
     */
    private void showTisDialog() {
        // Builds a one-off informational dialog. The argument values passed to the setters below
        // are handed to CommonAlertDialog unchanged.
        final CommonAlertDialog cd = new CommonAlertDialog();
        // The callback does nothing with the reported type, so no button choice triggers further
        // work here.
        cd.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {

            }
        });
        cd.setType(1);
        cd.setViewStyle(false, true, false);
        cd.setOutOnclick(false, false, false);
        // Width is 320 converted to pixels by sp2pxs, height wraps the content, and the dialog is
        // centred.
        cd.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Title, message and confirm label. The third argument, the other button label, is empty.
        cd.setViewContent("提示", "如当月没有补货金额， 则出货率最高显示为150%！", "", "知道了");
        cd.setBtnHidden(true);
        cd.setHiddenClose(true);
        // Shown through the activity's support fragment manager, so the dialog is tied to this
        // activity.
        cd.showDialog(MarketSubsidyActivity.this, getSupportFragmentManager());
    }

    @Override
    protected void initLayout() {
        // Supplies the layout whose ids the @BindView fields and the @OnClick handler refer to.
        setContentView(R.layout.activity_market_subsidy);
    }

}
