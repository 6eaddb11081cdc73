/*
 * Lists meeting types from the configuration data as tappable rows showing each type's value, and
 * reports taps by adapter position to an OnItemClickListener. Unlike the meet-number adapter, it
 * keeps no selection state, so what a tap means is left to the listener. The listener is copied
 * into each holder on bind, so setOnItemClickListener rebinds all rows to pass the new listener to
 * holders that are already bound.
 */
package com.example.commonlib.dialog.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.commonlib.R;
import com.example.commonlib.httplib.bean.beanresponse.MeetConfigurationDataBean;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.List;

public class SelectMeetTypeAdapter extends RecyclerView.Adapter<SelectMeetTypeAdapter.SelectMeetTypeViewHolder> {

    private List<MeetConfigurationDataBean.DataBean.TypeListBean> meetTypeData;

    private OnItemClickListener onItemClickListener;

    @Override
    public int getItemCount() {
        return meetTypeData != null ? meetTypeData.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectMeetTypeViewHolder holder, int position) {
        // A null entry is skipped, leaving the holder with whatever text and listener it last had.
        if (meetTypeData.get(position) == null) {
            return;
        }
        holder.mOnItemClickListener = onItemClickListener;
        holder.setSelectMeetTypeData(meetTypeData.get(position));
    }

    @NonNull
    @Override
    public SelectMeetTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rlv_item_meet_type_layout, parent, false);
        return new SelectMeetTypeViewHolder(view);
    }

    public void setData(List<MeetConfigurationDataBean.DataBean.TypeListBean> list) {
        meetTypeData = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Without this rebind, holders already on screen would keep the old listener until they
        // are scrolled away and bound again.
        this.onItemClickListener = onItemClickListener;
        notifyDataSetChanged();
    }

    public class SelectMeetTypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lltMeetType)
        LinearLayout lltMeetType;
        @BindView(R.id.tvMeetType)
        TextView tvMeetType;
        @BindView(R.id.viewLine)
        View viewLine;


        private OnItemClickListener mOnItemClickListener;


        SelectMeetTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setSelectMeetTypeData(MeetConfigurationDataBean.DataBean.TypeListBean bean) {
            // Concatenating with an empty string converts getValue() to a String for setText.
            tvMeetType.setText("" + bean.getValue());
            lltMeetType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so the reported index is the row's
                    // position at that moment, not when it was bound.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
