/*
 * Lists recharge certificate records in a RecyclerView and passes row taps to an OnClickListener
 * set from outside. Each row shows only the record's check text, colored by its check state. The
 * list is taken at construction and read directly, so it must not be null. The listener must be
 * set through setOnClickListener before any row can be tapped.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.httplib.bean.beanresponse.AgencyPicListInfo;
import com.example.commonlib.listener.OnClickListener;

import java.util.List;

/**
 * 充值证书RecyclerView适配器
 */
public class RechargeCertificateAdapter extends RecyclerView.Adapter<RechargeCertificateAdapter.RechargeHolder> {
    
    private OnClickListener onClickListener;
    
    private Context context;
    private List<AgencyPicListInfo.DataBean> list;
    
    public RechargeCertificateAdapter(Context context, List<AgencyPicListInfo.DataBean> list) {
        this.context = context;
        this.list = list;
    }
    
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    
    @Override
    public int getItemCount() {
        return list.size();
    }
    
    @Override
    public void onBindViewHolder(@NonNull RechargeCertificateAdapter.RechargeHolder holder, int position) {
        AgencyPicListInfo.DataBean dataBean = list.get(position);
        holder.tvCheckStatus.setText(dataBean.getCheck_text());
        // Check values 1 and 2 each get their own color; every other value, including 0, falls
        // through to a third color.
        if (dataBean.getCheck() == 1) {
            holder.tvCheckStatus.setTextColor(context.getResources().getColor(R.color.zhi20_v2_color_3));
        } else if (dataBean.getCheck() == 2) {
            holder.tvCheckStatus.setTextColor(context.getResources().getColor(R.color.zhi20_v2_color_z_21));
        } else {
            holder.tvCheckStatus.setTextColor(context.getResources().getColor(R.color.zhi20_v2_color_z_18));
        }
    }
    
    @NonNull
    @Override
    public RechargeCertificateAdapter.RechargeHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // View.inflate with a null parent does not apply the width and height attributes on the
        // XML root, so the row gets whatever params the RecyclerView assigns.
        return new RechargeCertificateAdapter.RechargeHolder(View.inflate(context, R.layout.rlv_item_recharege_certiticate, null));
    }
    
    class RechargeHolder extends RecyclerView.ViewHolder {
        
        TextView tvCheckStatus;
        
        public RechargeHolder(View itemView) {
            super(itemView);
            tvCheckStatus = itemView.findViewById(R.id.tv_check_status);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the adapter position at the moment of the click, together with the
                    // tapped row view.
                    onClickListener.onItemClickListener(getAdapterPosition(), itemView);
                }
            });
        }
    }
    
}
