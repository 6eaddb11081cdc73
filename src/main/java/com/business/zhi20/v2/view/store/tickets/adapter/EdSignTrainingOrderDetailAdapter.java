/*
 * Shows one tile per ticket code of a training order in a RecyclerView, each with a count, a title
 * and a look chosen by the code's status. A caller supplies the codes together with the goods
 * name, order number and id through setData. It may also change, with setTrainTitle, the title
 * passed to the next screen. Tapping a tile opens EdTicketTransferStateListActivity with the
 * tile's status and those stored values as extras. The holder is an inner class and reads the
 * adapter's fields directly.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.store.tickets.activity.EdTicketTransferStateListActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.EdSignTainingOrderDetailInfo;

import java.util.List;

public class EdSignTrainingOrderDetailAdapter extends RecyclerView.Adapter<EdSignTrainingOrderDetailAdapter.EdSignTrainingOrderDetailViewHolder> {
    private LayoutInflater                                              layoutInflater;
    private List<EdSignTainingOrderDetailInfo.DataBean.TicketAcodeBean> mData;
    private Context context;

    public EdSignTrainingOrderDetailAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // mData is null until setData is called, so no tiles are shown before the first call.
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull EdSignTrainingOrderDetailViewHolder edOrderDetailButtonListViewHolder, int i) {
        edOrderDetailButtonListViewHolder.setEdSignTrainingOrderDetailViewData(i);
    }

    @NonNull
    @Override
    public EdSignTrainingOrderDetailViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.rlc_item_ed_sign_order_deatai_layout, viewGroup, false);
        return new EdSignTrainingOrderDetailViewHolder(view);
    }

    private String goodsName;
    /**
     * Default title passed to the next screen unless setTrainTitle replaces it.
     */
    private String trainTitle = "我的门票";
    private String order_no;
    private int id;

    /**
     * Holds the list by reference and redraws all tiles.
     */
    public void setData(List<EdSignTainingOrderDetailInfo.DataBean.TicketAcodeBean> ticketAcodeBeans, String goodsName, String order_no, int id) {
        mData = ticketAcodeBeans;
        this.goodsName = goodsName;
        this.order_no = order_no;
        this.id = id;
        notifyDataSetChanged();
    }

    /**
     * No redraw is needed, because the title is read only when a tile is tapped; a new value
     * applies from the next tap.
     */
    public void setTrainTitle(String trainTitle) {
        this.trainTitle = trainTitle;
    }

    public class EdSignTrainingOrderDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView     tvNumber;
        @BindView(R.id.tv_unit)
        TextView     tvUnit;
        @BindView(R.id.tc_code_statues)
        TextView     tcCodeStatues;
        @BindView(R.id.iv_into)
        ImageView    ivInto;
        @BindView(R.id.lly_img_code)
        LinearLayout llyImgCode;

        public EdSignTrainingOrderDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setEdSignTrainingOrderDetailViewData(int position) {
            // The entry is looked up by getAdapterPosition rather than the position argument. A
            // null entry returns early and leaves the tile as it was last bound.
            EdSignTainingOrderDetailInfo.DataBean.TicketAcodeBean ticketAcodeBean = mData.get(getAdapterPosition());
            if (ticketAcodeBean == null) return;
            // Adding "" turns the count into a String. Passing the int directly would select the
            // setText overload that treats it as a string resource id.
            tvNumber.setText(ticketAcodeBean.getCount() + "");
            tcCodeStatues.setText(ticketAcodeBean.getTitle() + "");
            ((RecyclerView.LayoutParams) llyImgCode.getLayoutParams()).width = (Util.getScreenWidth(context) - Util.dip2px(58)) / 6;

            // Statuses pair up: 0/1, 2/3 and 4/5 each share a color and arrow icon. Even statuses
            // use the left-half background and odd ones the right-half. Any other status keeps the
            // styling of the previous bind.
            switch (ticketAcodeBean.getStatus()) {
                case 0:
                    setTextViewStyle(tvNumber, tvUnit, tcCodeStatues, Color.parseColor("#D71212"));
                    ivInto.setBackgroundResource(R.mipmap.zhi_icon_ticket_status_red_into);
                    llyImgCode.setBackgroundResource(R.mipmap.zhi_icon_red_halfleft);
                    break;
                case 1:
                    setTextViewStyle(tvNumber, tvUnit, tcCodeStatues, Color.parseColor("#D71212"));
                    ivInto.setBackgroundResource(R.mipmap.zhi_icon_ticket_status_red_into);
                    llyImgCode.setBackgroundResource(R.mipmap.zhi_icon_red_halfright);
                    break;
                case 2:
                    setTextViewStyle(tvNumber, tvUnit, tcCodeStatues, Color.parseColor("#6824E1"));
                    ivInto.setBackgroundResource(R.mipmap.zhi_icon_ticket_status_purple_into);
                    llyImgCode.setBackgroundResource(R.mipmap.zhi_icon_purple_halfleft);
                    break;
                case 3:
                    setTextViewStyle(tvNumber, tvUnit, tcCodeStatues, Color.parseColor("#6824E1"));
                    ivInto.setBackgroundResource(R.mipmap.zhi_icon_ticket_status_purple_into);
                    llyImgCode.setBackgroundResource(R.mipmap.zhi_icon_purple_halfright);
                    break;
                case 4:
                    setTextViewStyle(tvNumber, tvUnit, tcCodeStatues, Color.parseColor("#01995A"));
                    ivInto.setBackgroundResource(R.mipmap.zhi_icon_ticket_status_green_into);
                    llyImgCode.setBackgroundResource(R.mipmap.zhi_icon_green_halfleft);
                    break;
                case 5:
                    setTextViewStyle(tvNumber, tvUnit, tcCodeStatues, Color.parseColor("#01995A"));
                    ivInto.setBackgroundResource(R.mipmap.zhi_icon_ticket_status_green_into);
                    llyImgCode.setBackgroundResource(R.mipmap.zhi_icon_green_halfright);
                    break;
            }

            // The listener reads the position, goodsName, trainTitle, order_no and id when tapped,
            // not when bound, so later setData or setTrainTitle calls are reflected.
            llyImgCode.setOnClickListener(v -> {
                context.startActivity(new Intent(context, EdTicketTransferStateListActivity.class).putExtra("status", mData.get(getAdapterPosition()).getStatus())
                        .putExtra("name", goodsName).putExtra("trainTitle", trainTitle).putExtra("order_no", order_no).putExtra("id", id));
            });
        }
    }

    /**
     * Applies one color to all three text views, so the number, unit and title always match.
     */
    private void setTextViewStyle(TextView tvNumber, TextView tvUnit, TextView tcCodeStatues, int color) {
        tvNumber.setTextColor(color);
        tvUnit.setTextColor(color);
        tcCodeStatues.setTextColor(color);
    }
}
