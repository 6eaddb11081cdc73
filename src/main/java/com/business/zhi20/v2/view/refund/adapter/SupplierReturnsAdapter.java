/*
 * Binds refund applications under audit into rows showing the applicant, avatar, level tag, deal
 * ways, apply time, applied amount, audit status with an icon, and after-sale status with a
 * colour. Each row holds a CountdownView. onViewAttachedToWindow starts it from the item's expire
 * time minus the current time, and onViewDetachedFromWindow stops it, so only rows on screen keep
 * counting. refreshTime starts a positive remaining time and shows zeros otherwise. The phone
 * frame opens the call dialog with the applicant's phone.
 */
package com.business.zhi20.v2.view.refund.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckCallPhoneDialogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.LevelTagUtil;
import com.example.commonlib.httplib.bean.beanresponse.RefundApplyAuditBean;

import java.util.List;

public class SupplierReturnsAdapter extends BaseQuickAdapter<RefundApplyAuditBean.DataBean, BaseViewHolder> {

    private int type;


    public SupplierReturnsAdapter(@Nullable List<RefundApplyAuditBean.DataBean> data, int type) {
        super(R.layout.item_supplier_returns, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RefundApplyAuditBean.DataBean item) {

        TextView statusTv = helper.getView(R.id.returnName_value_1);
        TextView moneyTv = helper.getView(R.id.returnName_value_3);
        TextView tv_order_status = helper.getView(R.id.tv_order_status);
        ImageView iv_order_status = helper.getView(R.id.iv_order_status);
        ImageView imgPhoto = helper.getView(R.id.img_photo);
        LinearLayout countdownTimeLayout = helper.getView(R.id.item_countdown_time_layout);
        LinearLayout iv_order_status_layout = helper.getView(R.id.iv_order_status_layout);


        //客户信息
        helper.setText(R.id.tv_name,item.getUsername()+":"+item.getApply_user_id());
        BitmapUtil.setCircularBitmap(imgPhoto, item.getHeadimg(), R.mipmap.icon_default_avatar);


        //处理方式
        if (item.getDeal_way()!=null&&item.getDeal_way().size()>0){
            StringBuilder builder=new StringBuilder();
            for (String way:item.getDeal_way()){
                builder.append(way).append("、");
            }
            // Same join as the deal-way list: ["A","B"] gives "A、B". The text is cleared when the
            // list is null or empty.
            helper.setText(R.id.orderPayKind,builder.deleteCharAt(builder.length()-1).toString());
        } else {
            helper.setText(R.id.orderPayKind, "");
        }

        // An empty level text falls back to "服务商". The tag background comes from user type, retail
        // level and level id through LevelTagUtil.
        helper.setText(R.id.tv_tag, TextUtils.isEmpty(item.getLevel_text()) ? "服务商" : item.getLevel_text());
        helper.setBackgroundRes(R.id.rlv_level_id_bg, LevelTagUtil.getInstance().getLevelResId(item.getUser_type(), item.getRetail_level(), item.getLevel_id()));

        helper.setText(R.id.item_returns_apply_time, "申请时间:" + item.getApply_at());

        moneyTv.setText("¥" + item.getApply_money());//申请退款金额

        RelativeLayout v3Layout = helper.getView(R.id.v3Layout);

        //申请退款金额>0显示申请框，如果等于零不显示申请框
        try {
            // The amount arrives as a string. If it is null or non-numeric the catch hides
            // v3Layout.
            if (Double.parseDouble(item.getApply_money()) > 0) {
                v3Layout.setVisibility(View.VISIBLE);
            } else {
                v3Layout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            v3Layout.setVisibility(View.GONE);
        }


        //【显示】剩余时间显示与隐藏：有剩余时间才显示倒计时
        if (item.getExpire_millisecond() > 0) {
            countdownTimeLayout.setVisibility(View.VISIBLE);
        } else {
            countdownTimeLayout.setVisibility(View.INVISIBLE);
        }

        // Set visible on every bind because statuses 101–103 below hide it. Without this, a
        // recycled row from a closed item would stay hidden.
        iv_order_status_layout.setVisibility(View.VISIBLE);


        if (!TextUtils.isEmpty(item.getAudit_status_text())) {
            tv_order_status.setText(item.getAudit_status_text());
        } else {
            tv_order_status.setText("");
        }
        // Audit statuses 0 and 1 share the waiting icon, 2 is cancelled, and 3 is complete. Any
        // other value gets the "over" icon.
        switch (item.getAudit_status()) {
            case 0:
            case 1: {
                iv_order_status.setImageResource(R.mipmap.zhi_v2_order_wait_deal);
            }
            break;
            case 2: {
                iv_order_status.setImageResource(R.mipmap.zhi_v2_order_cancel);
            }
            break;
            case 3:
                iv_order_status.setImageResource(R.mipmap.zhi_v2_order_complete);

                break;
            default:
                iv_order_status.setImageResource(R.mipmap.zhi_v2_order_over);
                break;
        }


        if (!TextUtils.isEmpty(item.getApply_status_text())) {
            statusTv.setText(item.getApply_status_text());
        } else {
            statusTv.setText("");
        }

        //状态颜色，未知状态不改颜色
        Integer statusColor = null;
        //1:待审核；2:待买家退货；3:待卖家确认；90：待退款；91：退款中；92：退款完成；101:售后取消；102:售后拒绝；103:售后关闭
        switch (item.getApply_status()) {
            case 0:
            case 1:
            case 3:
            case 91:
                statusColor = Color.parseColor("#F69513");// 橙色
                break;
            case 2:
                statusColor = mContext.getResources().getColor(R.color.color_black_999999);
                break;
            // Cancelled, refused and closed after-sale states also hide the status icon layout, on
            // top of greying the text.
            case 101: case 102: case 103:
                iv_order_status_layout.setVisibility(View.GONE);
                statusColor = mContext.getResources().getColor(R.color.color_black_999999);
                break;
            case 90:
            case 92:
                statusColor = Color.parseColor("#1CBF52");//绿色
                break;
            default:
                break;
        }


        if (statusColor != null) {
            statusTv.setTextColor(statusColor);
        }
        FrameLayout frame_call_phone_btn = helper.getView(R.id.frame_call_phone);
        //拨打电话
        frame_call_phone_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //展示联系人窗口

                CheckCallPhoneDialogUtil.getInstance().check(mContext, item.getPhone());

            }
        });


    }

    @Override
    public void onViewAttachedToWindow(final BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The returned item is checked for null before its expire time is used, and the whole step
        // is skipped when there is no data.
        if (getData().size() > 0) {
            int pos = holder.getAdapterPosition();
            CountdownView cv_countdownView = holder.getView(R.id.item_returns_time);
            //刷新某一个计时View显示
            RefundApplyAuditBean.DataBean returnsBean = getItem(pos);
            if (returnsBean != null) {
                // If the expire time is 10,000 ms after now, start(10000) runs. If it has already
                // passed, the negative difference makes refreshTime stop and show zeros.
                refreshTime(cv_countdownView, returnsBean.getExpire_millisecond() - System.currentTimeMillis());
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        // Stopping here keeps detached rows from running their countdown timers.
        CountdownView countdownView = holder.getView(R.id.item_returns_time);
        if (countdownView != null) {
            countdownView.stop();
        }
    }

    /**
     * 刷新某一个计时View显示
     *
     * @param countdownView view
     * @param leftMillis    剩余时间
     */
    public void refreshTime(CountdownView countdownView, long leftMillis) {
        if (countdownView == null) {
            return;
        }
        // Zero counts as expired, so the view is stopped and all fields show zero instead of
        // starting a zero-length countdown.
        if (leftMillis > 0) {
            countdownView.start(leftMillis);
        } else {
            countdownView.stop();
            countdownView.allShowZero();
        }
    }

}
