/*
 * Renders each ticket in the swap list: icon, title, price, count, a bottom hint and a nested list
 * of key/value extras. convert fills one row and builds a fresh EdSignUpTrainingSwapExtendAdapter
 * over that ticket's extend list. The isShowMe flag, set through setIsMeIconShow, is shared by all
 * rows.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.TicketSwapBean;

/**
 * 票据换领-票据列表
 */
public class EdSignUpTrainingSwapAdapter extends BaseQuickAdapter<TicketSwapBean.DataBean.DataListBean, BaseViewHolder> {

    private boolean isShowMe = true;

    public EdSignUpTrainingSwapAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void convert(BaseViewHolder helper, TicketSwapBean.DataBean.DataListBean item) {
        // The is_me marker shows only when the ticket's is_me is 1 and the adapter-wide flag is
        // on.
        helper.setGone(R.id.img_is_me, item.is_me == 1 && isShowMe);
        BitmapUtil.setRoundedCornersImage((ImageView) helper.getView(R.id.img_ticket_icon), item.img, R.color.transparent, Util.dip2px(3), false);
        helper.setText(R.id.tv_course_list_title, item.title);
        helper.setText(R.id.tv_ticket_price, item.fee);
        helper.setText(R.id.tv_ticket_number, item.num + "张");
        helper.setText(R.id.tv_bottom_title, item.tips_msg_1);
        String setTextViewColorStr = StringManagerUtil.setTextViewColor2(item.tips_money, "#FE9B43");
        // The full-width colon is added only when there is an amount, so an empty amount leaves no
        // trailing colon.
        if (!TextUtils.isEmpty(setTextViewColorStr)) {
            setTextViewColorStr = "：" + setTextViewColorStr;
        }

        String endItem = "";
        // With no first tip, the difference text stands alone, as "X：Y". Otherwise it is wrapped
        // as " (X：Y)".
        if (TextUtils.isEmpty(item.tips_msg_1)) {
            endItem = item.tips_difference + setTextViewColorStr;
        } else {
            endItem = " (" + item.tips_difference + setTextViewColorStr + ")";
        }
        helper.setText(R.id.tv_bottom_content, Html.fromHtml(endItem));


        RecyclerView rlvContentArray = helper.getView(R.id.rlv_content_array);
        // A new inner adapter and layout manager are set on every bind, so a recycled row never
        // keeps the extras of its previous ticket.
        EdSignUpTrainingSwapExtendAdapter adapter =
                new EdSignUpTrainingSwapExtendAdapter(R.layout.rlv_ed_sign_up_traing_swap_extend_layout, item.extend);
        rlvContentArray.setLayoutManager(new LinearLayoutManager(mContext));
        rlvContentArray.setAdapter(adapter);

        // forward taps on the nested list to the item itself
        rlvContentArray.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                helper.itemView.performClick();
            }
            // Returning false lets the inner list still handle the touch; the ACTION_UP check only
            // adds a click on the outer row.
            return false;
        });


    }


    public void setIsMeIconShow(boolean isShowMe) {
        this.isShowMe = isShowMe;
        notifyDataSetChanged();
    }

}
