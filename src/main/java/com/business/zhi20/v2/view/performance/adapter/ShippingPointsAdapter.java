/*
 * Binds a points ledger drawn as a timeline. Each row shows the order type and time, an optional
 * underlined order number, and a signed, colored points amount.
 */
package com.business.zhi20.v2.view.performance.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.ShippingSelfBean;

import java.util.List;

public class ShippingPointsAdapter extends BaseQuickAdapter<ShippingSelfBean, BaseViewHolder> {

    public ShippingPointsAdapter(@Nullable List<ShippingSelfBean> data) {
        super(R.layout.item_shipping_point, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingSelfBean item) {
        TextView pointNumber = helper.getView(R.id.point_number);

        helper.setText(R.id.point_title, item.getOrder_type_text());
        helper.setText(R.id.point_time, item.getCreated_at_text());

        // Hides the connector on the last row so the timeline ends there; with 5 items, the row at
        // position 4 has no line.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setVisible(R.id.point_line, false);
        } else {
            helper.setVisible(R.id.point_line, true);
        }

        // With no order number, the text is cleared and its layout hidden so a recycled row cannot
        // show a stale number.
        if (TextUtils.isEmpty(item.getOrder_sn())) {
            pointNumber.setText("");
            helper.setVisible(R.id.point_numberLayout, false);

        } else {
            // Numbers longer than 18 characters are cut to their first 18 plus "...". A
            // 20-character number shows 18 then the ellipsis, and one of 18 or fewer shows in
            // full.
            pointNumber.setText(item.getOrder_sn().length() > 18 ? item.getOrder_sn().substring(0, 18) + "..." : item.getOrder_sn());
            helper.setVisible(R.id.point_numberLayout, true);
            // 给订单号文字加下划线
            pointNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // setFlags replaces the paint's whole flag set, so anti-aliasing is turned back on
            // right after.
            pointNumber.getPaint().setAntiAlias(true);//抗锯齿
        }

        String pointsText;
        String color;
        // The sign comes only from order_kind, and total_bv is printed as-is after it. Any kind
        // other than 1 takes the minus branch, so kind 2 with 30 shows "-30".
        if (item.getOrder_kind() == 1) { //+ 蓝色
            pointsText = "+" + item.getTotal_bv();
            color = "#4567eb";
        } else { //-红色
            pointsText = "-" + item.getTotal_bv();
            color = "#F96954";
        }
        helper.setTextColor(R.id.point_integral, Color.parseColor(color));
        helper.setText(R.id.point_integral, pointsText);
    }
}
