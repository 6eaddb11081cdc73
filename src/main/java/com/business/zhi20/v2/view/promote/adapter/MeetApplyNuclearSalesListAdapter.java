/*
 * Shows ticket records for a meeting, one row per DataBean: the user's avatar, id, phone, name and
 * level tag, the ticket count, the verified count and a status. setData replaces the list and
 * redraws. The listener given to setOnItemClickListener is copied into each holder during
 * onBindViewHolder, and setSelflOrderData fills the views from one record.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.LevelTagUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.MeetApplyNuclearSalesBean;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.List;

public class MeetApplyNuclearSalesListAdapter extends RecyclerView.Adapter<MeetApplyNuclearSalesListAdapter.MeetApplyNuclearSalesListViewHolder> {
    private List<MeetApplyNuclearSalesBean.DataBeanX.ListBean.DataBean> dataBeanList;

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads the list before setData.
        return dataBeanList != null ? dataBeanList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MeetApplyNuclearSalesListViewHolder holder, int position) {
        // A null entry is skipped entirely: neither its views nor its click listener are set.
        if (dataBeanList.get(position) == null) {
            return;
        }
        holder.setSelflOrderData(dataBeanList.get(position));
        // The listener is copied at bind time, so a listener set later reaches only the rows bound
        // after that.
        holder.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MeetApplyNuclearSalesListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rlv_item_meet_apply_list_nuclear_sales_layout, parent, false);
        return new MeetApplyNuclearSalesListViewHolder(view);
    }

    public class MeetApplyNuclearSalesListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivUserHeading)
        ImageView ivUserHeading;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvLevelBg)
        TextView tvLevelBg;
        @BindView(R.id.tvUserId)
        TextView tvUserId;
        @BindView(R.id.tvUserPhone)
        TextView tvUserPhone;
        @BindView(R.id.tvMeetTicketNumber)
        TextView tvMeetTicketNumber;
        @BindView(R.id.tvMeetTicketNuclearNumber)
        TextView tvMeetTicketNuclearNumber;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(com.elvato.interactiveslives.R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvVipCertification)
        ImageView tvVipCertification;

        private OnItemClickListener mOnItemClickListener;

        public MeetApplyNuclearSalesListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setSelflOrderData(MeetApplyNuclearSalesBean.DataBeanX.ListBean.DataBean data) {
            // The record must carry user_info and level objects, because both are dereferenced
            // below without a null check.
            BitmapUtil.setCircularImage(ivUserHeading, data.getUser_info().getHeadimg(), R.mipmap.icon_default_avatar, false);
            tvUserId.setText(Util.setInfoIdCharNumber(data.getUser_id() + ""));
            tvUserPhone.setText(data.getUser_info().getPhone() + "");
            tvUserName.setText(data.getUser_info().getUsername() + "");
            tvLevelBg.setText(data.getLevel().getName() + "");
            // Both counts follow a fixed label. A record with actual_goods_num 3 and count 1 shows
            // the label followed by 3, then the label followed by 1.
            tvMeetTicketNumber.setText("门票数量：" + data.getActual_goods_num() + "");
            tvMeetTicketNuclearNumber.setText("已核销：" + data.getCount() + "");

            // Holders are recycled, so the badge is hidden first and shown again only for VIP
            // rows; without this reset, a badge from an earlier row would stay visible.
            tvVipCertification.setVisibility(View.GONE);
            // LevelTagUtil picks the tag background from user_type, retail_level and the level id
            // together.
            tvLevelBg.setBackgroundResource(LevelTagUtil.getInstance().getLevelResId(data.getUser_type(), data.getRetail_level(), data.getLevel().getId()));

            if (LevelTagUtil.getInstance().isVipForServiceProvider(data.getUser_type(), data.getLevel().getId())) {
                tvVipCertification.setVisibility(View.VISIBLE);
            }

            //核销状态 1已核销
            tvStatus.setText(data.getCount_text()+"");

            // Only count_status 1 gets the complete icon; 0 or any other value, such as 2, shows
            // the waiting icon.
            if (data.getCount_status() != 1) {
                ivStatus.setImageResource(R.mipmap.zhi_v2_order_wait_deal);
            }else {
                ivStatus.setImageResource(R.mipmap.zhi_v2_order_complete);
            }

        }
    }

    public void setData(List<MeetApplyNuclearSalesBean.DataBeanX.ListBean.DataBean> data) {
        this.dataBeanList = data;
        notifyDataSetChanged();
    }

    /**
     * Held by the adapter and handed to holders in onBindViewHolder; it stays null until
     * setOnItemClickListener is called.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * No redraw is triggered here, so rows already on screen keep the listener they were bound
     * with until they are rebound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
