/*
 * Shows a list of picture URLs as image rows, one item per URL. setData replaces the list and
 * redraws every row. Each bound row loads its URL into a PhotoView, and a tap opens
 * PhotoViewActivity with the whole list and the tapped row's position, so the viewer can start on
 * that picture.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.activity.PhotoViewActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.widget.custom.PhotoView;

import java.io.Serializable;
import java.util.List;

public class MeetApplyBannerAdapter extends RecyclerView.Adapter<MeetApplyBannerAdapter.MeetApplyBannerViewHolder> {
    private List<String> meetApplyPicList;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never reads the list before setData has
        // supplied one.
        return meetApplyPicList != null ? meetApplyPicList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MeetApplyBannerViewHolder holder, int position) {
        holder.setMeetApplyTicketWriterData(meetApplyPicList.get(position));
    }

    @NonNull
    @Override
    public MeetApplyBannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rlv_item_meet_apply_pic_layout, parent, false);
        return new MeetApplyBannerViewHolder(view);
    }

    public class MeetApplyBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lltPicImg)
        LinearLayout lltPicImg;

        public MeetApplyBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.photoView)
        PhotoView ivMeetPic;

        @SuppressLint("CheckResult")
        public void setMeetApplyTicketWriterData(String data) {
            BitmapUtil.setGlideImage(itemView.getContext(), ivMeetPic, data);

            // Returning false leaves the touch unconsumed, so the view's own handling still runs
            // and the click listener below still fires.
            ivMeetPic.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return false;
                }
            });

            // Listeners are set again on every bind, so a recycled holder replaces the previous
            // row's handler instead of keeping it.
            ivMeetPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The list passed to setData must be Serializable, for example an ArrayList,
                    // or this cast fails at click time. The position is read when the row is
                    // tapped, so it follows the row if items moved after binding.
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), PhotoViewActivity.class).putExtra("dataBean", (Serializable) meetApplyPicList).putExtra("currentPosition", getAdapterPosition()));
                }
            });
        }
    }

    public void setData(List<String> data) {
        this.meetApplyPicList = data;
        notifyDataSetChanged();
    }
}
