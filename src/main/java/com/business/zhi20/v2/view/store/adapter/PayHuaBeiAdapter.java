/*
 * Lists PayTypeAlipayHB options and highlights the row at selectPos with its own background and
 * text colour. Callers change the choice with setSelectPos and read it back with getSelectItem.
 */
package com.business.zhi20.v2.view.store.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.PayTypeAlipayHB;

import java.util.List;

/**
 * 花呗adapter
 */
public class PayHuaBeiAdapter extends BaseQuickAdapter<PayTypeAlipayHB, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any call to setSelectPos.
     */
    private int selectPos;//选择花呗的下标

    public PayHuaBeiAdapter(@Nullable List<PayTypeAlipayHB> data) {
        super(R.layout.item_huabei_select_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeAlipayHB item) {
        LinearLayout huabei_layout = helper.getView(R.id.huabei_layout);
        TextView huabei_name = helper.getView(R.id.huabei_name);


        helper.setText(R.id.huabei_charge, item.getService_amount_text());

        huabei_name.setText(item.getSub_price_text());

        if (selectPos == helper.getAdapterPosition()) {
            huabei_layout.setBackgroundResource(R.drawable.shape_huabei_bg_select);
            huabei_name.setTextColor(mContext.getResources().getColor(R.color.zhi20_v2_color_4567EB));
        } else {
            huabei_layout.setBackgroundResource(R.drawable.shape_huabei_bg);
            huabei_name.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
        }
    }

    //获取选择的花呗bean
    public PayTypeAlipayHB getSelectItem() {
        // The list must hold an item at selectPos; mData.get throws on an empty list or an index
        // past the end.
        return mData.get(selectPos);
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // Rebinding every row clears the old highlight as well as drawing the new one.
        notifyDataSetChanged();
    }
}
