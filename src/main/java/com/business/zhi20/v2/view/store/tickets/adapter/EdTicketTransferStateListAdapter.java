/*
 * Lists the codes of a ticket transfer, showing each code's text and one status icon that every
 * row shares. setData supplies the list and the status code together and redraws the list.
 * setOnItemClickListener supplies the callback, which onBindViewHolder copies into each holder.
 * Tapping a row's code area reports that row's current adapter position to the callback.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.EdTicketTransferStateListInfo;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.List;

//转赠状态
public class EdTicketTransferStateListAdapter
        extends RecyclerView.Adapter<EdTicketTransferStateListAdapter.EdTicketTransferStateListViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<EdTicketTransferStateListInfo.DataBean.TicketListBean> transferStateList;
    private OnItemClickListener onItemClickListener;
    /**
     * One status for the whole list; it selects the icon drawn in every row.
     */
    private int status_code;

    public EdTicketTransferStateListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return transferStateList != null ? transferStateList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final EdTicketTransferStateListViewHolder holder, final int position) {
        // Copied at bind time, so a listener set later reaches a row only when that row is
        // rebound.
        holder.mOnItemClickListener = onItemClickListener;
        // The list is non-null here, because getItemCount reports zero without it.
        holder.setEdTicketTransferStateListData(transferStateList.get(position));
    }

    @Override
    public EdTicketTransferStateListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.rlv_item_ticket_transfer_state_layout, parent, false);
        return new EdTicketTransferStateListViewHolder(view);
    }

    /**
     * The list is stored as given, not copied, and status_code is read during binding.
     */
    public void setData(List<EdTicketTransferStateListInfo.DataBean.TicketListBean> transferStateList, int status_code) {
        this.transferStateList = transferStateList;
        this.status_code = status_code;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public class EdTicketTransferStateListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_code)
        ImageView imgCode;

        @BindView(R.id.rly_img_code)
        RelativeLayout rltCode;
        @BindView(R.id.tc_code_statues)
        TextView tvCodeName;

        private OnItemClickListener mOnItemClickListener;

        public EdTicketTransferStateListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setEdTicketTransferStateListData
                (final EdTicketTransferStateListInfo.DataBean.TicketListBean ticketListBean) {
            // A row without a code shows its 1-based position, formatted by
            // Util.setInfoIdCharNumber; for example, the third row passes "3".
            if (TextUtils.isEmpty(ticketListBean.getCode())) {
                String adapterPosition = getAdapterPosition() + 1 + "";
                tvCodeName.setText(Util.setInfoIdCharNumber("" + adapterPosition));
            } else
                tvCodeName.setText(ticketListBean.getCode() + "");
            // The position is read when the row is tapped, not when it is bound. With no listener
            // set, the tap does nothing.
            rltCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });

            // Codes 0 to 5 each pick an icon; any other value leaves the image from the row's
            // previous bind.
            if (status_code == 0) {
                imgCode.setImageResource(R.mipmap.dont_use_code);

            } else if (status_code == 1) {
                imgCode.setImageResource(R.mipmap.use_code);
            } else if (status_code == 2) {
                imgCode.setImageResource(R.mipmap.transfer_code);
            } else if (status_code == 3) {
                imgCode.setImageResource(R.mipmap.is_transfer_code);
            } else if (status_code == 4) {
                imgCode.setImageResource(R.mipmap.is_swap_run_code);
            } else if (status_code == 5) {
                imgCode.setImageResource(R.mipmap.is_swap_code);
            }

        }
    }
}
