/*
 * Shows a RecyclerView list of sub-bank names and reports a tapped row's adapter position to an
 * OnItemClickListener. The list starts empty and is replaced by setData. The listener is copied
 * into holders at bind time, so one set after binding reaches a row only on its next bind.
 */
package com.business.zhi20.v2.view.mine.Infocollection.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.httplib.bean.beanresponse.InfoSubBankListBean;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class InfoSubBankListAdapter extends RecyclerView.Adapter<InfoSubBankListAdapter.InfoSubBankListViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Starts as an empty list, so the count is 0 before setData; a later setData(null) is also
     * covered by getItemCount.
     */
    private List<InfoSubBankListBean.ListBean> subBankList= new ArrayList<>();

    //    点击事件 需要重写接口
    private OnItemClickListener onItemClickListener;

    public InfoSubBankListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        if (subBankList != null) {
            return subBankList.size();
        }
        return 0;
    }

    /**
     * The listener is copied on every bind because holders are recycled between rows.
     */
    @Override
    public void onBindViewHolder(InfoSubBankListViewHolder holder, int position) {
//        点击的时候 接口
        holder.mOnItemClickListener = onItemClickListener;
//        数据刷新
        holder.setData(subBankList.get(position));
    }

    @Override
    public InfoSubBankListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.info_rlv_item_sun_bank_list_layout, parent, false);
        return new InfoSubBankListViewHolder(view);
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setData(List<InfoSubBankListBean.ListBean> data) {
        this.subBankList = data;
        notifyDataSetChanged();
    }

    //    设置点击事件
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class InfoSubBankListViewHolder extends RecyclerView.ViewHolder {
        //        定义UI空间
        private TextView tvSubBankName;
        private OnItemClickListener mOnItemClickListener;

        public InfoSubBankListViewHolder(View itemView) {
            super(itemView);
            tvSubBankName = itemView.findViewById(R.id.tv_sub_bank_name);
        }


        public void setData(InfoSubBankListBean.ListBean data) {

            // Concatenating "" turns a null name into the text "null" instead of throwing.
            tvSubBankName.setText(data.getSub_bank_name()+"");

            // The click listener sits on the name text view and is replaced on each bind.
            tvSubBankName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
//                    点击事件
                    if (mOnItemClickListener != null) {
                        // The position is read at tap time; RecyclerView can return NO_POSITION
                        // (-1) while the layout is changing.
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
