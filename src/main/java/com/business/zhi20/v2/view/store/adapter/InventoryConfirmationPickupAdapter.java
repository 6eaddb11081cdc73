/*
 * Binds each goods row of the delivery confirmation list: cover image, name, a type tag and a
 * quantity. A row whose address is flagged unusable shows the item's delivery tip and a quantity
 * of zero. Every branch sets visibility explicitly, so a recycled row never keeps the previous
 * item's tag or tip.
 */
package com.business.zhi20.v2.view.store.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.PeriodStockPlansGoodBean;

import java.util.List;

public class InventoryConfirmationPickupAdapter extends BaseQuickAdapter<PeriodStockPlansGoodBean, BaseViewHolder> {

    public InventoryConfirmationPickupAdapter(@Nullable List<PeriodStockPlansGoodBean> data) {
        super(R.layout.rlv_item_confirm_delivery_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeriodStockPlansGoodBean item) {
        ImageView iv_goods_icon = helper.getView(R.id.iv_goods_icon);
        TextView tv_goods_name = helper.getView(R.id.iv_goods_name);
        final TextView tv_goods_content = helper.getView(R.id.tv_goods_content);
        final TextView tv_goods_number = helper.getView(R.id.tv_goods_number);
        TextView tvTag = helper.getView(R.id.tvTag);
        // The tag is made visible first so that a row recycled from a hidden-tag item shows it
        // again; only the final branch hides it.
        tvTag.setVisibility(View.VISIBLE);
        // goods_type 1 and 2 each get their own label and background shape; any other value, 0
        // included, hides the tag.
        if (item.getGoods_type() == 1) {
            tvTag.setText("普通商品");
            tvTag.setBackgroundResource(R.drawable.shape_14);
        } else if (item.getGoods_type() == 2) {
            tvTag.setText("其他商品");
            tvTag.setBackgroundResource(R.drawable.shape_13);
        } else {
            tvTag.setVisibility(View.GONE);
        }
        tv_goods_number.setVisibility(View.VISIBLE);
        BitmapUtil.setGlideImage(iv_goods_icon, item.getGoods_cover(), R.color.transparent);
        tv_goods_name.setText(item.getGoods_name());

        // 地址不可用时显示配送提示，数量显示为 0
        if (item.getAddress_disabled() == 1) {
            tv_goods_content.setVisibility(View.VISIBLE);
            tv_goods_content.setText(item.getDelivery_tips());
            tv_goods_content.setTextColor(Color.parseColor("#FE9B43"));
            tv_goods_number.setText("X " + 0);
            tv_goods_content.setTextSize(12);
            tv_goods_content.setTypeface(Typeface.DEFAULT);
        } else {
            // Only visibility is reset here. The colour, size and typeface set in the disabled
            // branch stay on the hidden view.
            tv_goods_content.setVisibility(View.GONE);
            // The real count is shown only when the address is usable, e.g. getNum() of 3 gives "X
            // 3".
            tv_goods_number.setText("X " + item.getNum());
        }
    }

}
