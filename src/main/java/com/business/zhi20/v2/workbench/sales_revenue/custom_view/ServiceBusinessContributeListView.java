/*
 * Shows a short list of service businesses, either as a contribution ranking or as a return list,
 * chosen by the kind passed to setData. setData stores the date range, user type and kind, derives
 * a short period label for the adapter, and sets the header texts. The row click and the "to all"
 * link then read that stored state to open transaction records, return records or the full list.
 * Before setData runs they use the defaults: a "day" range, null date and type, the ranking kind,
 * and income hidden.
 */
package com.business.zhi20.v2.workbench.sales_revenue.custom_view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.LayoutServiceContributeListBinding;
import com.business.zhi20.v2.workbench.sales_revenue.ReturnRecordsActivity;
import com.business.zhi20.v2.workbench.sales_revenue.ServiceBusinessContributeMoreActivity;
import com.business.zhi20.v2.workbench.sales_revenue.TransactionRecordsActivity;
import com.business.zhi20.v2.workbench.sales_revenue.adapter.ServiceBusinessListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.commonutil.ButtonUtil;
import com.example.commonlib.commonutil.TimeUtil;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenueBean;

import java.util.List;

public class ServiceBusinessContributeListView extends ConstraintLayout {
    private LayoutServiceContributeListBinding binding;
    private ServiceBusinessListAdapter serviceBusinessListAdapter;
    /**
     * ITEM_KIND_1 selects the ranking; any other kind, ITEM_KIND_2 included, takes the return path
     * both in the click handler and in setData.
     */
    public static final int ITEM_KIND_1 = 11; //业务列表
    public static final int ITEM_KIND_2 = 12; //退货列表
    boolean showIncome; //是否展示收益数据

    private String dateType = "day";
    private String date;
    private String type;

    public ServiceBusinessContributeListView(Context context) {
        super(context);
        setContentView(context);
    }

    public ServiceBusinessContributeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(context);
    }

    private int pageType = 0;
    /**
     * Decides both the header texts and which screen a row tap opens; only setData sets it.
     */
    private int kind_ui = ITEM_KIND_1; //外框使用哪个类型去填充UI

    public ServiceBusinessContributeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentView(context);
    }

    private void setContentView(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        binding = DataBindingUtil.inflate(inflater, R.layout.layout_service_contribute_list, this, true);

        serviceBusinessListAdapter = new ServiceBusinessListAdapter(null);
        binding.rvList.setAdapter(serviceBusinessListAdapter);

        serviceBusinessListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ButtonUtil.isFastDoubleClick500()) return;
                if (kind_ui == ITEM_KIND_1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("dateType", dateType);
                    bundle.putString("date", date);
                    bundle.putString("type", type);
                    // Ranking rows open transaction records with the stored range plus that row's
                    // earnings, income, user id and level; the amounts are sent as strings.
                    bundle.putString("total_user_earnings", String.valueOf(serviceBusinessListAdapter.getData().get(position).earnings));
                    bundle.putString("total_user_income", String.valueOf(serviceBusinessListAdapter.getData().get(position).income));
                    bundle.putString("userId", serviceBusinessListAdapter.getData().get(position).user_id);
                    bundle.putInt("user_level_type", serviceBusinessListAdapter.getData().get(position).user_level_type);
                    TransactionRecordsActivity.openActivity(getContext(), bundle);
                } else {
                    final SaleRevenueBean item = serviceBusinessListAdapter.getData().get(position);
                    // Return rows pass only the range, the user id and the level.
                    ReturnRecordsActivity.openActivity(context, dateType, date, item.user_id, item.user_level_type);
                }
            }
        });

        binding.llToAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceBusinessContributeMoreActivity.openActivity(context, showIncome, dateType, date, type, kind_ui);
            }
        });

    }


    /**
     * type is the list kind, while userType becomes the stored type sent on to the next screens.
     */
    public void setData(List<SaleRevenueBean> data, boolean showPay, boolean showIncome, int type, String dateType, String date, String userType) {
        this.date = date;
        this.dateType = dateType;
        this.type = userType;
        kind_ui = type;
        this.showIncome = showIncome;

        // The label starts as the today wording and stays that way for "day" or any other
        // unmatched dateType.
        String time = "今日";
        try {
            if ("year".equals(dateType)) {
                String nowYear = TimeUtil.getNowDateShort().substring(0, 4);
                // Year range: if date equals the first four characters of the current date string,
                // the label is the this-year wording; otherwise it is the date followed by the
                // year suffix.
                if (date.equals(nowYear)) {
                    time = "今年";
                } else {
                    time = String.format("%s年", date);
                }
            } else if ("month".equals(dateType)) {
                // Month range: date is compared with the first seven characters. Another month
                // such as "<year>-05" yields "05", which becomes "5月" once the leading zero is
                // removed.
                String nowMonth = TimeUtil.getNowDateShort().substring(0, 7);
                if (date.equals(nowMonth)) {
                    time = "本月";
                } else {
                    String[] dates = date.split("-");
                    time = String.format("%s月", dates[1]);
                    if (dates[1].indexOf("0") == 0) { //如果第一位是0，就过滤掉0
                        time = String.format("%s月", dates[1].replaceAll("0", ""));
                    }
                }
            }
        } catch (Exception e) {
            // An exception here, such as a null date on the equals call or a month string without
            // "-", is only printed. The label keeps whatever value it last held, usually the today
            // wording.
            e.printStackTrace();
        }
        serviceBusinessListAdapter.setShow(showPay, showIncome, time, type);
        serviceBusinessListAdapter.setNewData(data);

        if (type == ITEM_KIND_1) {
            // For the ranking, userType "distribution" selects the service-provider wording and
            // any other value the member wording. When income is shown, the second money column
            // appears and the amount header reads income instead of payment amount.
            binding.tvTitle.setText("distribution".equals(userType) ? "服务商贡献榜 TOP3" : "会员贡献榜 TOP3");

            binding.tvService.setText("distribution".equals(userType) ? "服务商" : "会员");

            binding.tvMoney2.setVisibility(showIncome ? VISIBLE : GONE);
            binding.tvMoney.setText(showIncome ? "收益(元)" : "支付金额(元)");
        } else {
            binding.tvTitle.setText("服务商退货");
            binding.tvService.setText("服务商");
            binding.tvMoney2.setVisibility(GONE);
            binding.tvMoney.setText("退货金额(元)");
        }
    }

    /**
     * Sets fixed header texts for type 0 or for any other value without touching kind_ui or the
     * rows, and a later setData overwrites them.
     */
    public void setType(int type) {
        if (type == 0) {
            binding.tvTitle.setText("服务商贡献榜 TOP3");
            binding.tvService.setText("服务商");
            binding.tvMoney.setText("支付金额(元)");
        } else {
            binding.tvTitle.setText("分销商贡献榜 TOP3");
            binding.tvService.setText("分销商");
            binding.tvMoney.setText("出货金额(元)");
        }
    }
}
