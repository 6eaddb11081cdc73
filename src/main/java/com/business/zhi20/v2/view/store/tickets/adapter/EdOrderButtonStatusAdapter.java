/*
 * Shows a row of order action buttons in a RecyclerView, one per button-type string. A caller
 * hands in the list through one of two setData overloads, and each bound holder maps its string to
 * a label and a style, or hides the button for an unknown type. On tap, the holder calls a
 * registered OrderDetailButtonListCallBack if one is set. Otherwise it posts a
 * TicketButtonStatusEvent on the default EventBus carrying the tapped type and the stored
 * eventType. The holder is an inner class, so it reads the adapter's context, list and callback
 * directly.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.example.commonlib.dialog.LoadingDialog;
import com.example.commonlib.eventbus.TicketButtonStatusEvent;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EdOrderButtonStatusAdapter extends RecyclerView.Adapter<EdOrderButtonStatusAdapter.OrderDetailButtonListViewHolder> {
    private LayoutInflater layoutInflater;
    private List<String> buttonList;
    private Context context;
    private int   statusCode;
    /**
     * Sent with every posted TicketButtonStatusEvent. Only the four-argument setData sets it, so
     * it stays 0 if only the three-argument overload has been called.
     */
    private int   eventType;
    private LoadingDialog loadingDialog;
    private String        order_id;
    private String        money;

    public EdOrderButtonStatusAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public EdOrderButtonStatusAdapter(Context context, LoadingDialog loadingDialog) {
        this.context = context;
        this.loadingDialog = loadingDialog;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Looks up the type string at position and posts it together with eventType. The position must
     * index buttonList.
     */
    public void buttonRequest(int position) {
        EventBus.getDefault().post(new TicketButtonStatusEvent(buttonList.get(position), eventType));
    }

    @Override
    public int getItemCount() {
        // The list is null until setData is called, so the adapter reports no rows before then.
        if (buttonList != null) {
            return buttonList.size();
        } else {
            return 0;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailButtonListViewHolder orderDetailButtonListViewHolder, int i) {
        orderDetailButtonListViewHolder.setOrderDetailButtonList(buttonList.get(i));
    }

    @NonNull
    @Override
    public OrderDetailButtonListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.rlv_order_detail_bootom_button_layout, viewGroup, false);
        return new OrderDetailButtonListViewHolder(view);
    }

    public void setData(List<String> buttonList, String order_id, int statusCode, int eventType) {
        // Holds the caller's list by reference, so later edits by the caller appear only after
        // another notify.
        this.buttonList = buttonList;
        this.order_id = order_id;
        this.statusCode = statusCode;
        this.eventType = eventType;
        notifyDataSetChanged();
    }

    public void setData(List<String> buttonList, String order_id, String money) {
        //按钮按倒序显示
        Collections.reverse(buttonList);
        this.buttonList = buttonList;
        this.order_id = order_id;
        this.money = money;
        notifyDataSetChanged();
    }

    /**
     * 用于订单详情的按钮的显示和点击
     */
    public class OrderDetailButtonListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_order_button_status)
        TextView btn_order_button_status;

        public OrderDetailButtonListViewHolder(View itemView) {
            super(itemView);
            // Binds btn_order_button_status and the OnClick handler through the holder's view
            // binding.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.btn_order_button_status})
        public void OnClick(View view) {
            switch (view.getId()) {
                case R.id.btn_order_button_status:
                    // A registered callback takes over completely: it gets neither the position
                    // nor the type, and no event is posted.
                    if (orderDetailButtonListCallBack != null) {
                        orderDetailButtonListCallBack.getItemList();
                    } else {
                        // getAdapterPosition gives the row's current place in the adapter, which
                        // buttonRequest uses to look up the tapped type.
                        buttonRequest(getAdapterPosition());
                    }  //门票互换、定向转让、取消、删除、去支付
                    break;
            }
        }

        public void setOrderDetailButtonList(String buttonType) {
            // Visibility is reset first because holders are recycled. Without it, a button hidden
            // by the default branch would stay hidden when the holder is rebound to a known type.
            btn_order_button_status.setVisibility(View.VISIBLE);
            // A switch on a null String throws NullPointerException, so the list must not contain
            // null entries.
            switch (buttonType) {
                case "cancel":
                    btn_order_button_status.setText(context.getResources().getString(R.string.zhi20_v2_name_250));
                    btn_order_button_status.setBackgroundResource(R.drawable.shape_rectangular_line_bg3);
                    btn_order_button_status.setTextColor(context.getResources().getColor(R.color.zhi20_v2_color_3));
                    break;
                case "pay":
                    btn_order_button_status.setText(context.getResources().getString(R.string.zhi20_v2_name_251));
                    btn_order_button_status.setBackgroundResource(R.drawable.shape_gradient_bg_2);
                    btn_order_button_status.setTextColor(context.getResources().getColor(R.color.white));
                    break;
                case "is_share_button":
                    btn_order_button_status.setText(context.getResources().getString(R.string.zhi20_v2_name_410));
                    btn_order_button_status.setBackgroundResource(R.drawable.shape_gradient_bg_2);
                    btn_order_button_status.setTextColor(context.getResources().getColor(R.color.white));
                    break;
                case "del":
                    btn_order_button_status.setText(context.getResources().getString(R.string.zhi20_v2_name_253));
                    btn_order_button_status.setBackgroundResource(R.drawable.shape_rectangular_line_bg3);
                    btn_order_button_status.setTextColor(context.getResources().getColor(R.color.zhi20_v2_color_3));
                    break;
                case "is_exchange_button":
                    // Unlike the other cases, these two labels are fixed text rather than string
                    // resources.
                    btn_order_button_status.setText("门票互换");
                    btn_order_button_status.setBackgroundResource(R.drawable.shape_rectangular_line_bg3);
                    btn_order_button_status.setTextColor(context.getResources().getColor(R.color.zhi20_v2_color_3));
                    break;
                case "is_appoint_transfer":
                    btn_order_button_status.setText("定向转让");
                    btn_order_button_status.setBackgroundResource(R.drawable.shape_rectangular_line_bg3);
                    btn_order_button_status.setTextColor(context.getResources().getColor(R.color.zhi20_v2_color_3));
                    break;
                default:
                    // Unknown types keep their slot in the list, but their button collapses and
                    // takes no space.
                    btn_order_button_status.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public interface OrderDetailButtonListCallBack {
        void getItemList();
    }

    /**
     * Null by default, which selects the EventBus path on click.
     */
    private OrderDetailButtonListCallBack orderDetailButtonListCallBack;

    public void setOrderDetailButtonListCallBack(OrderDetailButtonListCallBack orderDetailButtonListCallBack) {
        this.orderDetailButtonListCallBack = orderDetailButtonListCallBack;
    }
}
