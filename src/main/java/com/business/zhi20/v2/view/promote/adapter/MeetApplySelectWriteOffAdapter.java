/*
 * Shows a list of write-off tickets as rows, where at most one row can be marked selected. setData
 * swaps in a caller's list and redraws. onBindViewHolder fills each row from its bean, or blanks
 * the row when the entry is null. Tapping a row clears the select flag on every non-null bean in
 * the shared list, sets it on the tapped one and redraws the whole list. The flag therefore lives
 * in the beans themselves, and the caller's list sees the change.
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

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.CheckWriteOffTicketBean;
import com.gcssloop.widget.RCRelativeLayout;

import java.util.List;

public class MeetApplySelectWriteOffAdapter extends RecyclerView.Adapter<MeetApplySelectWriteOffAdapter.MeetApplySelectWriteOffViewHolder> {

    /**
     * Holds the list passed to setData, not a copy. It is null until setData is called, and
     * getItemCount treats that as an empty list.
     */
    private List<CheckWriteOffTicketBean.DataBean.WriteOffListBean> mData;

    @Override
    public int getItemCount() {
        if (mData != null)
            return mData.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MeetApplySelectWriteOffViewHolder holder, int position) {
        // Null entries show as a blank row that cannot be selected.
        if (mData.get(position) == null) {
            // Clears any image request or picture left on this recycled row before it is shown
            // blank.
            Glide.with(holder.itemView.getContext()).clear(holder.ivMeetPic);
            holder.tvMeetTile.setText("");
            holder.tvMeetContent.setText("");
            holder.tvMeetTime.setText("");
            holder.ivMeetSelect.setVisibility(View.GONE);
            // Removing the listener stops a recycled row from still selecting the bean it showed
            // before.
            holder.lltSelectMeet.setOnClickListener(null);
            return;
        }
        holder.setData(mData.get(position));
    }

    @NonNull
    @Override
    public MeetApplySelectWriteOffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rlv_item_meet_apply_select_write_off_layout, parent, false);
        return new MeetApplySelectWriteOffViewHolder(view);
    }

    public class MeetApplySelectWriteOffViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lltSelectMeet)
        RCRelativeLayout lltSelectMeet;
        @BindView(R.id.ivMeetPic)
        ImageView ivMeetPic;
        @BindView(R.id.tvMeetTile)
        TextView tvMeetTile;
        @BindView(R.id.tvMeetContent)
        TextView tvMeetContent;
        @BindView(R.id.tvMeetTime)
        TextView tvMeetTime;
        @BindView(R.id.ivMeetSelect)
        ImageView ivMeetSelect;

        public MeetApplySelectWriteOffViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(CheckWriteOffTicketBean.DataBean.WriteOffListBean bean) {
            BitmapUtil.setGlideImage(ivMeetPic, bean.getImg(), R.color.transparent);
            // Concatenating with an empty string shows a null field as the text "null".
            tvMeetTile.setText(bean.getType_text() + "");
            tvMeetContent.setText(bean.getTitle() + "");
            tvMeetTime.setText(bean.getCourse_start_date() + "");
            // The check mark follows the bean's flag, so it has to be rebound after each selection
            // change.
            ivMeetSelect.setVisibility(bean.isSelect() ? View.VISIBLE : View.GONE);
            lltSelectMeet.setOnClickListener(view -> {
                // Example: with beans A, B and C and A selected, tapping C sets A and B to false
                // and C to true. notifyDataSetChanged then rebinds all three rows, so only C shows
                // the mark. Null entries are skipped because they carry no flag.
                for (int x = 0; x < mData.size(); x++) {
                    if (mData.get(x) != null) {
                        mData.get(x).setSelect(false);
                    }
                }
                // getAdapterPosition is read at click time, so the bean chosen matches the row's
                // current position even if the row was bound at another one.
                mData.get(getAdapterPosition()).setSelect(true);
                MeetApplySelectWriteOffAdapter.this.notifyDataSetChanged();
            });
        }
    }

    /**
     * Replaces the list reference and rebinds every row; passing null leaves the list empty.
     */
    public void setData(List<CheckWriteOffTicketBean.DataBean.WriteOffListBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

}
