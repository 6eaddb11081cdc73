/*
 * Shows a list of the user's lottery records, one row per UserLotteryRecordBean.DataBean, each
 * with prize image, names, a status label, an exchange message and an optional row of buttons.
 * setData swaps in the list and redraws everything. RecyclerView then creates holders from the
 * item layout and binds each position through setViewData. The holder class is an inner class, so
 * it reads the adapter's current list, for example to find the last row. Rows are recycled, so
 * setViewData resets every view it may change before filling it.
 */
package com.business.zhi20.v2.view.mine.lottery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.lottery.dialog.AwardPreviewDialog;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.UserLotteryLiveBean;
import com.example.commonlib.httplib.bean.beanresponse.UserLotteryRecordBean;

import java.util.List;

/**
 * 我的抽奖适配器
 */
public class MyLotteryRecordAdapter extends RecyclerView.Adapter<MyLotteryRecordAdapter.MyLotteryLiveViewHolder> {
    /**
     * Used to inflate rows and to convert the 5dp image corner radius to pixels.
     */
    private Context context;
    /**
     * Null until setData is first called; the list is held by reference, not copied.
     */
    private List<UserLotteryRecordBean.DataBean> data;

    public MyLotteryRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView binds nothing before setData.
        return data != null ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MyLotteryLiveViewHolder holder, int position) {
        // A null entry is skipped, and its holder keeps whatever it showed when last bound.
        if (data.get(position) == null) {
            return;
        }
        holder.setViewData(data.get(position));
    }

    @NonNull
    @Override
    public MyLotteryLiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent but attachToRoot false gives the row RecyclerView layout params,
        // which setViewData casts and adjusts.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_lottery_live_layout, parent, false);
        return new MyLotteryLiveViewHolder(view);
    }

    /**
     * notifyDataSetChanged rebinds all rows; passing null empties the list.
     */
    public void setData(List<UserLotteryRecordBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Non-static so that setViewData can read the adapter's data and context fields.
     */
    public class MyLotteryLiveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlv_item_lottery)
        RelativeLayout rlvItemLottery;
        @BindView(R.id.iv_lottery_goods)
        ImageView ivLotteryGoods;
        @BindView(R.id.tv_lottery_title)
        TextView tvLotteryTitle;
        @BindView(R.id.tv_lottery_start_time)
        TextView tvLotteryStartTime;
        @BindView(R.id.tv_lottery_end_time)
        TextView tvLotteryEndTime;
        @BindView(R.id.tvLotteryType)
        TextView tvLotteryType;
        @BindView(R.id.tv_marker_num)
        TextView tvMarkerNum;
        @BindView(R.id.tv_exchange_msg)
        TextView tvExchangeMsg;
        @BindView(R.id.llt_order_list_btn)
        RelativeLayout lltOrderListBtn;
        @BindView(R.id.rlv_bottom_button)
        RecyclerView rlvBottomButton;

        public MyLotteryLiveViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, so they are usable as soon as the
            // constructor returns.
            ButterKnife.bind(this, itemView);
        }

        public void setViewData(UserLotteryRecordBean.DataBean dataBean) {
            // The cast holds because the row's root is the view RecyclerView lays out.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rlvItemLottery.getLayoutParams();
            // Only the last row gets a 12dp bottom margin as well. With 5 items, position 4 gets
            // 12dp on all sides and positions 0 to 3 get 0 at the bottom, so rows do not stack
            // double gaps.
            if (getAdapterPosition() == data.size() - 1) {
                layoutParams.setMargins(Util.dip2px(App.INSTANCE, 12), Util.dip2px(App.INSTANCE, 12), Util.dip2px(App.INSTANCE, 12), Util.dip2px(App.INSTANCE, 12));
            } else {
                layoutParams.setMargins(Util.dip2px(App.INSTANCE, 12), Util.dip2px(App.INSTANCE, 12), Util.dip2px(App.INSTANCE, 12), 0);
            }
            rlvItemLottery.setLayoutParams(layoutParams);
            // The listener is replaced on every bind, so a click previews the image of the record
            // currently shown, not a recycled one.
            ivLotteryGoods.setOnClickListener(view -> {
                AwardPreviewDialog dialog = new AwardPreviewDialog(itemView.getContext());
                dialog.setImage(dataBean.getImg_url());
                dialog.show();
            });
            // Loads the prize image with 5dp rounded corners, showing default_goods as the
            // placeholder.
            BitmapUtil.setRoundedCornersImage(ivLotteryGoods, dataBean.getImg_url(), R.drawable.default_goods, Util.dip2px(context, 5), false);
            tvLotteryTitle.setText(dataBean.getLottery_name());
            // This view shows the award name, and the next one shows the award creation time after
            // a fixed label.
            tvLotteryStartTime.setText(dataBean.getAwards_name());
            tvLotteryEndTime.setText("抽奖时间: " + dataBean.getAwards_create_time());
            // Label text and background are cleared first so a recycled row with no status, or an
            // unlisted code, does not keep the previous row's badge.
            tvLotteryType.setText("");
            tvLotteryType.setBackgroundResource(0);
            if (dataBean.getStatus() != null) {
                tvLotteryType.setText("" + dataBean.getStatus().getType_msg());
                // Code 1 gets background 30 and codes 2 to 4 get background 31. Any other code
                // keeps the cleared background but still shows its message.
                switch (dataBean.getStatus().getType_code()) {
                    case 1:
                        tvLotteryType.setBackgroundResource(R.drawable.shape_corners_bg_30);
                        break;
                    case 2:
                    case 3:
                    case 4:
                        tvLotteryType.setBackgroundResource(R.drawable.shape_corners_bg_31);
                        break;
                }
            }
            // This adapter never shows the marker count.
            tvMarkerNum.setVisibility(View.GONE);
            // Covers both null and empty messages, hiding the view so it takes no space.
            if (TextUtils.isEmpty(dataBean.getExchange_msg())) {
                tvExchangeMsg.setVisibility(View.GONE);
            } else {
                tvExchangeMsg.setVisibility(View.VISIBLE);
                tvExchangeMsg.setText(dataBean.getExchange_msg());
            }
            // Hidden by default so a recycled row without buttons does not show the previous row's
            // buttons; the early return below relies on this.
            lltOrderListBtn.setVisibility(View.GONE);
            // The button entries use the button type of the live-lottery response.
            List<UserLotteryLiveBean.DataBean.ListBean.ButtonBean> button = dataBean.getButton();
            if (button == null || button.size() == 0) {
                return;
            }
            // A fresh horizontal button list and adapter are built on each bind, so no button
            // state carries over between records.
            LotteryButtonListAdapter adapter = new LotteryButtonListAdapter(itemView.getContext());
            lltOrderListBtn.setVisibility(View.VISIBLE);
            rlvBottomButton.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rlvBottomButton.setAdapter(adapter);
            // The record's award id and record id are passed with the buttons for that adapter to
            // use.
            adapter.setData2(button, dataBean.getAwards_id(), dataBean.getRecord_id());
        }
    }

}
