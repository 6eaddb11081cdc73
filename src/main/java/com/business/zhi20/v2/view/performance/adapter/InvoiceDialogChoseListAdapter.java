/*
 * Single-choice list for a dialog. Each row shows an item's text and marks its image selected when
 * the row's position equals selectPosition. Selection is set by index or by matching text, and
 * every change redraws all rows so the previous mark is cleared.
 */
package com.business.zhi20.v2.view.performance.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.InvoiceChoseItem;

import java.util.List;

public class InvoiceDialogChoseListAdapter extends BaseQuickAdapter<InvoiceChoseItem, BaseViewHolder> {

    /**
     * -1 means nothing is selected, since no adapter position equals it.
     */
    int selectPosition = -1;

    public InvoiceDialogChoseListAdapter(@Nullable List<InvoiceChoseItem> data) {
        super(R.layout.item_invoice_dialog_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceChoseItem item) {
        helper.setText(R.id.choseText, item.getText());
        ImageView choseImage = helper.getView(R.id.choseImg);

        // Non-matching rows are explicitly set to false, which clears a mark left on a recycled
        // holder.
        boolean isSelect = helper.getAdapterPosition() == selectPosition;
        choseImage.setSelected(isSelect);
    }

    /**
     * 获取选中位置
     */
    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * 选择
     */
    public void setSelect(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    /**
     * 选择
     */
    public void setSelect(String code) {
        // Selects the first item whose text equals code; for items [A, B], code "B" gives 1. If
        // nothing matches, selectPosition and the view stay as they were.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getText().equals(code)) {
                selectPosition = i;
                notifyDataSetChanged();
                break;
            }
        }
    }
}
