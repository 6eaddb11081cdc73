/*
 * Lists live-stream lottery entries as cards with an image, a title, start and end times, an
 * optional type badge, a count badge and an optional row of action buttons. setData swaps in the
 * list and redraws every row. Each bound holder fills its card from one entry and, when the entry
 * has buttons, gives them a new LotteryButtonListAdapter in a horizontal nested list. Spacing
 * depends on position: only the last card gets a bottom margin.
 */
package com.business.zhi20.v2.view.mine.lottery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.UserLotteryLiveBean;

import java.util.List;

/**
 * 描述: 我的直播抽奖
 */
public class MyLotteryLiveAdapter extends RecyclerView.Adapter<MyLotteryLiveAdapter.MyLotteryLiveViewHolder> {

    private List<UserLotteryLiveBean.DataBean.ListBean> data;
    private Context context;

    public MyLotteryLiveAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty until setData is called.
        return data != null ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MyLotteryLiveViewHolder holder, int position) {

        // Null entries are skipped without rebinding, so a recycled holder keeps showing whatever
        // it showed before.
        if (data.get(position) == null) {
            return;
        }

        holder.setViewData(data.get(position));
    }

    @NonNull
    @Override
    public MyLotteryLiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_my_lottery_live_layout, parent, false);
        return new MyLotteryLiveViewHolder(view);
    }

    public void setData(List<UserLotteryLiveBean.DataBean.ListBean> data) {
        this.data = data;
        // Redraws all rows, so every visible card is rebound on each call.
        notifyDataSetChanged();
    }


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
        @BindView(R.id.llt_order_list_btn)
        RelativeLayout lltOrderListBtn;
        @BindView(R.id.rlv_bottom_button)
        RecyclerView rlvBottomButton;

        public MyLotteryLiveViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setViewData(UserLotteryLiveBean.DataBean.ListBean bean) {
            // The cast relies on rlvItemLottery being the row root whose parent is the
            // RecyclerView; each 12 dp margin is converted to pixels.
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) rlvItemLottery.getLayoutParams();
            // Example: with 5 entries only position 4 gets the 12 dp bottom margin, so cards sit
            // 12 dp apart and the list ends with the same 12 dp gap.
            if (getAdapterPosition() == data.size() - 1) {
                layoutParams.setMargins(Util.dip2px(App.INSTANCE, 12), Util.dip2px(App.INSTANCE, 12)
                        , Util.dip2px(App.INSTANCE, 12), Util.dip2px(App.INSTANCE, 12));
            } else {
                layoutParams.setMargins(Util.dip2px(App.INSTANCE, 12), Util.dip2px(App.INSTANCE, 12)
                        , Util.dip2px(App.INSTANCE, 12), 0);
            }
            // Both branches set all four margins, so a recycled holder never keeps the margins
            // from its old position.
            rlvItemLottery.setLayoutParams(layoutParams);

            BitmapUtil.setRoundedCornersImage(ivLotteryGoods, bean.getBackground_picture(),
                    R.drawable.default_goods, Util.dip2px(context, 5), false);
            // Joins the lottery message and the name with a full-width colon.
            tvLotteryTitle.setText(bean.getLottery_msg() + "：" + bean.getName());

            tvLotteryStartTime.setText("开始时间: " + bean.getStart_time());
            tvLotteryEndTime.setText("结束时间: " + bean.getEnd_time());

            // A missing lottery type hides the badge; code 2 picks one background and any other
            // code the other.
            if (bean.getLottery_type() != null) {
                tvLotteryType.setVisibility(View.VISIBLE);
                if (bean.getLottery_type().getCode() == 2) {
                    tvLotteryType.setBackgroundResource(R.drawable.shape_corners_bg_30);
                } else {
                    tvLotteryType.setBackgroundResource(R.drawable.shape_corners_bg_31);
                }
                tvLotteryType.setText("" + bean.getLottery_type().getMsg());
            } else {
                tvLotteryType.setVisibility(View.GONE);
            }

            // A count of 0 hides the badge; above 99 it shows "99+" at size 8, otherwise the
            // number at size 10, e.g. 150 gives "99+" and 42 gives "42".
            if (bean.getMarker_num() == 0) {
                tvMarkerNum.setVisibility(View.GONE);
            } else {
                tvMarkerNum.setVisibility(View.VISIBLE);
                tvMarkerNum.setTextSize(bean.getMarker_num() > 99 ? 8 : 10);
                tvMarkerNum.setText(bean.getMarker_num() > 99 ? "99+" : ("" + bean.getMarker_num()));
            }

            // Hidden first, so a recycled holder whose new entry has no buttons does not keep the
            // previous entry's button row.
            lltOrderListBtn.setVisibility(View.GONE);
            List<UserLotteryLiveBean.DataBean.ListBean.ButtonBean> buttonBeanList = bean.getButton();

            if (buttonBeanList == null || buttonBeanList.size() == 0) {
                return;
            }
            // A new adapter and a new layout manager are created on every bind instead of being
            // reused from the holder.
            LotteryButtonListAdapter mButtonListAdapter = new LotteryButtonListAdapter(itemView.getContext());
            lltOrderListBtn.setVisibility(View.VISIBLE);
            rlvBottomButton.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rlvBottomButton.setAdapter(mButtonListAdapter);
            // Only the lottery id, temp id and type are passed, so the award and record ids set by
            // setData2 stay 0 in adapters created here.
            mButtonListAdapter.setData(buttonBeanList, bean.getLottery_id(), bean.getTemp_id(), bean.getType());
        }
    }
}
