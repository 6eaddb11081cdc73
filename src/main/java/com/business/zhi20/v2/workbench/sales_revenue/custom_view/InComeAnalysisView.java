/*
 * Shows a card with a list of per-source revenue rows and a platform badge for each source
 * present. The data comes in through setData, which hands the rows, the money-visibility flag and
 * the date type to an InComeAnalysisAdapter and then turns on one of four badge layouts for each
 * row's source code. setShowYester and setTitle pass their values on to the same adapter. Tapping
 * the whole card opens an order list, and the type last given to setData picks which one.
 */
package com.business.zhi20.v2.workbench.sales_revenue.custom_view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.LayoutIncomeAnalysisBinding;
import com.business.zhi20.v2.workbench.sales_revenue.adapter.InComeAnalysisAdapter;
import com.example.commonlib.commonutil.ButtonUtil;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenueBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenueTableBean;
import com.example.commonlib.widget.routermanager.RouterManager;

import java.util.ArrayList;
import java.util.List;

public class InComeAnalysisView extends ConstraintLayout {
    private LayoutIncomeAnalysisBinding binding;
    private String type;
    /**
     * Created empty in setContentView and reused afterwards; setData swaps its rows with
     * setNewData rather than building a new adapter.
     */
    InComeAnalysisAdapter adapter;
    private String dateType;
    private String date;
    private String total_user_earnings;
    private String total_user_income;

    public InComeAnalysisView(Context context) {
        super(context);
        setContentView(context);
    }

    public InComeAnalysisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(context);
    }

    public InComeAnalysisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentView(context);
    }

    /**
     * Shared by all three constructors. The layout is inflated with this view as its attached
     * parent, so the binding's views are children of this ConstraintLayout.
     */
    private void setContentView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_income_analysis, this, true);
        binding.llAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come within the 500 ms debounce window are dropped, so a double tap
                // cannot open the order screen twice.
                if (ButtonUtil.isFastDoubleClick500()) {
                    return;
                }
                // Only the exact string "distribution" goes to the distribution order list. Any
                // other type, including null before setData has run, goes to the retail order
                // screen.
                RouterManager.routerJump("distribution".equals(type) ? "/ck/DistributionOrderListActivity" : "/ck/RetailOrderActivity");
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new InComeAnalysisAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * The visibility flag and date type go to the adapter before the null check, so they take
     * effect even when no table data arrives.
     */
    public void setData(SaleRevenueTableBean saleRevenueTableBean, boolean isShowMoney
            , String dateType, String date, String type, String total_user_income, String total_user_earnings) {
        this.dateType = dateType;
        this.date = date;
        this.type = type;
        this.total_user_earnings = total_user_earnings;
        this.total_user_income = total_user_income;
        adapter.setShow(isShowMoney);
        adapter.setDateType(dateType);
        // When the bean or its list is null, the adapter keeps its previous rows and the badges
        // are left as they were.
        if (saleRevenueTableBean == null || saleRevenueTableBean.data == null) return;
        List<SaleRevenueBean> data = saleRevenueTableBean.data;
        adapter.setNewData(data);
        // Each row turns on the badge for its source code, so a repeated source just sets the same
        // views again. Codes outside 1 to 4 are ignored. Nothing here hides a badge, so a badge
        // shown by an earlier call stays visible.
        for (int i = 0; i < data.size(); i++) {
            switch (data.get(i).source) {
                case 1:
                    binding.iconLayout.setVisibility(VISIBLE);
                    binding.ivPlatFormIcon.setImageResource(R.mipmap.icon_sales_zhi20);
                    binding.ivPlatFormName.setText("云创");
                    break;
                case 2:
                    binding.icon2Layout.setVisibility(VISIBLE);
                    binding.ivPlatFormIcon2.setImageResource(R.mipmap.icon_sales_shouba);
                    binding.ivPlatFormName2.setText("瘦吧");
                    break;
                case 3:
                    binding.icon3Layout.setVisibility(VISIBLE);
                    binding.ivPlatFormIcon3.setImageResource(R.mipmap.icon_sales_shop);
                    binding.ivPlatFormName3.setText("云商城");
                    break;
                case 4:
                    binding.icon4Layout.setVisibility(VISIBLE);
                    binding.ivPlatFormIcon4.setImageResource(R.mipmap.icon_sales_hqg);
                    binding.ivPlatFormName4.setText("环球购");
                    break;
            }
        }
    }

    public void setShowYester(boolean isShowYesterDay) {
        if (adapter != null) {
            adapter.setShowYester(isShowYesterDay);
        }
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
        if (adapter != null) {
            adapter.setTitle(title);
        }
    }
}
