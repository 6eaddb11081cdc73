/*
 * Fills each invoice-application row from an ApplyInvoiceListBean: serial number, request time,
 * amount with a yuan sign, status text and a status icon chosen from the numeric audit status.
 */
package com.business.zhi20.v2.view.performance.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.ApplyInvoiceListBean;

import java.util.List;

public class ApplyInvoiceListAdapter extends BaseQuickAdapter<ApplyInvoiceListBean, BaseViewHolder> {

    public ApplyInvoiceListAdapter(@Nullable List<ApplyInvoiceListBean> data) {
        super(R.layout.item_apply_invoice_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyInvoiceListBean item) {
        helper.setText(R.id.apply_serialNumber, item.getOrder_sn());//开票流水号
        helper.setText(R.id.apply_time, item.getCreated_at_text());//申请开票时间
        // The amount is appended to the sign as the bean returns it, so any decimal formatting
        // comes from the bean unchanged.
        helper.setText(R.id.apply_money, "¥ " + item.getApply_money());//开票金额
        final ImageView imageView = helper.getView(R.id.apply_status_img);
        TextView applyStatus = helper.getView(R.id.apply_status);
        applyStatus.setText(item.getAudit_status_text());//发票状态
        // Codes 0 and 2 share the waiting icon and 4 gets the refund icon. Any other value falls
        // to the completed icon, so for example 1 or 3 both show completed.
        switch (item.getAudit_status()) {
            case 0:
            case 2:
                imageView.setImageResource(R.mipmap.zhi_v2_order_wait_deal);
                break;
            case 4:
                imageView.setImageResource(R.mipmap.invoice_icon_refund);
                break;
            default:
                imageView.setImageResource(R.mipmap.zhi_v2_order_complete);
                break;
        }
    }
}
