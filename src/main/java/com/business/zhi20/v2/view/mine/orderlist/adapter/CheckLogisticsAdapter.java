/*
 * Shows the tracking events of one shipment as a vertical timeline. setData hands over the event
 * list and the shipment's status code, then rebinds every row. onBindViewHolder passes each event
 * to the holder, which reads the adapter's list and status directly because it is an inner class.
 * The first row carries the status label and icon, and later rows show a plain marker and an upper
 * connector. The last row drops its lower connector so the line ends at the final event.
 */
package com.business.zhi20.v2.view.mine.orderlist.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.VeDate;
import com.example.commonlib.httplib.bean.beanresponse.CheckLogisticsBean;

import java.util.List;

public class CheckLogisticsAdapter extends RecyclerView.Adapter<CheckLogisticsAdapter.CheckLogisticsViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied; null until setData runs, and then getItemCount reports zero.
     */
    private List<CheckLogisticsBean.DataBeanX.DataContentBean.LastResultBean.DataBean> dataBeanList;
    /**
     * Shipment status code; only the row at adapter position 0 reads it.
     */
    private int statues;

    private LayoutInflater layoutInflater;

    public CheckLogisticsAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return dataBeanList != null ? dataBeanList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull CheckLogisticsViewHolder holder, int position) {
        // Reached only when getItemCount is above zero, so the list is non-null here.
        holder.setCheckLogisticsData(dataBeanList.get(position));
    }

    @NonNull
    @Override
    public CheckLogisticsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.rlv_item_check_logistics, parent, false);
        return new CheckLogisticsViewHolder(view);
    }

    /**
     * The status is passed together with the list because it describes the same shipment;
     * notifyDataSetChanged rebinds all visible rows with both.
     */
    public void setData(List<CheckLogisticsBean.DataBeanX.DataContentBean.LastResultBean.DataBean> dataBeanList, int statues) {
        this.dataBeanList = dataBeanList;
        this.statues = statues;
        notifyDataSetChanged();
    }

    public class CheckLogisticsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time1)
        TextView tv_time1;
        @BindView(R.id.tv_time2)
        TextView tv_time2;
        @BindView(R.id.tv_status_content)
        TextView tv_status_content;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.view_logistics_statues)
        ImageView view_logistics_statues;
        @BindView(R.id.view_logistics)
        View view_logistics;
        @BindView(R.id.view_logistics_line_1)
        View view_logistics_line_1;
        @BindView(R.id.view_logistics_line_2)
        View view_logistics_line_2;


        public CheckLogisticsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setCheckLogisticsData(CheckLogisticsBean.DataBeanX.DataContentBean.LastResultBean.DataBean dataBean) {
            // Uses the holder's current adapter position rather than the position argument of
            // onBindViewHolder; during a normal bind the two match.
            if (getAdapterPosition() == 0) {
                tv_status.setVisibility(View.VISIBLE);
                view_logistics_statues.setVisibility(View.VISIBLE);
                // Both branches set every visibility explicitly because holders are recycled: a
                // holder that first showed row 0 may later show a middle row.
                view_logistics.setVisibility(View.GONE);
                view_logistics_line_1.setVisibility(View.GONE);
                // Codes 0 to 7 each select a label and one of three icons. For example, status 3
                // gets its own label but the same logistics_4 icon as status 1. Any other value,
                // including a negative one, falls through to the last branch.
                if (statues == 0) {
                    tv_status.setText("在途中");
                    view_logistics_statues.setImageResource(R.mipmap.zhi_v2_logistics_1);
                } else if (statues == 1) {
                    tv_status.setText("已揽件");
                    view_logistics_statues.setImageResource(R.mipmap.zhi_v2_logistics_4);
                } else if (statues == 2) {
                    tv_status.setText("疑难");
                    view_logistics_statues.setImageResource(R.mipmap.zhi_v2_logistics_3);
                } else if (statues == 3) {
                    tv_status.setText("已签收");
                    view_logistics_statues.setImageResource(R.mipmap.zhi_v2_logistics_4);
                } else if (statues == 4) {
                    tv_status.setText("退签");
                    view_logistics_statues.setImageResource(R.mipmap.zhi_v2_logistics_3);
                } else if (statues == 5) {
                    tv_status.setText("同城派送中");
                    view_logistics_statues.setImageResource(R.mipmap.zhi_v2_logistics_1);
                } else if (statues == 6) {
                    tv_status.setText("退回");
                    view_logistics_statues.setImageResource(R.mipmap.zhi_v2_logistics_3);
                } else if (statues == 7) {
                    tv_status.setText("转单");
                    view_logistics_statues.setImageResource(R.mipmap.zhi_v2_logistics_3);
                } else {
                    tv_status.setText("请联系客服");
                    view_logistics_statues.setImageResource(R.mipmap.zhi_v2_logistics_3);
                }
            } else {
                tv_status.setVisibility(View.GONE);
                view_logistics_statues.setVisibility(View.GONE);
                view_logistics.setVisibility(View.VISIBLE);
                view_logistics_line_1.setVisibility(View.VISIBLE);
            }

            // With a single event, position 0 is also the last position, so that row shows the
            // status header and has no lower connector.
            if (getAdapterPosition() == dataBeanList.size() - 1) {
                view_logistics_line_2.setVisibility(View.GONE);
            } else {
                view_logistics_line_2.setVisibility(View.VISIBLE);
            }

            // The ftime string is parsed on each of these two lines and formatted with two
            // different VeDate methods, one for each time field.
            tv_time1.setText(VeDate.dateToStrLong2(VeDate.strToDateLong(dataBean.getFtime())));
            tv_time2.setText(VeDate.dateToStrLong3(VeDate.strToDateLong(dataBean.getFtime())));
            // Appending an empty string gives setText a String; a null context value shows up as
            // the text null.
            tv_status_content.setText(dataBean.getContext() + "");

        }
    }

}
