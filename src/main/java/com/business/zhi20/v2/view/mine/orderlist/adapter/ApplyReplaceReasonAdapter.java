/*
 * Lists replacement reasons as single-choice rows, each showing its text and a selected or
 * unselected icon. The selection is stored in the reason beans of the list given to setData, so
 * the caller reads the choice from that same list. A row click clears every bean's flag, sets the
 * clicked one and redraws all rows, which keeps the icons in step with the beans.
 */
package com.business.zhi20.v2.view.mine.orderlist.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.example.commonlib.httplib.bean.beanresponse.ApplyReplaceReasonBean;

import java.util.List;

public class ApplyReplaceReasonAdapter extends RecyclerView.Adapter<ApplyReplaceReasonAdapter.ApplyReplaceReasonVieHolder> {
    /**
     * The caller's list, held by reference and not copied. A null list gives zero rows.
     */
    private List<ApplyReplaceReasonBean.DataBean.ReasonTextBean> mData;

    public void setData(List<ApplyReplaceReasonBean.DataBean.ReasonTextBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ApplyReplaceReasonVieHolder applyReplaceReasonVieHolder, int i) {
        // For a null entry this bind returns before setData, so nothing is written to that row's
        // views.
        if (mData.get(i) == null) {
            return;
        }
        applyReplaceReasonVieHolder.setData(mData.get(i));
    }

    @NonNull
    @Override
    public ApplyReplaceReasonVieHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rlv_item_apply_replace_reason_layout, viewGroup, false);
        return new ApplyReplaceReasonVieHolder(inflate);
    }

    public class ApplyReplaceReasonVieHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlt_apply_replace_reason)
        RelativeLayout rlt_apply_replace_reason;
        @BindView(R.id.tv_reason_title)
        TextView tv_reason_title;
        @BindView(R.id.iv_select_reason)
        ImageView iv_select_reason;
        @BindView(R.id.view_line)
        View view_line;


        public ApplyReplaceReasonVieHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void setData(ApplyReplaceReasonBean.DataBean.ReasonTextBean reasonTextBean) {
            tv_reason_title.setText(reasonTextBean.getValue());
            // The divider is hidden only on the last row. With 3 reasons, position 2 hides it and
            // positions 0 and 1 show it.
            view_line.setVisibility(getAdapterPosition() == (mData.size() - 1) ? View.GONE : View.VISIBLE);
            iv_select_reason.setImageResource(reasonTextBean.isSelect() ? R.mipmap.zhi_v2_select : R.mipmap.zhi_v2_unselect);
            rlt_apply_replace_reason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION means the row is no longer in the adapter, so the click is
                    // ignored. A null bean at that position is ignored too.
                    if (position == RecyclerView.NO_POSITION || mData.get(position) == null) {
                        return;
                    }
                    // single choice: clear all, then select the clicked reason
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i) != null) {
                            mData.get(i).setSelect(false);
                        }
                    }
                    mData.get(position).setSelect(true);
                    // A full refresh is needed because the previously selected row, wherever it is
                    // in the list, must switch back to the unselected icon.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
