/*
 * Binds rows of tickets that can be swapped or cancelled, with selection shown by the bean's
 * isSelect flag. The bottom line is assembled as HTML from a difference tip and an optional
 * coloured amount. Each row also hosts a nested list of extend entries. Taps on that nested list
 * are forwarded to the row so that they still act as a row click.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.TicketSwapCancelListBean;

public class TicketExchangeCancelAdapter extends BaseQuickAdapter<TicketSwapCancelListBean.DataBean, BaseViewHolder> {
    public TicketExchangeCancelAdapter() {
        super(R.layout.item_ticket_exchange_cancel);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(BaseViewHolder helper, TicketSwapCancelListBean.DataBean item) {
        // Background and tag icon both follow isSelect, so toggling the flag and refreshing the
        // row is enough to redraw the selection.
        helper.setBackgroundRes(R.id.layout_course_list, item.isSelect ? R.drawable.shape_ticket_item_bg5 : R.drawable.shape_ticket_item_bg4);
        helper.setImageResource(R.id.img_tag, item.isSelect ? R.mipmap.img_ticket_select : R.mipmap.img_ticket_nomal);

        ImageView imageView = helper.getView(R.id.img_ticket_icon);
        BitmapUtil.setRoundedCornersImage(imageView, item.img, R.color.transparent, Util.dip2px(3), false);
        helper.setText(R.id.tv_course_list_title, item.title);  // 课程名称
        helper.setText(R.id.tv_ticket_price, item.fee);         // 门票价格
        helper.setText(R.id.tv_ticket_number, item.num + "张"); // 门票数量

        String difference = item.tips_difference;
        String money = StringManagerUtil.setTextViewColor2(item.tips_money, "#FE9B43");
        TextView textView = helper.getView(R.id.tv_bottom_content);
        // Clears any compound drawables a recycled view may still carry.
        textView.setCompoundDrawables(null, null, null, null);

        String colon = "";
        // The full-width colon is added only when there is an amount; for example, an empty amount
        // shows just the difference tip with no trailing colon.
        if (!TextUtils.isEmpty(money)) {
            colon = "：";
            money = colon + money;
        }
        // The joined string is parsed as HTML so the colour markup around the amount takes effect.
        helper.setText(R.id.tv_bottom_content, Html.fromHtml(difference + money));

        // 列表
        RecyclerView rlv_content_array = helper.getView(R.id.rlv_content_array);
        // A new adapter and layout manager are built on every bind, so the nested list always
        // reflects this item's extend entries.
        EdSignUpTrainingSwapExtendAdapter extendAdapter = new EdSignUpTrainingSwapExtendAdapter(R.layout.rlv_ed_sign_up_traing_swap_extend_layout, item.extend);
        rlv_content_array.setLayoutManager(new LinearLayoutManager(mContext));
        rlv_content_array.setAdapter(extendAdapter);
        rlv_content_array.setOnTouchListener((v, event) -> {
            // The nested RecyclerView would otherwise take the tap; on ACTION_UP the row's click
            // is fired, and returning false lets the list still handle the event.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                helper.itemView.performClick();
                return false;
            }
            return false;
        });
    }
}
