/*
 * Binds one installment of a split shipment into a row. Each row shows its period label, send
 * time, freight and freight discount, one OrderGoodView per goods entry, and either an address
 * summary or a no-address placeholder. A delete link appears only on the last row when there is
 * more than one row. Address, send time and delete clicks go to the InstallmentClickListener with
 * the row's current adapter position.
 */
package com.business.zhi20.v2.view.store.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.store.activity.OrderGoodView;
import com.business.zhi20.v2.widget.InstallmentClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmOrder;
import com.example.commonlib.httplib.bean.beanresponse.InstallmentOrderBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

import java.util.List;

public class InstallmentShipmentAdapter extends BaseQuickAdapter<InstallmentOrderBean, BaseViewHolder> {
    /**
     * Must be set before any click: the address, time and delete handlers call it with no null
     * check, and OrderGoodView receives it too.
     */
    InstallmentClickListener clickListener;

    public void setClickListener(InstallmentClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public InstallmentShipmentAdapter(@Nullable List<InstallmentOrderBean> data) {
        super(R.layout.item_shipment_installment, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final InstallmentOrderBean item) {
        // Positions 0 to 2 get fixed labels, and later rows build the number from position + 1, so
        // position 4 becomes "第5期".
        int numIndex = holder.getAdapterPosition() + 1;
        switch (numIndex) {
            case 1:
                holder.setText(R.id.numberText, "第一期");
                break;
            case 2:
                holder.setText(R.id.numberText, "第二期");
                break;
            case 3:
                holder.setText(R.id.numberText, "第三期");
                break;
            default:
                holder.setText(R.id.numberText, "第" + (holder.getAdapterPosition() + 1) + "期");
        }
        ImageView backImg = holder.getView(R.id.staging_backImg);
        TextView sendTimeText = holder.getView(R.id.staging_time);
        // When the first date can be edited, the arrow shows and the text is dark. Otherwise the
        // arrow goes INVISIBLE, keeping its space, and the text turns grey.
        if (item.getCan_edit_first_date() == 1) {
            backImg.setVisibility(View.VISIBLE);
            sendTimeText.setTextColor(Color.parseColor("#1e223b"));
        } else {
            backImg.setVisibility(View.INVISIBLE);
            sendTimeText.setTextColor(Color.parseColor("#7B7F93"));
        }
        // An empty send time clears the text, so a recycled row does not keep the old date.
        if (TextUtils.isEmpty(item.getSendTime())) {
            sendTimeText.setText("");
        } else {
            sendTimeText.setText(item.getSendTime());
        }
        holder.setText(R.id.freightMoney, "¥" + PriceSubstringUtil.centToYuanGrouped(item.getFreight()));
        // The discount has a minus sign in front and is formatted the same way as the freight.
        holder.setText(R.id.discount_freightMoney, "-¥" + PriceSubstringUtil.centToYuanGrouped(item.getDiscount_freight()));
        RelativeLayout rlt_no_address = holder.getView(R.id.rlt_no_address);
        RelativeLayout rlt_have_address = holder.getView(R.id.rlt_have_address);

        TextView mTvUserName = holder.getView(R.id.tv_user_name);
        TextView mTvUserPhone = holder.getView(R.id.tv_user_phone);
        TextView mTvAddress = holder.getView(R.id.tv_address);
        TextView deleteView = holder.getView(R.id.delete_text);

        LinearLayout good_layout = holder.getView(R.id.goodLayout);

        // Goods views are rebuilt on every bind; each gets the whole installment and the listener
        // so its own clicks know which installment they belong to.
        good_layout.removeAllViews();
        if (item.getGoodsList().size() > 0) {
            for (ConfirmOrder.DataBean.GoodsListBean beans : item.getGoodsList()) {
                OrderGoodView goodView = new OrderGoodView(mContext);
                goodView.setData(item, beans, clickListener);
                good_layout.addView(goodView);
            }
        }
        // A null address shows the placeholder; the text views below are then left as they were.
        if (item.getUserAddressBean() == null) {
            rlt_no_address.setVisibility(View.VISIBLE);
            rlt_have_address.setVisibility(View.GONE);
        } else {
            rlt_no_address.setVisibility(View.GONE);
            rlt_have_address.setVisibility(View.VISIBLE);
            ConfirmOrder.DataBean.UserAddressBean bean = item.getUserAddressBean();
            mTvUserName.setText(bean.getConsignee());
            String country_code = bean.getPhone();
            // With a country code the phone reads "( C )P", for example "( 12 )345" for code 12
            // and phone 345; otherwise only the phone shows.
            if (!TextUtils.isEmpty(bean.getCountry_code())) {
                country_code = "( " + bean.getCountry_code() + " )" + bean.getPhone();
            }
            mTvUserPhone.setText(country_code);
            // Country id 2 uses dash separators, puts the country first, leaves out the district
            // and adds a red-coloured note from text2. Every other id joins province, city,
            // district and address with no separators.
            if (bean.getCountry_id() != 2) {
                mTvAddress.setText(mContext.getResources().getString(R.string.zhi20_v2_name_118) +
                        (TextUtils.isEmpty(bean.getProvince()) || bean.getProvince() == null ? "" : bean.getProvince()) +
                        (TextUtils.isEmpty(bean.getCity()) || bean.getCity() == null ? "" : bean.getCity()) +
                        (TextUtils.isEmpty(bean.getDistrict()) || bean.getDistrict() == null ? "" : bean.getDistrict()) +
                        (TextUtils.isEmpty(bean.getAddress()) || bean.getAddress() == null ? "" : bean.getAddress()));

            } else {
                String text1 = mContext.getResources().getString(R.string.zhi20_v2_name_118) +
                        (TextUtils.isEmpty(bean.getCountry()) || bean.getCountry() == null ? "" : bean.getCountry() + "-") +
                        (TextUtils.isEmpty(bean.getProvince()) || bean.getProvince() == null ? "" : bean.getProvince() + "-") +
                        (TextUtils.isEmpty(bean.getCity()) || bean.getCity() == null ? "" : bean.getCity() + "-") +
                        (TextUtils.isEmpty(bean.getAddress()) || bean.getAddress() == null ? "" : bean.getAddress());
                String text2 = mContext.getResources().getString(R.string.zhi20_v2_name_119);
                mTvAddress.setText(StringManagerUtil.setTextViewColor(text1, text2, "#ff0000"));
            }
        }
        // Only the last row shows delete, and never position 0, so a single installment cannot be
        // removed; with 3 rows only position 2 shows it.
        if (holder.getAdapterPosition() > 0 && (holder.getAdapterPosition()) == (mData.size() - 1)) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }
        // The position is read at click time, not bind time, so it stays correct after rows are
        // inserted or removed.
        holder.setOnClickListener(R.id.llt_address_manager, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.addressSelect(holder.getAdapterPosition(), item);
            }
        });
        holder.setOnClickListener(R.id.staging_sendTime_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.timeSelect(holder.getAdapterPosition(), item);
            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete passes this installment's goods list, not the item, so the listener can
                // do something with its goods.
                clickListener.delete(holder.getAdapterPosition(), item.getGoodsList());
            }
        });
    }
}
