/*
 * Binds each SaleRevenueBean into an InComeAnalysisItemView, picking a label and icon by the
 * item's source and passing the adapter-wide title, dateType, show and showYester values. Only
 * setShowYester refreshes the list itself. The other setters take effect on the next bind, so
 * callers must refresh the list after using them.
 */
package com.business.zhi20.v2.workbench.sales_revenue.adapter;

import android.support.annotation.Nullable;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.workbench.sales_revenue.custom_view.InComeAnalysisItemView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenueBean;

import java.util.List;

public class InComeAnalysisAdapter extends BaseQuickAdapter<SaleRevenueBean, BaseViewHolder> {
    String title = "分销";
    String dateType = "day";
    boolean show = true;
    boolean showYester = true;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setShowYester(boolean showYester) {
        this.showYester = showYester;
        notifyDataSetChanged();
    }

    public InComeAnalysisAdapter(@Nullable List<SaleRevenueBean> data) {
        super(R.layout.item_sales_income_analusis, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleRevenueBean item) {
        InComeAnalysisItemView itemView = helper.getView(R.id.analysisView);
        // Only source 1 passes true and gets the custom title. A source other than 1, 2 or 3 sets
        // no icon, so the row keeps whatever icon the view had before.
        switch (item.source) {
            case 3:
                itemView.setIcon("云商城", mContext.getDrawable(R.mipmap.icon_sales_shop), false);
                break;
            case 1:
                itemView.setIcon("云创", mContext.getDrawable(R.mipmap.icon_sales_zhi20), true);
                itemView.setTitle(title);
                break;
            case 2:
                itemView.setIcon("瘦吧", mContext.getDrawable(R.mipmap.icon_sales_shouba), false);
                break;

        }
        // Data and flags are applied on every bind, so a refresh picks up setter changes.
        itemView.setData(item, dateType, show);
        itemView.setShowYester(showYester);
    }
}
