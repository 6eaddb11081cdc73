/*
 * Fills one row per transfer recipient in a BaseQuickAdapter list. Each row shows a numbered
 * title, user id, ticket count, phone, receive status, payment, receipt time and appoint count,
 * with "-" in place of any empty text. Clicks on the cancel control are registered as child
 * clicks, so the screen handles them through the adapter's child-click listener.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.EdSignDetailReceiveBean;

import java.util.List;

public class EdSignDetailAssigneeAdapter extends BaseQuickAdapter<EdSignDetailReceiveBean, BaseViewHolder> {

    public EdSignDetailAssigneeAdapter(@Nullable List<EdSignDetailReceiveBean> data) {
        super(R.layout.item_ed_sign_detail_assignee, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EdSignDetailReceiveBean item) {
        // Numbering starts at 1: the row at adapter position 0 gets the suffix 1.
        helper.setText(R.id.assignee_title,"受让人"+(helper.getAdapterPosition()+1));
        helper.addOnClickListener(R.id.assignee_cancel);

        // The cancel control is hidden for status 0 and 1 and shown for every other status,
        // including 2 and 3.
        if(item.getStatus() == 0 || item.getStatus() == 1){
            helper.setGone(R.id.assignee_cancel,true);
        }else {
            helper.setGone(R.id.assignee_cancel,false);
        }
        TextView tv = helper.getView(R.id.assignee_receive);

        helper.setText(R.id.assignee_id,item.getUser_id());
        if(!TextUtils.isEmpty(item.getTicket_num())){
            helper.setText(R.id.assignee_num,item.getTicket_num());
        }else {
            helper.setText(R.id.assignee_num,"-");
        }
        if(TextUtils.isEmpty(item.getPhone())){
            helper.setText(R.id.assignee_phone,"-");
        }else {
            helper.setText(R.id.assignee_phone,item.getPhone());
        }

        // A status outside 0 to 3 leaves tv with whatever text and color it had from an earlier
        // bind of this recycled view.
        switch (item.getStatus()){
            case 0:
                tv.setText("待接收");
                tv.setTextColor(Color.parseColor("#FE8739"));
                break;
            case 1:
                tv.setText("部分已接收");
                tv.setTextColor(Color.parseColor("#45C621"));
                break;
            case 2:
                tv.setText("已接收");
                tv.setTextColor(Color.parseColor("#45C621"));
                break;
            case 3:
                tv.setText("已取消");
                tv.setTextColor(Color.parseColor("#7B7F93"));
                break;
        }
        // Only pay_status 2 shows the paid label; every other value, including 0, shows "-".
        if(item.getPay_status() != 2){
            helper.setText(R.id.assignee_pay,"-");
        }else {
            helper.setText(R.id.assignee_pay,"已支付");
        }

        if(TextUtils.isEmpty(item.getReceipt_time())){
            helper.setText(R.id.assignee_receive_time,"-");
        }else {
            helper.setText(R.id.assignee_receive_time,item.getReceipt_time());
        }

        if(TextUtils.isEmpty(item.getAppoint_num())){
            helper.setText(R.id.assignee_receive_number,"-");
        }else {
            helper.setText(R.id.assignee_receive_number,item.getAppoint_num());
        }
    }
}
