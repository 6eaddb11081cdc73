/*
 * Binds each after-sale refund record into a list row showing the refund number, applied amount,
 * goods, joined deal ways, and a status text and icon. The status code chooses the icon and which
 * of the cancel and complaint buttons appear. Status 92 replaces the applied amount and its title
 * with the actual refunded amount. Button taps pass the record id to the RefundOrderBtnListener
 * given to the constructor.
 */
package com.business.zhi20.v2.view.refund.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.refund.coustomview.RefundOrderBtnListener;
import com.business.zhi20.v2.view.refund.coustomview.ReturnListGoodView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.RefundMyAfterOrderList;
import com.example.commonlib.httplib.bean.beanresponse.StockOrderGoodBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

import java.util.List;

public class ReturnMyAfterListAdapter extends BaseQuickAdapter<RefundMyAfterOrderList, BaseViewHolder> {
    /**
     * Receives cancel and complaint taps with the record id. The click handlers call it without a
     * null check.
     */
    RefundOrderBtnListener listener;
    public ReturnMyAfterListAdapter(@Nullable List<RefundMyAfterOrderList> data, RefundOrderBtnListener listener) {
        super(R.layout.item_list_return_my_after, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RefundMyAfterOrderList item) {

        helper.setText(R.id.orderNumber, "退款编号:" + item.getRefund_order_sn());//编号
        // These two lines set the default amount and title on every bind. Case 92 overwrites both,
        // and views are recycled, so without this reset a later row could keep "实际退款" and the
        // actual amount.
        helper.setText(R.id.refund_total_money, "¥" + item.getApply_money());//申请退款金额
        helper.setText(R.id.refund_total_title, "预计退款");
        LinearLayout linerout  = helper.getView(R.id.refund_btn_layout);
        TextView cancel =helper.getView(R.id.cancel);
        TextView complaint =helper.getView(R.id.complaint);

        TextView tv_order_status=helper.getView(R.id.tv_order_status);
        ImageView iv_order_status=helper.getView(R.id.iv_order_status);

        //商品
        LinearLayout goodLayout=helper.getView(R.id.goodLayout);
        // Rows are recycled, so the good views from the previous bind are removed first. Otherwise
        // goods from earlier items would pile up under this one.
        goodLayout.removeAllViews();
        for (StockOrderGoodBean goodBean:item.getGoods_list()){
            ReturnListGoodView goodView=new ReturnListGoodView(mContext);
            goodView.setData(goodBean);
            goodLayout.addView(goodView);
        }
        //退款支付方式
        if(item.getDeal_way()!=null&&item.getDeal_way().size()>0){
            // Each way is followed by "、" and the last one is then deleted. For example ["A","B"]
            // builds "A、B、" and becomes "A、B". This works because the separator is a single char.
            StringBuilder builder=new StringBuilder();
            for (String way:item.getDeal_way()){
                builder.append(way).append("、");
            }
            helper.setText(R.id.orderPayKind,builder.deleteCharAt(builder.length()-1).toString());
        }else{
            helper.setText(R.id.orderPayKind,"");
        }

        //隐掉 布局
        linerout.setVisibility(View.GONE);
        // Both buttons and their layout are hidden on every bind so a recycled row from a status 0
        // or 3 item does not keep its buttons. Only those two cases turn them back on.
        cancel.setVisibility(View.GONE);
        complaint.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(item.getApply_status_text())){
            tv_order_status.setText(item.getApply_status_text());
        }else{
            tv_order_status.setText("");
        }

        //1:待审核；2:待买家退货；3:待卖家确认；90：待退款；91：退款中；92：退款完成；101:售后取消；102:售后拒绝；103:售后关闭
        switch (item.getApply_status()){
            // Status 0 uses the same waiting icon as 1 and is the only state that offers cancel.
            case 0:
                iv_order_status.setImageResource(R.mipmap.zhi_v2_order_wait_deal);
                //按钮布局，只显示取消
                linerout.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.VISIBLE);
                complaint.setVisibility(View.GONE);
                break;
            case 1:/*待审核*/
                iv_order_status.setImageResource(R.mipmap.zhi_v2_order_wait_deal);
                break;
            case 2:/*待买家退货*/
                iv_order_status.setImageResource(R.mipmap.zhi_v2_order_cancel);
                break;
            case 3:/*待卖家确认*/
                iv_order_status.setImageResource(R.mipmap.zhi_v2_order_wait_deal);
                //按钮布局，只显示投诉
                linerout.setVisibility(View.VISIBLE);
                // Status 3 is the only state that offers complaint.
                cancel.setVisibility(View.GONE);
                complaint.setVisibility(View.VISIBLE);
                break;
            case 90:/*待退款*/
                iv_order_status.setImageResource(R.mipmap.zhi_v2_order_complete);
                break;
            case 91:/*退款中*/
                iv_order_status.setImageResource(R.mipmap.zhi_v2_order_wait_deal);
                break;
            case 92:/*退款完成*/
                iv_order_status.setImageResource(R.mipmap.zhi_v2_order_complete);//完成

                //【实际退款信息】
                helper.setText(R.id.refund_total_money, "¥" + PriceSubstringUtil.centToYuanGrouped(item.getLast_money()));//实际退款金额
                // The actual amount goes through PriceSubstringUtil.centToYuanGrouped, while the
                // applied amount above is printed as received.
                helper.setText(R.id.refund_total_title, "实际退款");

                break;
            case 101:/* 售后取消*/ case 102:/*售后拒绝*/ case 103:/*售后关闭*/
                iv_order_status.setImageResource(R.mipmap.zhi_v2_order_cancel);
                break;
        }

        // Handlers are set again on each bind so a recycled row captures the id of its current
        // item, not the one it showed before.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消退货
                listener.cancelRefundOrder(item.getId());
            }
        });
        complaint.setOnClickListener(new View.OnClickListener() {//投诉详情
            @Override
            public void onClick(View v) {//查看投诉
               //打开详情
                listener.openComplaintDetail(item.getId());
            }
        });

    }

}
