/*
 * Shows ticket types as rows with a title, a description and a selected or unselected icon,
 * allowing a single choice. The selection lives in each TicketTypeBean's select flag, not in the
 * adapter. Because the list handed to setData is stored by reference, its beans are changed in
 * place and the caller can read the chosen bean from them. Tapping a row clears every flag, sets
 * the tapped bean's flag and rebinds all rows so the icons match.
 */
package com.example.commonlib.dialog.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.commonlib.R;
import com.example.commonlib.httplib.bean.beanresponse.TicketTypeBean;

import java.util.List;

public class TicketTypeAdapter extends RecyclerView.Adapter<TicketTypeAdapter.TicketTypeViewHolder> {
    private List<TicketTypeBean> typeBeanList;

    @Override
    public int getItemCount() {
        return typeBeanList != null ? typeBeanList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull TicketTypeViewHolder holder, int position) {
        // Binding only happens for positions below getItemCount, which is 0 while typeBeanList is
        // null, so the list is present here; a null entry just leaves the row as it was.
        if (typeBeanList.get(position) == null) {
            return;
        }
        holder.setTicketData(typeBeanList.get(position));
    }

    @NonNull
    @Override
    public TicketTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rlv_dialog_item_ticket_type_layout, parent, false);
        return new TicketTypeViewHolder(view);
    }

    public void setData(List<TicketTypeBean> list) {
        typeBeanList = list;
        notifyDataSetChanged();
    }

    public class TicketTypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llt_ticket_type_select)
        LinearLayout llt_ticket_type_select;
        @BindView(R.id.ticket_type)
        TextView ticket_type;
        @BindView(R.id.iv_ticket_type)
        ImageView iv_ticket_type;
        @BindView(R.id.tv_ticket_type_content)
        TextView tv_ticket_type_content;
        @BindView(R.id.view_lines)
        View view_lines;


        public TicketTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setTicketData(TicketTypeBean bean) {
            // The divider is hidden for the last row only; with three types, position 2 hides it
            // and positions 0 and 1 show it.
            if (getAdapterPosition() == typeBeanList.size() - 1) {
                view_lines.setVisibility(View.GONE);
            } else {
                view_lines.setVisibility(View.VISIBLE);
            }
            ticket_type.setText(bean.getTitle());
            tv_ticket_type_content.setText(bean.getContent());
            if (bean.isSelect()) {
                iv_ticket_type.setImageResource(R.mipmap.zhi_v2_select);
            } else {
                iv_ticket_type.setImageResource(R.mipmap.zhi_v2_unselect);
            }

            llt_ticket_type_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every bean is cleared first so at most one stays selected, even if several
                    // were flagged in the data passed to setData.
                    for (int i = 0; i < typeBeanList.size(); i++) {
                        typeBeanList.get(i).setSelect(false);
                    }
                    bean.setSelect(true);
                    notifyDataSetChanged();
                }
            });
        }
    }
}
