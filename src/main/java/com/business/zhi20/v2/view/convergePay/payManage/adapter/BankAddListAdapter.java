/*
 * Binds each card item to the pay-style row layout, showing its bank name and logo, with the
 * select image hidden and the use-card button shown.
 */
package com.business.zhi20.v2.view.convergePay.payManage.adapter;

import android.widget.ImageView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;

public class BankAddListAdapter extends BaseQuickAdapter<PayCardItemBean, BaseViewHolder> {

    public BankAddListAdapter() {
        super(R.layout.view_pay_style_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayCardItemBean item) {
        // Registering use_card as a child click lets the adapter's item-child listener tell which
        // row's button was tapped.
        helper.addOnClickListener(R.id.use_card);
        helper.setGone(R.id.select_img,false);
        helper.setGone(R.id.use_card,true);
        ImageView bootImage = helper.getView(R.id.iv_pay_log);
        helper.setText(R.id.tv_pay, item.bank_name);
        BitmapUtil.setGlideImage(bootImage, item.bank_logo, R.mipmap.ic_common_11);
    }
}
