/*
 * Binds ticket rows for the exchange screen from their server beans. Each bind rewrites every text
 * field, using default labels when the extend lists are empty, so recycled views keep nothing from
 * an earlier ticket. The isSelect flag on each bean picks both the highlighted background and the
 * tag icon.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.widget.ImageView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.TicketExchangeBean;
import com.example.commonlib.httplib.utils.StringUtils;

import java.util.List;

public class TicketExchangeAdapter extends BaseQuickAdapter<TicketExchangeBean.DataBean.TicketInfoBean, BaseViewHolder> {
    /**
     * No list is passed here, so data must be supplied later through the base adapter.
     */
    public TicketExchangeAdapter() {
        super(R.layout.item_ticket_exchange);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketExchangeBean.DataBean.TicketInfoBean bean) {
        ImageView img_icon = helper.getView(R.id.img_icon);
        ImageView img_tag = helper.getView(R.id.img_tag);

        // Loads with a 3dp rounded-corner radius, converted to pixels, and shows the placeholder
        // while the image loads.
        BitmapUtil.setRoundedCornersImage(img_icon, bean.img, R.mipmap.ic_common_11, Util.dip2px(3), true);

        helper.setText(R.id.tv_title, bean.title);
        helper.setText(R.id.tv_money, "¥" + bean.fee);

        // Only the first extend_1 entry is shown; it supplies both the label and the value of the
        // ticket-number row.
        if (!StringUtils.isListEmpty(bean.extend_1)) {
            List<TicketExchangeBean.DataBean.TicketInfoBean.ExtendBean> extend_1 = bean.extend_1;
            String noTag = extend_1.get(0).text;
            String noValue = extend_1.get(0).value;

            helper.setText(R.id.tv_no_tag, noTag + ":");
            helper.setText(R.id.tv_no, noValue);
        } else {
            // Resetting both views here keeps a recycled row from showing the previous ticket's
            // number.
            helper.setText(R.id.tv_no_tag, "门票编号:");
            helper.setText(R.id.tv_no, "");
        }

        // The first entry fills the time row. Each later entry overwrites the address row, so the
        // last one wins. With a single entry the address row shows its defaults.
        if (!StringUtils.isListEmpty(bean.extend)) {
            helper.setText(R.id.tv_address_tag, "活动地址：");
            helper.setText(R.id.tv_address, "");
            for (int i = 0; i < bean.extend.size(); i++) {
                String text = bean.extend.get(i).text;
                String value = bean.extend.get(i).value;
                if (i == 0) {
                    helper.setText(R.id.tv_time_tag, text + "：");
                    helper.setText(R.id.tv_time, value);
                } else {
                    helper.setText(R.id.tv_address_tag, text + "：");
                    helper.setText(R.id.tv_address, value);
                }
            }
        } else {
            helper.setText(R.id.tv_time_tag, "活动时间：");
            helper.setText(R.id.tv_time, "");

            helper.setText(R.id.tv_address_tag, "活动地址：");
            helper.setText(R.id.tv_address, "");
        }

        // Only the value 1 counts as selected; any other value draws the normal background and
        // icon.
        if (bean.isSelect == 1) {
            helper.setBackgroundRes(R.id.rl_item, R.drawable.shape_ticket_item_bg3);
            img_tag.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_ticket_select));
        } else {
            helper.setBackgroundRes(R.id.rl_item, R.drawable.shape_ticket_item_bg2);
            img_tag.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_ticket_nomal));
        }
    }
}
