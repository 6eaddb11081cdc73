/*
 * Binds each payment-collection account row with the holder's name, bank, account text and an
 * initial taken from the name. It also registers click targets for opening and deleting the
 * account, and hides the delete control for the default account.
 */
package com.business.zhi20.v2.view.performance.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.InvoicePaymentInfoBean;

import java.util.List;

public class PaymentCollectionListAdapter extends BaseQuickAdapter<InvoicePaymentInfoBean, BaseViewHolder> {

    public PaymentCollectionListAdapter(@Nullable List<InvoicePaymentInfoBean> data) {
        super(R.layout.item_collection_payment_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoicePaymentInfoBean item) {
        helper.setText(R.id.collection_name, item.getBank_account_name());//收款人
        helper.setText(R.id.collection_bankName, item.getBank_name());//开户银行
        helper.setText(R.id.collection_bankNumber, item.getBank_account_text());//银行账号

        if (!TextUtils.isEmpty(item.getBank_account_name())) {
            // Only the first character is used. When the name is empty, collection_title is
            // cleared.
            helper.setText(R.id.collection_title, item.getBank_account_name().substring(0, 1));//首字
        } else {
            helper.setText(R.id.collection_title, "");
        }

        // Registers both child views with the library, so their taps reach the adapter's
        // item-child-click listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.collection_into, R.id.collection_delete);
        // setGone's flag means visible: an is_default of 0 keeps delete shown, while 1 removes it
        // from the layout.
        helper.setGone(R.id.collection_delete, item.getIs_default() != 1);//默认收款账户 不显示删除
    }
}
