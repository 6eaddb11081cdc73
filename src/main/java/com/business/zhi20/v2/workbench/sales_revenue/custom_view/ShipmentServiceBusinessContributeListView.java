/*
 * Shows the distributor sales ranking list under fixed header texts. setData works out a period
 * label from dateType and date, gives it and the show flag to the adapter, and then replaces the
 * adapter's rows with the new list. Labels are 今日 by default, 今年 or 本月 for the current year or
 * month, and otherwise a past year or month number.
 */
package com.business.zhi20.v2.workbench.sales_revenue.custom_view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.LayoutServiceContributeListBinding;
import com.business.zhi20.v2.workbench.sales_revenue.adapter.ShipmentServiceBusinessListAdapter;
import com.example.commonlib.commonutil.TimeUtil;
import com.example.commonlib.httplib.bean.beanresponse.ServiceShipMentBean;

import java.util.List;

public class ShipmentServiceBusinessContributeListView extends ConstraintLayout {
    private LayoutServiceContributeListBinding binding;
    private ShipmentServiceBusinessListAdapter serviceBusinessListAdapter;
    private String date;
    private String dateType = "day";

    public ShipmentServiceBusinessContributeListView(Context context) {
        super(context);
        setContentView(context);
    }

    public ShipmentServiceBusinessContributeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(context);
    }

    public ShipmentServiceBusinessContributeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentView(context);
    }

    private void setContentView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_service_contribute_list, this, true);
        binding.tvTitle.setText("服务商销售榜");
        binding.tvService.setText("服务商");
        binding.tvMoney.setText("销售金额(元)");
        // The adapter starts with no data and is attached once; later calls only replace its data.
        serviceBusinessListAdapter = new ShipmentServiceBusinessListAdapter(null);
        binding.rvList.setAdapter(serviceBusinessListAdapter);
    }

    public void setData(List<ServiceShipMentBean.DistributionContributionList> dataList,boolean isShow,String dateType,String date){
        this.date=date;
        this.dateType=dateType;
        // 今日 is used for day, for any unknown dateType, and when the code below throws before a
        // new label is set.
        String timeString="今日";
        // A null date or a month date without '-' throws here; the exception is printed and the
        // list is still updated with the label as it stood.
        try {
            if ("year".equals(dateType)) {
                if (date.equals(TimeUtil.getNowDateShort().substring(0, 4))) {
                    timeString = "今年";
                } else {
                    timeString = String.format("%s年", date);
                }
            } else if ("month".equals(dateType)) {
                if (date.equals(TimeUtil.getNowDateShort().substring(0, 7))) {
                    timeString = "本月";
                } else {
                    // For example yyyy-03 gives m "03" and then "3月"; "10" has no leading zero, so
                    // it stays "10月" and its zero is not removed.
                    String m = date.split("-")[1];
                    timeString = String.format("%s月", m);
                    if (m.indexOf("0")==0) {
                        timeString = String.format("%s月", m.replaceAll("0",""));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The show flag and the label go to the adapter before the new list replaces the old one.
        serviceBusinessListAdapter.setShow(isShow,timeString);
        serviceBusinessListAdapter.setNewData(dataList);
    }
}
