/*
 * Renders a horizontal row of action buttons for one lottery entry and turns a tap into
 * navigation. The caller supplies the buttons with a lottery id, temp id and type through setData,
 * or with award and record ids through setData2; both replace the list and redraw. Each holder
 * styles its button from the button's code and hides codes it does not know. A tap goes through
 * the holder's OnClick to buttonRequest, which uses the same code and the stored ids to choose
 * which screen to open.
 */
package com.business.zhi20.v2.view.mine.lottery.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.lottery.AwardHistoryActivity;
import com.business.zhi20.v2.view.mine.lottery.ExchangeLotteryActivity;
import com.business.zhi20.v2.view.mine.lottery.MyLotteryRecordActivity;
import com.business.zhi20.v2.view.mine.lottery.ScratchCardActivity;
import com.business.zhi20.v2.view.mine.lottery.ScratchCardActivityNew;
import com.example.commonlib.httplib.bean.beanresponse.UserLotteryLiveBean;

import java.util.List;

/**
 * 描述:底部按钮的适配器
 */
public class LotteryButtonListAdapter extends RecyclerView.Adapter<LotteryButtonListAdapter.OrderDetailButtonListViewHolder> {


    private Context                                      context;
    private LayoutInflater                               layoutInflater;
    private List<UserLotteryLiveBean.DataBean.ListBean.ButtonBean> buttonList;
    private int                                          lottery_id;
    private int                                          temp_id;
    /**
     * A type of 2 selects the alternative destinations for codes 1 and 40 in buttonRequest.
     */
    private int                                          type;
    /**
     * Only setData2 assigns these, and only code 41 reads them; they stay 0 when only setData is
     * used.
     */
    private int                                          awards_id;
    private int                                          record_id;

    public LotteryButtonListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Ids not passed here keep their earlier values, because setData and setData2 each write only
     * their own fields.
     */
    public void setData(List<UserLotteryLiveBean.DataBean.ListBean.ButtonBean> buttonList,
                        int lottery_id, int temp_id, int type) {
        this.buttonList = buttonList;
        this.lottery_id = lottery_id;
        this.temp_id = temp_id;
        this.type = type;
        notifyDataSetChanged();
    }

    public void setData2(List<UserLotteryLiveBean.DataBean.ListBean.ButtonBean> buttonList,
                         int awards_id, int record_id) {
        this.buttonList = buttonList;
        this.awards_id = awards_id;
        this.record_id = record_id;
        notifyDataSetChanged();
    }

    /**
     * 底部按钮  点击事件处理
     * @param adapterPosition 按钮位置
     */
    public void buttonRequest(int adapterPosition) {

        int code = buttonList.get(adapterPosition).getCode();

        // Example: code 40 with type 2 and temp_id 7 opens ScratchCardActivity with "7"; any other
        // type opens ScratchCardActivityNew with lottery_id and 0. Codes other than 1, 40 and 41
        // do nothing.
        switch (code){
            case 1:
                // For code 1, type 2 opens the award history with no ids; any other type opens the
                // record screen for lottery_id.
                if (type == 2) {
                    context.startActivity(new Intent(context, AwardHistoryActivity.class));
                } else {
                    MyLotteryRecordActivity.open(context, lottery_id);
                }
                break;
            case 40: //抽奖
                if (type == 2) {
                    ScratchCardActivity.Companion.open(context, String.valueOf(temp_id));
                } else {
                    ScratchCardActivityNew.Companion.open(context, lottery_id, 0);
                }
                break;

            case 41: //兑奖
                // Uses awards_id and record_id, which only setData2 assigns.
                ExchangeLotteryActivity.open(context, awards_id, record_id);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return buttonList!=null?buttonList.size():0;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailButtonListViewHolder holder, int position) {
        holder.setOrderDetailButtonList(buttonList.get(position));
    }

    @NonNull
    @Override
    public OrderDetailButtonListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView add the row itself while the parent's layout params are
        // still applied.
        View inflate = layoutInflater.inflate(R.layout.rlv_order_detail_bootom_button_layout2, parent, false);
        return new OrderDetailButtonListViewHolder(inflate);
    }

    public class OrderDetailButtonListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_order_button_status)
        TextView btn_order_button_status;

        public OrderDetailButtonListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setOrderDetailButtonList(UserLotteryLiveBean.DataBean.ListBean.ButtonBean buttonList) {

            btn_order_button_status.setText(buttonList.getMsg());
            // Reset to visible before the switch, so a recycled holder hidden for an unknown code
            // shows again when reused for a known one.
            btn_order_button_status.setVisibility(View.VISIBLE);

            int code = buttonList.getCode();
            switch (code){
                case 1:
                    //查看全部抽奖记录
                    btn_order_button_status.setBackgroundResource(R.drawable.shape_rectangular_line_bg3);
                    btn_order_button_status.setTextColor(context.getResources().getColor(R.color.zhi20_v2_color_3));
                    break;
                case 40: //抽奖
                case 41: //兑奖
                    btn_order_button_status.setBackgroundResource(R.drawable.shape_gradient_bg_2);
                    btn_order_button_status.setTextColor(context.getResources().getColor(R.color.white));
                    break;
                default:
                    //隐藏其他按钮
                    btn_order_button_status.setVisibility(View.GONE);
                    break;
            }

        }

        @OnClick(R.id.btn_order_button_status)
        public void OnClick(View view) {
            // The id check matches the single view this handler is bound to.
            if (view.getId() == R.id.btn_order_button_status) {
                buttonRequest(getAdapterPosition());
            }
        }
    }

}
