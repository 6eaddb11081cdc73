/*
 * Shows uploaded pictures as rows, followed by one extra slot for adding a picture. getItemCount
 * reports one more row than the list holds, and the holder decides per position whether to draw a
 * picture with a delete icon or the add slot. Taps on a row's container go to the listener set by
 * setOnItemClickListener, which is handed to each holder at bind time. Taps on the delete icon
 * remove that picture from the shared list and redraw.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.LoadImgBean;
import com.example.commonlib.listener.OnItemClickListener;
import com.elvato.commercialcollege.App;

import java.util.List;

public class MeetingDeclarationPicAdapter extends RecyclerView.Adapter<MeetingDeclarationPicAdapter.MeetingDeclarationPicViewHoler> {

    private OnItemClickListener onItemClickListener;
    private List<LoadImgBean> mData;

    @Override
    public int getItemCount() {
        // Example: with three pictures this returns 4, and position 3 is the add slot. With no
        // list it returns 1, which is just the add slot.
        if (mData != null)
            return mData.size() + 1;
        else
            return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull MeetingDeclarationPicViewHoler holder, int position) {
        // Copied on each bind, so a holder picks up a listener that was set after the holder was
        // created.
        holder.mOnItemClickListener = onItemClickListener;
        holder.setMeetingDeclarationPicData(position);
    }

    @NonNull
    @Override
    public MeetingDeclarationPicViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rlv_item_meeting_declaration_pic_layout, parent, false);
        return new MeetingDeclarationPicViewHoler(view);
    }

    public class MeetingDeclarationPicViewHoler extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.lltMeetPic)
        RelativeLayout lltMeetPic;
        @BindView(R.id.ivMeetPic)
        ImageView ivMeetPic;
        @BindView(R.id.ivDeleteMeetpic)
        ImageView ivDeleteMeetpic;
        public OnItemClickListener mOnItemClickListener;

        public MeetingDeclarationPicViewHoler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The container view reports taps to this holder's onClick, which forwards the adapter
            // position.
            itemView.findViewById(R.id.lltMeetPic).setOnClickListener(this);
        }

        public void setMeetingDeclarationPicData(int pos) {
            // A row is the add slot when the list is null or empty, or when its adapter position
            // equals the list size, which makes it the last row.
            if (mData == null || mData.size() == 0 || getAdapterPosition() == mData.size()) {
                ivDeleteMeetpic.setVisibility(View.GONE);
                // Once the list holds five or more pictures, the add slot shows no icon; with five
                // pictures, position 5 appears blank.
                if (mData != null && mData.size() > 4) {
                    ivMeetPic.setVisibility(View.GONE);
                } else {
                    ivMeetPic.setVisibility(View.VISIBLE);
                    // Clears the border background that a recycled picture row may still carry.
                    lltMeetPic.setBackground(null);
                }
                ivMeetPic.setImageResource(R.mipmap.zhi_v2_meet_load_pic_iv);
            } else {
                ivDeleteMeetpic.setVisibility(View.VISIBLE);
                ivMeetPic.setVisibility(View.VISIBLE);
                lltMeetPic.setBackgroundResource(R.drawable.shape_rectangular_line_bg4);
                // The corner radius is 5dp, converted to pixels with the application instance as
                // context.
                BitmapUtil.setFilletBitmap(ivMeetPic, itemView.getContext(), mData.get(pos).getImgUrl(), Util.dip2px(App.instance, 5), R.color.transparent);
            }
            ivDeleteMeetpic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so the removal targets the row's current position.
                    // NO_POSITION means the holder has no current adapter position.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Removes from the list passed to setData, so the caller's list shrinks too.
                    // notifyDataSetChanged then rebinds every row, which moves the add slot up by
                    // one.
                    mData.remove(position);
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public void onClick(View view) {
            // The position can be the add slot, which equals the list size, so the listener has to
            // handle that value.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(getAdapterPosition());
        }
    }

    /**
     * Stores the reference, so deletions edit the caller's list; null shows only the add slot.
     */
    public void setData(List<LoadImgBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
