/*
 * Lists detail entries as label and value rows, one row per ExtendInfoBean. setData swaps the list
 * and redraws. Each row shows the entry's title and its value, or a placeholder when the value is
 * missing.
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

public class MeetApplyDetailAdapter extends RecyclerView.Adapter<MeetApplyDetailAdapter.MeetApplyDetailViewHolder> {
    private List<MeetApplyDetailDataBean.DataBean.ExtendInfoBean> meetApplyTicketList;

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the get() in onBindViewHolder is only reached once
        // setData has supplied a list.
        return meetApplyTicketList != null ? meetApplyTicketList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MeetApplyDetailViewHolder holder, int position) {
        holder.setMeetApplyTicketWriterData(meetApplyTicketList.get(position));
    }

    @NonNull
    @Override
    public MeetApplyDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rlv_item_meet_apply_deatial_layout, parent, false);
        return new MeetApplyDetailViewHolder(view);
    }

    public class MeetApplyDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvKey)
        TextView tvKey;
        @BindView(R.id.tvValues)
        TextView tvValues;

        public MeetApplyDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setMeetApplyTicketWriterData(MeetApplyDetailDataBean.DataBean.ExtendInfoBean data) {
            // Appending an empty string turns the title into text, so a null title shows the word
            // null instead of throwing.
            tvKey.setText(data.getTitle() + "");

            // TextUtils.isEmpty is true for null as well as for an empty string, so both show
            // "--". For example, a value of "" gives --, while "12" is shown as it is.
            if (TextUtils.isEmpty(data.getValue())||data.getValue()==null) {
                tvValues.setText("--");
            } else {
                tvValues.setText(data.getValue());
            }
        }
    }

    public void setData(List<MeetApplyDetailDataBean.DataBean.ExtendInfoBean> data) {
        this.meetApplyTicketList = data;
        notifyDataSetChanged();
    }
}
