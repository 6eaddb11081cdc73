/*
 * Binds one row per member sales record: a level icon, an avatar and a name chosen by logout
 * status, an order or refund count, and one or two money values. setShow chooses the mode, the
 * date prefix and whether figures are masked. It only stores these flags, so rows that are already
 * bound change only when they are bound again.
 */
package com.business.zhi20.v2.workbench.sales_revenue.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.business.zhi20.v2.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenueBean;
import com.example.commonlib.widget.CustomSpannableStringTypefaceSpanUtils;

import java.util.List;

/**
 * 销售Adapter
 */
public class ServiceBusinessListAdapter extends BaseQuickAdapter<SaleRevenueBean, BaseViewHolder> {

    /**
     * When false, counts are masked as ** and money as ******.
     */
    private boolean isShow = true;//是否显示业绩
    /**
     * Read only in order mode (kind_ui 11).
     */
    private boolean isShowTwo = false;//是否显示第二个数值
    /**
     * Prefix of the count text, as in 今日已下 3 单.
     */
    private String date = "今日";
    /**
     * Any value other than 11 switches rows to refund_num and refund_price.
     */
    private int kind_ui = 11;  //11下单，其他为退单

    public ServiceBusinessListAdapter(@Nullable List<SaleRevenueBean> data) {
        super(R.layout.item_service_business, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleRevenueBean item) {
        View vLine = helper.getView(R.id.vHelper);
        // The divider is hidden only on the last row and set visible otherwise, because rows are
        // recycled.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            vLine.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }

        //会员等级
        helper.setImageResource(R.id.ivServiceType, LevelImgUtils.getInstance().getLevel(item.user_type, item.level_id, item.retail_level, item.user_level_type));
        String mSalesNum = null;
        // Starts masked; every branch below assigns its own value.
        String mSalesMoney = "******";

        if (kind_ui == 11) {
            mSalesNum = String.format("%s已下 %s 单", date, isShow ? item.order_num : "**");
            // With isShowTwo, income moves to tvSalesMoney2 and the main field shows earnings
            // instead.
            if (isShowTwo) {
                helper.setGone(R.id.tvSalesMoney2, true);
                //显示第二个值
                helper.setText(R.id.tvSalesMoney2, isShow ? String.valueOf(item.income) : "******");
                mSalesMoney = isShow ? String.valueOf(item.earnings) : "******";
            } else {
                //隐藏第二个数值
                helper.setGone(R.id.tvSalesMoney2, false);
                mSalesMoney = isShow ? String.valueOf(item.income) : "******";
            }
        } else {
            // Refund mode never shows the second field, whatever isShowTwo holds.
            mSalesNum = String.format("%s已退 %s 单", date, isShow ? item.refund_num : "**");
            //隐藏第二个数值
            helper.setGone(R.id.tvSalesMoney2, false);
            mSalesMoney = isShow ? String.valueOf(item.refund_price) : "******";
        }

        helper.setText(R.id.tvSalesMoney, mSalesMoney);

        TextView mNumTv = helper.getView(R.id.tvSaleNum);
        // The count text goes through CustomSpannableStringTypefaceSpanUtils with color #4567eb
        // before it is set.
        mNumTv.setText(CustomSpannableStringTypefaceSpanUtils.getInstance().getMatcherSpStr(mContext, mSalesNum, "#4567eb", 0));

        CircleImageView mImgRv = helper.getView(R.id.ivHead);

        //根据注销状态显示名称和头像，2为已注销
        String mName = "";
        // logout_status 1 shows "ID：" plus user_id, 2 shows 用户已注销 with a default avatar, and any
        // other value shows the username.
        switch (item.logout_status) {
            case 1:
                mName = "ID：" + item.user_id;
                break;
            case 2:
                mName = "用户已注销";
                mImgRv.setImageResource(R.mipmap.icon_default_anan_icon);
                break;
            default:
                mName = item.username;
                break;
        }
        // Glide loads headimg for every status except 2, so the default avatar set above is kept.
        if (item.logout_status != 2) {
            Glide.with(mContext)
                    .load(item.headimg)
                    .dontAnimate()
                    .into(mImgRv);
        }
        helper.setText(com.example.commonlib.R.id.tvName, mName);

    }

    /**
     * 设置是否显示金额
     *
     * @param isShow    是否显示业绩
     * @param isShowTwo 是否显示第二个数值
     * @param date      日期文字
     * @param kind_ui   11下单，其他为退单
     */
    public void setShow(boolean isShow, boolean isShowTwo, String date, int kind_ui) {
        // Stores the four values only; nothing is redrawn here.
        this.isShow = isShow;
        this.isShowTwo = isShowTwo;
        this.date = date;
        this.kind_ui = kind_ui;
    }
}
