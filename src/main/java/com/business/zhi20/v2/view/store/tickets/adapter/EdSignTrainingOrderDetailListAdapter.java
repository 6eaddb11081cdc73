/*
 * Shows an order's detail entries as a RecyclerView list with one text row each, and a copy button
 * on some rows. setData stores the list and triggers a full rebind. Each holder then writes its
 * entry's text and decides whether the copy button shows. The constructor's Context is kept for
 * inflating rows and, cast to Activity, for copying.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.SystemUtil;
import com.example.commonlib.httplib.bean.beanresponse.EdSignTainingOrderDetailInfo;

import java.util.List;

public class EdSignTrainingOrderDetailListAdapter extends RecyclerView.Adapter<EdSignTrainingOrderDetailListAdapter.EdSignTrainingOrderDetailListViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Null until setData runs; getItemCount then reports 0, so onBindViewHolder is never reached
     * without a list.
     */
    private List<EdSignTainingOrderDetailInfo.DataBean.ExtendBean> mDatas;

    public EdSignTrainingOrderDetailListAdapter(Context context){
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }
    @NonNull
    @Override
    public EdSignTrainingOrderDetailListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.rlv_ed_item_sign_up_order_detail_list_layout,parent,false);
        return new EdSignTrainingOrderDetailListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EdSignTrainingOrderDetailListViewHolder holder, int position) {
        holder.setEdSignTrainingOrderDetailListViewData(mDatas.get(position));
    }
    @Override
    public int getItemCount() {
        return (null != mDatas) ? mDatas.size() : 0;
    }
    public class EdSignTrainingOrderDetailListViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_sign_order_detail_title)
        TextView tv_sign_order_detail_title;
        @BindView(R.id.tv_copy_order)
        TextView tv_copy_order;

        public EdSignTrainingOrderDetailListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void setEdSignTrainingOrderDetailListViewData(final EdSignTainingOrderDetailInfo.DataBean.ExtendBean bean){
            // The row text is the title and value joined by a colon, for example title "No" and
            // value "42" give "No:42".
            tv_sign_order_detail_title.setText(bean.getTitle()+":"+bean.getValue());
            // The button is hidden first because holders are recycled. Without this, a holder that
            // last showed a type 1 entry would keep its button for an entry of another type.
            tv_copy_order.setVisibility(View.GONE);
            if(bean.getType()==1){
                tv_copy_order.setVisibility(View.VISIBLE);
                tv_copy_order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the value of the entry captured at bind time; every type 1 bind
                        // installs a new listener.
                        SystemUtil.CopyText((Activity) context,bean.getValue());
                    }
                });
            }
        }
    }
    public void setData(List<EdSignTainingOrderDetailInfo.DataBean.ExtendBean> mData){
        this.mDatas = mData;
        notifyDataSetChanged();
    }
}
