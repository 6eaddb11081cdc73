/*
 * Lists plain strings, one per row, each shown in a single text view. setData stores the caller's
 * list and redraws. Each bound row passes its string through Util.setInfoIdCharNumber before
 * display.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.Util;

import java.util.List;

public class MeetApplyTicketWriterAdapter extends RecyclerView.Adapter<MeetApplyTicketWriterAdapter.MeetApplyTicketWriterViewHolder> {

    /**
     * Null until setData is called; getItemCount then reports zero, so no row is bound.
     */
    private List<String> meetApplyTicketList;

    @Override
    public int getItemCount() {
        if (meetApplyTicketList != null)
            return meetApplyTicketList.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MeetApplyTicketWriterViewHolder holder, int position) {
        // The position comes from the adapter, so it stays within the size that getItemCount
        // reported.
        holder.setMeetApplyTicketWriterData(meetApplyTicketList.get(position));
    }

    @NonNull
    @Override
    public MeetApplyTicketWriterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rlv_item_meet_apply_ticket_writer_layout, parent, false);
        return new MeetApplyTicketWriterViewHolder(view);
    }

    public class MeetApplyTicketWriterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvUserId)
        TextView tvUserId;

        public MeetApplyTicketWriterViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setMeetApplyTicketWriterData(String userId) {
            // Appending "" turns a null entry into the string "null" before it reaches
            // Util.setInfoIdCharNumber.
            tvUserId.setText(Util.setInfoIdCharNumber(userId + ""));
        }
    }

    /**
     * Keeps the reference rather than a copy, so later edits to the caller's list show only after
     * another notify call.
     */
    public void setData(List<String> datalist) {
        meetApplyTicketList = datalist;
        notifyDataSetChanged();
    }
}
