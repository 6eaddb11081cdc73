/*
 * A grid adapter for the wallet bill filter that draws two kinds of row from one list of
 * WalletBillSortBean: heading rows and selectable option rows. Each bean's getItemType picks the
 * layout registered in the constructor, and convert fills that layout. Option rows are restyled
 * from isSelect on every bind, so a caller moves the highlight by changing the flags and
 * refreshing the adapter.
 */
package com.business.zhi20.v2.view.wallet.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.mallBean.WalletBillSortBean;

import java.util.List;

public class WalletBillSortAdapter extends BaseMultiItemQuickAdapter<WalletBillSortBean, BaseViewHolder> {

    /**
     * These codes must match the getItemType values set on the beans; convert styles only these
     * two codes.
     */
    public static final int ITEM_DEPARTMENT = 12;
    public static final int ITEM_TITLE = 13;

    public WalletBillSortAdapter(List<WalletBillSortBean> data) {
        super(data);
        addItemType(ITEM_TITLE, R.layout.item_member_business_right_top);
        addItemType(ITEM_DEPARTMENT, R.layout.item_member_business_right);
    }

    @Override
    protected void convert(BaseViewHolder holder, WalletBillSortBean item) {
        switch (item.getItemType()) {
            case ITEM_TITLE:
                TextView topText = holder.getView(R.id.topText);
                topText.setTextColor(mContext.getResources().getColor(R.color.text_color_2));
                topText.setText(item.getText());
                break;
            case ITEM_DEPARTMENT: {
                LinearLayout rightContent_layout = holder.getView(R.id.rightContent_layout);
                TextView rightContent_text = holder.getView(R.id.rightContent_text);
                // Every option cell is at least 40 dp tall and 80 dp wide, converted to pixels,
                // whatever the label length.
                rightContent_text.setMinHeight(Util.dip2px(mContext, 40));
                rightContent_text.setMinWidth(Util.dip2px(mContext, 80));
                rightContent_text.setText(item.getText());
                // Both branches set the text color and the background, so a recycled row never
                // keeps the previous item's highlight.
                if (item.isSelect()) {
                    rightContent_layout.setBackgroundResource(R.drawable.shape_4567eb_3dp);
                    rightContent_text.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    rightContent_text.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
                    rightContent_layout.setBackgroundResource(R.drawable.shape_ececec_3dp_white);
                }
            }
            break;
        }
    }
}
