/*
 * Lists meeting-number choices as tappable boxes with one of them highlighted. The adapter keeps
 * the highlighted index in selectPosition, which every holder reads while binding and writes on a
 * click. A click records the new position, reports it to the OnItemClickListener, then rebinds all
 * rows so the old highlight is cleared and the new one is drawn. The listener is copied into each
 * holder at bind time, which is why setOnItemClickListener also triggers a rebind.
 */
package com.example.commonlib.dialog.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.commonlib.R;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.List;

public class SelectMeetNumberAdapter extends RecyclerView.Adapter<SelectMeetNumberAdapter.SelectMeetNumberViewHolder> {

    private List<Integer> meetNumberData;

    private OnItemClickListener onItemClickListener;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int selectPosition = 0;

    @Override
    public int getItemCount() {
        return meetNumberData != null ? meetNumberData.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectMeetNumberViewHolder holder, int position) {
        // A null entry leaves that row unbound; a non-null Integer is unboxed into
        // setSelectMeetTypeData.
        if (meetNumberData.get(position) == null) {
            return;
        }
        holder.mOnItemClickListener = onItemClickListener;
        holder.setSelectMeetTypeData(meetNumberData.get(position));
    }

    @NonNull
    @Override
    public SelectMeetNumberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rlv_item_meet_number_layout, parent, false);
        return new SelectMeetNumberViewHolder(view);
    }

    public void setData(List<Integer> list) {
        meetNumberData = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        notifyDataSetChanged();
    }

    public class SelectMeetNumberViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rltMeetNumber)
        RelativeLayout rltMeetNumber;
        @BindView(R.id.tvMeetNumber)
        TextView tvMeetNumber;


        private OnItemClickListener mOnItemClickListener;


        SelectMeetNumberViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Compares the shared selectPosition with this holder's current adapter position, so each
         * row's highlight comes from adapter state and not from the bound number.
         */
        public void setSelectMeetTypeData(int number) {
            tvMeetNumber.setText(""+number);
            if (selectPosition == getAdapterPosition()) {
                rltMeetNumber.setBackgroundResource(R.drawable.shape_rectangular_line_bg9);
                tvMeetNumber.setTextColor(App.INSTANCE.getResources().getColor(R.color.white));
            } else {
                rltMeetNumber.setBackgroundResource(R.drawable.shape_rectangular_line_bg4);
                tvMeetNumber.setTextColor(App.INSTANCE.getResources().getColor(R.color.text_color_1));
            }
            rltMeetNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while no listener is set, so the selection changes only
                    // when a listener is present.
                    if (mOnItemClickListener != null) {
                        selectPosition = getAdapterPosition();
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                        // A full rebind is needed because the previously highlighted row is a
                        // different holder, and it must be redrawn with the plain background.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
