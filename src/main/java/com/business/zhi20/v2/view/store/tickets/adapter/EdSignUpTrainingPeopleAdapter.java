/*
 * Lists training participants as a RecyclerView of circular avatars. setData swaps in the people
 * list and triggers a full rebind. Each row is inflated from one layout, and its holder loads the
 * person's headimg into ivUserHeading through BitmapUtil, passing the default avatar resource. No
 * Context is kept, because the inflater comes from the parent view on each create.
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
import com.example.commonlib.httplib.bean.beanresponse.EdSignTrainingDetailInfo;

import java.util.List;

public class EdSignUpTrainingPeopleAdapter extends RecyclerView.Adapter<EdSignUpTrainingPeopleAdapter.EdSignUpTrainingPeopleViewHolder> {

    /**
     * Null until setData runs; getItemCount then returns 0, so no row is bound.
     */
    private List<EdSignTrainingDetailInfo.DataBean.ExtendBean.PeopleListBean> mData;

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

        public void setData(EdSignTrainingDetailInfo.DataBean.ExtendBean.PeopleListBean peopleListBean) {
            BitmapUtil.setCircularImage(ivUserHeading, peopleListBean.getHeadimg(), R.mipmap.icon_default_avatar, false);
        }
    }

    public void setData(List<EdSignTrainingDetailInfo.DataBean.ExtendBean.PeopleListBean> mData) {
        this.mData = mData;
        // Every row is rebound, since no finer change notice is sent.
        notifyDataSetChanged();
    }
}
