/*
 * Binds one row per distribution contribution entry into item_service_business, showing seller
 * name, head image, level icon, order count and sales amount. Two adapter-wide settings, a
 * visibility flag and a date label, are read on every bind and changed together through setShow,
 * so they mask or reveal figures for all rows at once.
 */
package com.business.zhi20.v2.workbench.sales_revenue.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.business.zhi20.v2.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.ServiceShipMentBean;

import java.util.List;

/**
 * 服务商商家列表适配器
 */
public class ShipmentServiceBusinessListAdapter extends BaseQuickAdapter<ServiceShipMentBean.DistributionContributionList, BaseViewHolder> {

    /**
     * When false, the order count shows as two stars and the amount as six stars instead of the
     * real figures.
     */
    private boolean isShow = true;
    private String date = "今日";


    public ShipmentServiceBusinessListAdapter(@Nullable List<ServiceShipMentBean.DistributionContributionList> data) {
        super(R.layout.item_service_business, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceShipMentBean.DistributionContributionList item) {
        View vHelper = helper.getView(R.id.vHelper);
        // The divider is hidden only under the last row. Both branches set visibility because a
        // holder may be recycled from a row where it was hidden.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            vHelper.setVisibility(View.GONE);
        } else {
            vHelper.setVisibility(View.VISIBLE);
        }

        helper.setText(com.example.commonlib.R.id.tvName, item.username);
        helper.setText(R.id.tvSaleNum, String.format("%s销售 %s 单", date, isShow ? item.shipment_order_num : "**"));
        helper.setText(R.id.tvSalesMoney, isShow ? String.format("¥ %s", item.sales_amount) : "******");

        helper.setImageResource(R.id.ivServiceType, LevelImgUtils.getInstance().
                getLevelDiamondIcon(item.user_type, item.level_id, item.retail_level, item.user_level_type));
        Glide.with(mContext)
                .load(item.headimg)
                .dontAnimate()
                .into((CircleImageView) helper.getView(R.id.ivHead));
    }

    /**
     * Only rows bound after this call pick up the new flag and label. Rows already on screen keep
     * their text until they are rebound.
     */
    public void setShow(boolean show, String date) {
        isShow = show;
        this.date = date;
    }
}
