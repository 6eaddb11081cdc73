/*
 * Lists ExtendBean entries as title and value rows in their own time-detail layout. It works like
 * the detail adapter, except that each title is followed by a full-width colon. setData replaces
 * the list and redraws every row.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.example.commonlib.httplib.bean.beanresponse.MeetApplyDetailDataBean;

import java.util.List;

public class MeetApplyDetailTimeAdapter extends RecyclerView.Adapter<MeetApplyDetailTimeAdapter.MeetApplyDetailTimeViewHolder> {
    private List<MeetApplyDetailDataBean.DataBean.ExtendBean> meetApplyTicketList;

    @Override
    public int getItemCount() {
        // Returning zero rows for a null list keeps onBindViewHolder from reading a list that has
        // not been set.
        return meetApplyTicketList != null ? meetApplyTicketList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MeetApplyDetailTimeViewHolder holder, int position) {
        holder.setMeetApplyTicketWriterData(meetApplyTicketList.get(position));
    }

    @NonNull
    @Override
    public MeetApplyDetailTimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rlv_item_meet_apply_deatial_time_layout, parent, false);
        return new MeetApplyDetailTimeViewHolder(view);
    }

    public class MeetApplyDetailTimeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvKey)
        TextView tvKey;
        @BindView(R.id.tvValues)
        TextView tvValues;

        public MeetApplyDetailTimeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setMeetApplyTicketWriterData(MeetApplyDetailDataBean.DataBean.ExtendBean data) {
            // For a title "Start" the label reads Start： with a full-width colon. A null title
            // gives null： because concatenation turns null into text.
            tvKey.setText(data.getTitle() + "：");
            // A null or empty value shows "--", since TextUtils.isEmpty already covers null; any
            // other value is shown unchanged.
            if (TextUtils.isEmpty(data.getValue())||data.getValue()==null) {
                tvValues.setText("--");
            } else {
                tvValues.setText(data.getValue());
            }

        }
    }

    public void setData(List<MeetApplyDetailDataBean.DataBean.ExtendBean> data) {
        this.meetApplyTicketList = data;
        notifyDataSetChanged();
    }
}
