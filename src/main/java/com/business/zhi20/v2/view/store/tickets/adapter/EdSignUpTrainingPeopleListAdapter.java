/*
 * Shows the same avatar list as the training people adapter, but takes TicketPeopleBean.DataBean
 * entries. setData stores the list and rebinds everything. onCreateViewHolder inflates the shared
 * people row layout from the parent's context. Each holder shows its entry's headimg as a circular
 * image through BitmapUtil.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.TicketPeopleBean;

import java.util.List;

public class EdSignUpTrainingPeopleListAdapter extends RecyclerView.Adapter<EdSignUpTrainingPeopleListAdapter.EdSignUpTrainingPeopleViewHolder> {

    /**
     * Null before the first setData call, which getItemCount treats as an empty list.
     */
    private List<TicketPeopleBean.DataBean> mData;

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull EdSignUpTrainingPeopleViewHolder holder, int position) {
        holder.setData(mData.get(position));
    }

    @NonNull
    @Override
    public EdSignUpTrainingPeopleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rlv_item_ed_sign_up_training_people_layout, parent, false);
        return new EdSignUpTrainingPeopleViewHolder(view);
    }

    public class EdSignUpTrainingPeopleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivUserHeading)
        ImageView ivUserHeading;

        public EdSignUpTrainingPeopleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(TicketPeopleBean.DataBean peopleListBean) {
            // The bean's headimg is the only per-row input; the default avatar resource and false
            // are the same for every row.
            BitmapUtil.setCircularImage(ivUserHeading, peopleListBean.getHeadimg(), R.mipmap.icon_default_avatar, false);
        }
    }

    public void setData(List<TicketPeopleBean.DataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }
}
