/*
 * Shows total, distribution and retail sales for the selected period, each with its
 * previous-period amount, plus a period-over-period percentage for the total. setData stores
 * dateType and date, then picks the labels, and shows the comparison rows only for day or for the
 * current month or year. A tap on the date row opens a year-and-month wheel or a year wheel,
 * depending on the stored dateType. The choice is posted as a RefreshDateEvent on the default
 * EventBus and is not applied here, so the view changes only when its owner calls setData again.
 */
package com.business.zhi20.v2.workbench.sales_revenue.custom_view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.LayoutShipmentDataBinding;
import com.example.commonlib.commonutil.TimeUtil;
import com.example.commonlib.dialog.DoubleWheelDialog;
import com.example.commonlib.dialog.SingletonWheelNewDialog;
import com.example.commonlib.eventbus.RefreshDateEvent;
import com.example.commonlib.httplib.bean.beanresponse.ServiceShipMentBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShipmentDataView extends ConstraintLayout {

    private LayoutShipmentDataBinding binding;
    private DoubleWheelDialog doubleWheelDialog;
    private SingletonWheelNewDialog dialog;
    /**
     * Null until the first setData, so taps on the date row before that, or while dateType is day,
     * open nothing.
     */
    private String dateType;

    private String date;
    private String hideString5="*****";

    public ShipmentDataView(Context context) {
        super(context);
        setContentView(context);
    }

    public ShipmentDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(context);
    }

    public ShipmentDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentView(context);
    }

    private void setContentView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_shipment_data, this, true);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Fills years from 2020 up to and including the current calendar year; a device clock set
        // before 2020 leaves the list empty.
        for (int i = 2020; i < year + 1; i++) {
            years.add(String.valueOf(i));
        }
        // The listener reads dateType when it fires, so it follows the latest setData rather than
        // the value at inflation.
        binding.llDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("month".equals(dateType)) {
                    toSelectMonth();
                } else if ("year".equals(dateType)) {
                    toSelectYear();
                }
            }
        });
    }

    /**
     * Field initializers run before constructor bodies, so years already exists when
     * setContentView fills it.
     */
    List<String> years = new ArrayList<>();
    List<String> months = Arrays.asList("1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月");

    private void toSelectMonth() {
        // A new dialog is built on every tap, with the year list and the twelve month labels.
        doubleWheelDialog = new DoubleWheelDialog(getContext(), years, months);
        this.doubleWheelDialog.setSelectSexListener(new DoubleWheelDialog.OnSelectSexListener() {
            @Override
            public void onSelectSex(String year, String month) {
                String paddedMonth = month;
                // One-digit months are padded: "3月" has length 2 and becomes "03月", while "11月" is
                // kept; after 月 is removed the date is year-03 or year-11.
                if (month.length() == 2) {
                    paddedMonth = String.format("0%s", month);
                }
                // Posts "month" with a yyyy-MM date, the same form the month checks in setData
                // compare against.
                EventBus.getDefault().post(new RefreshDateEvent("month", String.format("%s-%s", year, paddedMonth.replace("月", ""))));
                doubleWheelDialog.dismiss();
            }
        });
        doubleWheelDialog.show();
    }

    private void toSelectYear() {
        // Offers the same year list, starting at 2020.
        dialog = new SingletonWheelNewDialog(getContext(), years);
        dialog.showTitle("选择查看年度");
        dialog.setSelectSexListener(new SingletonWheelNewDialog.OnSelectSexListener() {
            @Override
            public void onSelectSex(String year) {
                EventBus.getDefault().post(new RefreshDateEvent("year", year));
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * dataBean is always read for qoq, so it must be non-null; distributionBean and retailBean are
     * read only when isShow is true.
     */
    public void setData(ServiceShipMentBean.TotalCurrentBean dataBean, ServiceShipMentBean.DirectorSalesAmount distributionBean, ServiceShipMentBean.DirectorSalesAmount retailBean, String dateType, String date,boolean isShow) {
        this.date = date;
        this.dateType = dateType;
        binding.tvTodayRevenueUnit.setVisibility(View.VISIBLE);
        binding.tvTodayRevenue.setText(String.format("%s", isShow?dataBean.current_sales_amount:hideString5));
        binding.tvYesTodayRevenue.setText(String.format("¥ %s", isShow?dataBean.last_sales_amount:hideString5));
        // For example qoq 12.5 gives "12.5%"; the branch below may overwrite it with "-".
        binding.tvIncomeChain.setText(String.format("%s%%", dataBean.qoq));
        // A qoq_type of 0, or hidden values, shows "-" in dark text with no arrow; qoq_type 2
        // gives green text and a down arrow, and any other nonzero value gives red text and an up
        // arrow.
        if (dataBean.qoq_type == 0 || !isShow) {
            binding.tvIncomeChain.setText("-");
            binding.tvIncomeChain.setTextColor(Color.parseColor("#1E223B"));
            binding.ivArrow.setVisibility(View.GONE);
        } else {
            binding.ivArrow.setVisibility(View.VISIBLE);
            binding.tvIncomeChain.setVisibility(View.VISIBLE);
            binding.tvIncomeChain.setTextColor(Color.parseColor(dataBean.qoq_type == 2 ? "#45C621" : "#fff4554e"));
            binding.ivArrow.setImageResource(dataBean.qoq_type == 2 ? R.mipmap.icon_sale_green_down_arrow : R.mipmap.icon_sale_red_up_arrow);
        }
        binding.tvDistributionRevenueVal.setText(String.format("¥ %s", isShow?distributionBean.current_sales_amount:hideString5));
        binding.tvYesTodayRevenue2.setText(String.format("¥ %s", isShow?distributionBean.last_sales_amount:hideString5));
        binding.tvRetailRevenueVal.setText(String.format("¥ %s", isShow?retailBean.current_sales_amount:hideString5));
        binding.tvYesTodayRevenue3.setText(String.format("¥ %s", isShow?retailBean.last_sales_amount:hideString5));

        String text1 = "";
        String text2 = "";
        if ("day".equals(dateType)) {
            // The date picker does nothing for day, so its arrow is hidden.
            binding.ivDownArrow.setVisibility(View.GONE);
            text1 = "今日销售额";
            text2 = "昨日销售额";
            setTextStr(text1, text2, true);
        } else if ("month".equals(dateType)) {
            binding.ivDownArrow.setVisibility(View.VISIBLE);
            if (date.equals(TimeUtil.getNowDateShort().substring(0, 7))) {
                text1 = "本月销售额";
                text2 = "上月销售额";
                setTextStr(text1, text2, true);
            } else {
                // Takes everything after the first '-', so yyyy-03 gives the label "03月销售额" with
                // the zero kept.
                text1 = date.substring(date.indexOf("-") + 1);
                text1 = String.format("%s月销售额", text1);
                text2 = "上月销售额";
                // A past period hides its comparison rows.
                setTextStr(text1, text2, false);
            }
        } else if ("year".equals(dateType)) {
            binding.ivDownArrow.setVisibility(View.VISIBLE);
            if (date.equals(TimeUtil.getNowDateShort().substring(0, 4))) {
                text1 = "今年销售额";
                text2 = "去年销售额";
                setTextStr(text1, text2, true);
            } else {
                // A past year gives labels such as "yyyy年销售额".
                text1 = date;
                text1 = String.format("%s年销售额", text1);
                text2 = "去年销售额";
                setTextStr(text1, text2, false);
            }
        }
    }

    /**
     * text2 is copied to text5 and text7, so all three comparison rows share one previous-period
     * label.
     */
    public void setTextStr(String text1, String text2, boolean show) {
        binding.text1.setText(text1);
        binding.text2.setText(text2);
        binding.text5.setText(text2);
        binding.text7.setText(text2);
        showYesterData(show);
    }

    public void showYesterData(boolean show) {
        binding.llYester1.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.llYester2.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.llYester3.setVisibility(show ? View.VISIBLE : View.GONE);
        // The cast assumes the view sits directly in a ConstraintLayout. Its top stays tied to
        // llDate, and its bottom moves to llDate when the comparisons show or to text3 when they
        // are hidden.
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) binding.llTodayRevenue.getLayoutParams();
        layoutParams.topToTop = R.id.llDate;
        layoutParams.bottomToBottom = show ? R.id.llDate : R.id.text3;
        binding.llTodayRevenue.setLayoutParams(layoutParams);
    }
}
