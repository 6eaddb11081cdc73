/*
 * Binds one delivery instalment per row: a period label, the send time, freight and freight
 * discount, the goods in that instalment, and either the recipient address or an empty-address
 * panel. Taps on the address area, the send-time area and the delete text go to the
 * InventoryStagingClickListener set through setClickListener, together with the row's current
 * position. Delete is offered only on the last row, and only when the list has at least two rows.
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
import com.business.zhi20.v2.view.store.activity.StagingGoodView;
import com.business.zhi20.v2.widget.InventoryStagingClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.httplib.bean.beanresponse.InventoryStagingBean;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.bean.beanresponse.PeriodStockPlansGoodBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

import java.util.List;

public class InventoryStagingAdapter extends BaseQuickAdapter<InventoryStagingBean, BaseViewHolder> {


    /**
     * Null until setClickListener runs. The three click handlers in convert call it without a
     * check, so it must be set before any row can be tapped.
     */
    InventoryStagingClickListener clickListener;

    public InventoryStagingAdapter(@Nullable List<InventoryStagingBean> data) {
        super(R.layout.item_shipment_installment, data);
    }


    @Override
    protected void convert(final BaseViewHolder holder, final InventoryStagingBean item) {
        // One-based period number: positions 0 to 2 get fixed labels with Chinese numerals, and
        // later rows get "第N期" with N = position + 1, e.g. position 4 gives "第5期".
        int layoutPosition = holder.getAdapterPosition() + 1;
        String numberText = "";
        switch (layoutPosition) {
            case 1:
                numberText = "第一期";
                break;
            case 2:
                numberText = "第二期";
                break;
            case 3:
                numberText = "第三期";
                break;
            default:
                numberText = "第" + (holder.getAdapterPosition() + 1) + "期";
                break;
        }
        holder.setText(R.id.numberText, numberText);

        ImageView staging_backImg = holder.getView(R.id.staging_backImg);
        TextView staging_time = holder.getView(R.id.staging_time);
        //是否能点击编辑 1能  0不能
        if (item.getCan_edit_first_date() == 1) {
            staging_backImg.setVisibility(View.VISIBLE);
            staging_time.setTextColor(Color.parseColor("#1e223b"));
        } else {
            // INVISIBLE rather than GONE hides the arrow but keeps its space in the layout.
            staging_backImg.setVisibility(View.INVISIBLE);
            staging_time.setTextColor(Color.parseColor("#7B7F93"));
        }


        // An empty send time clears the text explicitly so that a recycled row does not keep
        // another instalment's date.
        if (TextUtils.isEmpty(item.getSendTime())) {
            staging_time.setText("");
        } else {
            staging_time.setText(item.getSendTime());
        }
        // Freight and discount are both formatted by PriceSubstringUtil.centToYuanGrouped; the
        // discount gets a leading minus.
        holder.setText(R.id.freightMoney, "¥" + PriceSubstringUtil.centToYuanGrouped(item.getFreight()));
        holder.setText(R.id.discount_freightMoney, "-¥" + PriceSubstringUtil.centToYuanGrouped(item.getDiscount_freight()));

        RelativeLayout rlt_no_address = holder.getView(R.id.rlt_no_address);
        RelativeLayout rlt_have_address = holder.getView(R.id.rlt_have_address);
        TextView tvCountry = holder.getView(R.id.tv_user_name);
        TextView address_phone = holder.getView(R.id.tv_user_phone);
        TextView address_address = holder.getView(R.id.tv_address);
        TextView deleteText = holder.getView(R.id.delete_text);
        LinearLayout goodLayout = holder.getView(R.id.goodLayout);
        // The holder is reused, so old goods views are removed before one StagingGoodView per good
        // is added. Each view receives the instalment, the good and the click listener.
        goodLayout.removeAllViews();
        if (item.getGoodsList().size() > 0) {
            for (PeriodStockPlansGoodBean model : item.getGoodsList()
            ) {
                StagingGoodView staging = new StagingGoodView(mContext);
                staging.setData(item, model, clickListener);
                goodLayout.addView(staging);
            }
        }
        if (item.getUserAddressBean() == null) {
            rlt_no_address.setVisibility(View.VISIBLE);
            rlt_have_address.setVisibility(View.GONE);
        } else {//有地址
            rlt_no_address.setVisibility(View.GONE);
            rlt_have_address.setVisibility(View.VISIBLE);

            LocationManage.DataBean addressBean = item.getUserAddressBean();
            tvCountry.setText(addressBean.getConsignee());
            String countryCode = "";
            if (!TextUtils.isEmpty(addressBean.getCountry_code())) {
                countryCode = "( " + addressBean.getCountry_code() + " )";
            }
            // A non-empty country code is wrapped in brackets and placed before the phone, e.g.
            // code "86" and phone "555" give "( 86 )555". With no code the phone stands alone.
            address_phone.setText(countryCode + addressBean.getPhone());
            // The default form is the prefix string followed by province, city, district and
            // street with no separator; each null or empty part is dropped.
            String text = mContext.getResources().getString(R.string.zhi20_v2_name_118) + (TextUtils.isEmpty(addressBean.getProvince()) || addressBean.getProvince() == null ? "" : addressBean.getProvince()) + (TextUtils.isEmpty(addressBean.getCity()) || addressBean.getCity() == null ? "" : addressBean.getCity()) + (TextUtils.isEmpty(addressBean.getDistrict()) || addressBean.getDistrict() == null ? "" : addressBean.getDistrict()) + (TextUtils.isEmpty(addressBean.getAddress()) || addressBean.getAddress() == null ? "" : addressBean.getAddress());
            // country_id 2 uses another form: country, province and city each followed by "-", no
            // district, then the street. For example, "A", "B", "C", "D" give prefix + "A-B-C-D".
            // That text, the second string resource and #ff0000 are passed to
            // StringManagerUtil.setTextViewColor.
            if (addressBean.getCountry_id() == 2) {
                text = mContext.getResources().getString(R.string.zhi20_v2_name_118) + (TextUtils.isEmpty(addressBean.getCountry()) || addressBean.getCountry() == null ? "" : addressBean.getCountry() + "-") + (TextUtils.isEmpty(addressBean.getProvince()) || addressBean.getProvince() == null ? "" : addressBean.getProvince() + "-") + (TextUtils.isEmpty(addressBean.getCity()) || addressBean.getCity() == null ? "" : addressBean.getCity() + "-") + (TextUtils.isEmpty(addressBean.getAddress()) || addressBean.getAddress() == null ? "" : addressBean.getAddress());
                address_address.setText(StringManagerUtil.setTextViewColor(text, mContext.getResources().getString(R.string.zhi20_v2_name_119), "#ff0000"));
            } else {
                address_address.setText(text);
            }
        }
        // With three rows only position 2 shows delete; with a single row none does.
        if (holder.getAdapterPosition() > 0) {
            if (holder.getAdapterPosition() == mData.size() - 1) {
                deleteText.setVisibility(View.VISIBLE);
            } else {
                deleteText.setVisibility(View.GONE);
            }
        } else {
            deleteText.setVisibility(View.GONE);
        }
        holder.setOnClickListener(R.id.llt_address_manager, new View.OnClickListener() {
            @Override//设置收货地址
            public void onClick(View v) {
                // The position is read at tap time, not bind time, so it reflects any move made
                // since the row was bound.
                clickListener.addressSelect(holder.getAdapterPosition(), item);

            }
        });
        holder.setOnClickListener(R.id.staging_sendTime_layout, new View.OnClickListener() {
            @Override//设置发货时间
            public void onClick(View v) {
                clickListener.timeSelect(holder.getAdapterPosition(), item);
            }
        });
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the goods list of the instalment being deleted.
                clickListener.delete(holder.getAdapterPosition(), item.getGoodsList());
            }
        });
    }

    public void setClickListener(InventoryStagingClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
