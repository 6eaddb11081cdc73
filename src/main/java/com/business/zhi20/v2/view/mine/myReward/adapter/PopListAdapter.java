/*
 * Shows strings as single-selection rows. The row at selectPosition gets blue text and a tinted
 * background, and the others get grey text on white. setSelectPosition moves the highlight and
 * rebinds every row.
 */
package com.business.zhi20.v2.view.mine.myReward.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PopListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any selection is made; a value outside
     * the list highlights no row.
     */
    private int selectPosition = 0;

    public PopListAdapter(@Nullable List<String> data) {
        super(R.layout.item_pop_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.popTitle);
        textView.setText(item);

        String bgColor;
        if (helper.getAdapterPosition() == selectPosition) {
            textView.setTextColor(Color.parseColor("#4567EB"));
            // The same RGB as the text color with an alpha byte 1A in front, giving a faint tint
            // of that blue.
            bgColor = "#1A4567EB";
        } else {
            textView.setTextColor(Color.parseColor("#666666"));
            bgColor = "#ffffff";
        }
        textView.setBackgroundColor(Color.parseColor(bgColor));

    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Every row is rebound so the previously highlighted row also loses its colors.
        notifyDataSetChanged();
    }
}
