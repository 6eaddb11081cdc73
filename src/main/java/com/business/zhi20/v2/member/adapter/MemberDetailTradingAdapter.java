/*
 * Draws a seven-column trading table in which the row at adapter position 0 is the header. That
 * row uses its bean only as a slot and writes fixed column titles in grey, on a drawable
 * background, at 40dp height. Every other row is 48dp with dark text and a background that
 * alternates white and light grey by position parity. Those rows fill the columns from the bean's
 * id, type, channel, amount, earnings, supplier name and order time. The data list therefore needs
 * a placeholder first element for the header.
 */
package com.business.zhi20.v2.member.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailTradingBean;

import java.util.List;

public class MemberDetailTradingAdapter extends BaseQuickAdapter<MemberShipDetailTradingBean, BaseViewHolder> {

    public MemberDetailTradingAdapter(@Nullable List<MemberShipDetailTradingBean> data) {
        super(R.layout.item_member_detail_trading, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberShipDetailTradingBean item) {
        LinearLayout layout = helper.getView(R.id.tradingLayout);
        TextView text1 = helper.getView(R.id.trading_text_1);
        TextView text2 = helper.getView(R.id.trading_text_2);
        TextView text3 = helper.getView(R.id.trading_text_3);
        TextView text4 = helper.getView(R.id.trading_text_4);
        TextView text5 = helper.getView(R.id.trading_text_5);
        TextView text6 = helper.getView(R.id.trading_text_6);
        TextView text7 = helper.getView(R.id.trading_text_7);
        // Row background colors for even and odd content rows, followed by the header and body
        // text colors.
        String bg_one = "#ffffff";
        String bg_two = "#F5F6F9";
        String title_text_color = "#7B7F93";//标题文字颜色
        String text_color = "#1e223b";
        // Position alone decides the header, so whatever bean sits at index 0 is never displayed.
        if (helper.getAdapterPosition() == 0) {//标题
            // Height and text colors are set on every bind because a recycled holder may
            // previously have been a header or a content row.
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(mContext, 40)));
            int color = Color.parseColor(title_text_color);
            text1.setTextColor(color);
            text2.setTextColor(color);
            text3.setTextColor(color);
            text4.setTextColor(color);
            text5.setTextColor(color);
            text6.setTextColor(color);
            text7.setTextColor(color);
            // The header gets a drawable background, while content rows below get a plain color.
            layout.setBackgroundResource(R.drawable.shape_item_trad_bg);
            text1.setText("序号");
            text2.setText("类型");
            text3.setText("渠道");
            text4.setText("订单金额(元)");
            text5.setText("收益(元)");
            text6.setText("供货人");
            text7.setText("订单时间");
        } else {//内容
            // Content rows are 48dp tall, converted with the same helper the header uses.
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(mContext, 48)));
            int color = Color.parseColor(text_color);
            text1.setTextColor(color);
            text2.setTextColor(color);
            text3.setTextColor(color);
            text4.setTextColor(color);
            text5.setTextColor(color);
            text6.setTextColor(color);
            text7.setTextColor(color);
            // Even positions are white and odd positions grey. For example, position 1 is #F5F6F9
            // and position 2 is #ffffff, so the first content row is grey.
            layout.setBackgroundColor(Color.parseColor(helper.getAdapterPosition() % 2 == 0 ? bg_one : bg_two));
            // The columns are filled in the same order as the header titles above.
            text1.setText(item.getId());
            text2.setText(item.getType_text());
            text3.setText(item.getChannel_text());
            text4.setText(item.getAmount());
            text5.setText(item.getEarnings());
            text6.setText(item.getSupplier_user_name());
            text7.setText(item.getOrder_time());
        }
    }
}
