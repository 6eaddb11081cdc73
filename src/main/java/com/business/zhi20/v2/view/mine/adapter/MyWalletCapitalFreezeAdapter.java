/*
 * Shows frozen-fund records in the same row layout as the wallet list, binding each
 * MyWalletCapitalFreezeBean through BaseQuickAdapter's convert. Unlike MyWalletAdapter, which
 * compares neighbouring records, this adapter takes each row's month label and background from the
 * record's own typeStyle value.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.MyWalletCapitalFreezeBean;

import java.util.List;

public class MyWalletCapitalFreezeAdapter extends BaseQuickAdapter<MyWalletCapitalFreezeBean, BaseViewHolder> {

    public MyWalletCapitalFreezeAdapter(@Nullable List<MyWalletCapitalFreezeBean> data) {
        super(R.layout.rlv_item_my_wallet_home_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWalletCapitalFreezeBean accountDetailBean) {
        LinearLayout mWalletItemLayout = helper.getView(R.id.line_wallet_item);
        TextView mTvAmount = helper.getView(R.id.tv_amount);
        TextView mTvOrderNumber = helper.getView(R.id.tv_order_number);
        TextView mTvTime = helper.getView(R.id.tv_time);
        TextView mTvMonth = helper.getView(R.id.tv_month);
        TextView mTvTranRecordType = helper.getView(R.id.tv_tran_record_type);
        mTvTranRecordType.setText(accountDetailBean.getType_text());
        mTvTime.setText(accountDetailBean.getCreated_at_text());
        mTvMonth.setText(accountDetailBean.getDate_ym());
        mTvOrderNumber.setText(accountDetailBean.getOrder_text());
        // The amount text is shown already formatted as given, and always in the same red shade.
        mTvAmount.setText(accountDetailBean.getBalance_format());
        mTvAmount.setTextColor(Color.parseColor("#F4554E"));
        // Style 3 marks a month's only row. Any value other than 1, 2 or 3 is a middle row with a
        // white background and no month label. Every branch sets both visibility and background
        // because rows are recycled.
        switch (accountDetailBean.getTypeStyle()) {
            case 1://每月第一条显示带有年月背景位置
                mTvMonth.setVisibility(View.VISIBLE);
                mWalletItemLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corners_bg_7));
                break;
            case 2://每月最后一条数据背景位置
                mTvMonth.setVisibility(View.GONE);
                mWalletItemLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corners_bg_8));
                break;
            case 3:
                mTvMonth.setVisibility(View.VISIBLE);
                mWalletItemLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corners_bg_5));
                break;
            default:
                mWalletItemLayout.setBackgroundColor(Color.WHITE);
                mTvMonth.setVisibility(View.GONE);
                break;
        }

    }
}
