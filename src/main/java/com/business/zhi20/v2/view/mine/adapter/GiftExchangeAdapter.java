/*
 * Binds each gift to a card that shows its image, title, validity period and exchange state, and
 * routes taps on the card's button by gift type and exchange state. getIs_get picks the state (0
 * not exchanged, 1 exchanged, 2 expired), and getIs_can_use decides whether an unexchanged gift's
 * button is active. A tap either opens a detail or order page directly or goes through checkJump.
 * For ticket-type gifts, checkJump first runs a ticket check dialog and only on agreement posts a
 * route event and returns to the main screen.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.GiftExchangeDialogUtil;
import com.business.zhi20.v2.view.mine.activity.GiftExchangeDetailActivity;
import com.business.zhi20.v2.view.mine.activity.GiftMainDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MaterialOrderDetailActivity;
import com.business.zhi20.v2.view.store.tickets.activity.EdSignTrainingOrderDetailActivity;
import com.business.zhi20.v2.widget.BtnClickListener;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseRecyclerAdapter;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.VeDate;
import com.example.commonlib.eventbus.RouteJumpEvent;
import com.example.commonlib.httplib.bean.MyGiftBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 礼品兑换
 */
public class GiftExchangeAdapter extends BaseRecyclerAdapter<MyGiftBean.DataBean> {
    public GiftExchangeAdapter(Context context, List<MyGiftBean.DataBean> data) {
        super(context, data);
    }

    /**
     * Type 1 opens the physical gift detail, type 2 the voucher-pack detail, and types 3 and 4 the
     * ticket check. Any other type does nothing.
     */
    private void checkJump(int type, int id, int ticket_type) {
        switch (type) {
            case 1:
                // 实物 跳转详情
                GiftExchangeDetailActivity.launch(context, id);
                break;
            case 2:
                // 券包
                GiftMainDetailActivity.launch(context, id);
                break;
            case 3:
            case 4:
                // 先检查票券，确认后跳转主页
                GiftExchangeDialogUtil.getInstance().checkTicket((BaseActivity) context, id, new BtnClickListener() {
                    @Override
                    public void agree() {
                        // 跳培训
                        EventBus.getDefault().post(new RouteJumpEvent(1, 103, String.valueOf(ticket_type)));
                        context.startActivity(new Intent(context, MainActivity.class));
                    }

                    @Override
                    public void refuse() {

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected View createItemView(@NonNull ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_gift_exchange, parent, false);
    }

    @Override
    protected void bindItem(@NonNull BaseViewHolder holder, int position) {
        View view = holder.itemView;
        ImageView ivGiftImg = view.findViewById(R.id.iv_gift_img);
        TextView tvGiftTitle = view.findViewById(R.id.tv_gift_title);
        TextView tvGiftStartTime = view.findViewById(R.id.tv_gift_start_time);
        TextView tvGiftEndTime = view.findViewById(R.id.tv_gift_end_time);
        TextView tvState = view.findViewById(R.id.tv_exchange_state);
        TextView tvCommit = view.findViewById(R.id.tv_commit_exchange);
        View vLine = view.findViewById(R.id.v_line);
        // data and context come from BaseRecyclerAdapter. The views are looked up on every bind
        // rather than cached in the holder.
        MyGiftBean.DataBean item = data.get(position);
        BitmapUtil.setFilletBitmap(ivGiftImg, context, item.getImage_url(), Util.dip2px(context, 5), R.color.transparent);
        tvGiftTitle.setText(item.getTitle());
        tvGiftStartTime.setText("开始时间：" + VeDate.getStrTime(item.getStart_time()));
        // The end time reads as long-term valid when a start time exists and the end time is empty
        // or "0". For example, a set start with end "0" gives the long-term text, while an empty
        // start always formats the end time.
        String strEndTime = !TextUtils.isEmpty(item.getStart_time()) && (TextUtils.isEmpty(item.getEnd_time()) || TextUtils.equals("0", item.getEnd_time())) ? "结束时间：长期有效" : ("结束时间：" + VeDate.getStrTime(item.getEnd_time()));
        tvGiftEndTime.setText(strEndTime);
        // Each state sets the visibilities it needs because rows are recycled. State 2 hides the
        // button and its divider entirely.
        switch (item.getIs_get()) {
            case 0:
                // 未兑换
                tvCommit.setText("去兑换");
                // An unusable gift (is_can_use 0) gets the grey outline and text, and the click
                // handler below ignores taps on it.
                tvCommit.setBackgroundResource(item.getIs_can_use() == 0 ? R.drawable.shape_r22_invoice_bfc1d0_line : R.drawable.shape_r22_invoice_4567eb_line);
                tvCommit.setTextColor(item.getIs_can_use() == 0 ? Color.parseColor("#BFC1D0") : Color.parseColor("#4567EB"));
                vLine.setVisibility(View.VISIBLE);
                tvCommit.setVisibility(View.VISIBLE);
                tvState.setText("未兑换");
                tvState.setBackgroundResource(R.drawable.shape_gift_is_exchange_tips_bg);
                break;
            case 1:
                // 已兑换
                tvCommit.setText("查看详情");
                tvCommit.setBackgroundResource(R.drawable.shape_r22_invoice_4567eb_line);
                tvCommit.setTextColor(Color.parseColor("#4567EB"));
                vLine.setVisibility(View.VISIBLE);
                tvCommit.setVisibility(View.VISIBLE);
                tvState.setText("已兑换");
                tvState.setBackgroundResource(R.drawable.shape_gift_is_exchange_tips_gray_bg);
                break;
            case 2:
                tvCommit.setVisibility(View.GONE);
                vLine.setVisibility(View.GONE);
                tvState.setText("已失效");
                tvState.setBackgroundResource(R.drawable.shape_gift_is_exchange_tips_gray_bg);
                break;
        }
        // A new listener replaces the old one on each bind and captures this row's item, so a
        // recycled view always acts on its current gift.
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not exchanged and not usable: the tap is ignored.
                if (item.getIs_get() == 0 && item.getIs_can_use() == 0) {
                    return;
                }
                // Types 1 and 2 branch on exchange state. Types 3 and 4 branch on whether an order
                // number exists, regardless of exchange state.
                switch (item.getType()) {
                    case 1:
                    case 2:
                        // 实物 / 券包
                        switch (item.getIs_get()) {
                            case 0:
                                // 未兑换
                                checkJump(item.getType(), item.getId(), item.getTicket_type());
                                break;
                            case 1:
                                // 已兑换，跳订单详情
                                Intent intent = new Intent(context, MaterialOrderDetailActivity.class);
                                intent.putExtra("order_id", item.getOrder_id());
                                context.startActivity(intent);
                                break;
                        }
                        break;
                    case 3:
                    case 4:
                        // 有订单号时跳转到详情页
                        if (!TextUtils.isEmpty(item.getOrder_sn())) {
                            context.startActivity(new Intent(context, EdSignTrainingOrderDetailActivity.class).putExtra("order_no", item.getOrder_sn()));
                        } else {
                            checkJump(item.getType(), item.getId(), item.getTicket_type());
                        }
                        break;
                }
            }
        });

    }
}
