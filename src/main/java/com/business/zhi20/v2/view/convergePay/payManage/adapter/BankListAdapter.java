/*
 * Binds each card to a bank-list row: a shortened name with its card type, the bank logo, and the
 * card number after a masked prefix.
 */
package com.business.zhi20.v2.view.convergePay.payManage.adapter;

import android.widget.ImageView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;

public class BankListAdapter extends BaseQuickAdapter<PayCardItemBean, BaseViewHolder> {

    public BankListAdapter() {
        super(R.layout.item_bank_list_layout);
    }

    /**
     * 0 不显示类型，2 信用卡，其余为储蓄卡
     */
    private String bankTypeStr(int bank_card_type) {
        // For example type 2 gives " 信用卡" and 1 or any other nonzero value gives " 储蓄卡"; the
        // leading space separates the type from the name.
        if (bank_card_type == 0) {
            return "";
        } else if (bank_card_type == 2) {
            return " 信用卡";
        }
        return " 储蓄卡";
    }

    @Override
    protected void convert(BaseViewHolder helper, PayCardItemBean item) {
        String bankName = item.bank_name;
        // bank_name must be non-null; a ten-character name keeps its first eight characters plus
        // "...", and the type is appended after that.
        if (bankName.length() > 8) {
            bankName = bankName.substring(0, 8)+"...";
        }
        bankName += bankTypeStr(item.bank_card_type);
        helper.setText(R.id.tvBankName, bankName);
        ImageView imageBank = helper.getView(R.id.ivBankImg);
        BitmapUtil.setGlideImage(imageBank, item.bank_logo, R.mipmap.ic_common_11);
        helper.setText(R.id.tvBankCard, "**** " + item.bank_card_num);
    }
}
