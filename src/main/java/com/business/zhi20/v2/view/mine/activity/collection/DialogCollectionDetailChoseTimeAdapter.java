/*
 * Shows each time-range title string as one row of the time-range picker, setting the text and a
 * fixed dark grey colour on every bind.
 */
package com.business.zhi20.v2.view.mine.activity.collection;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DialogCollectionDetailChoseTimeAdapter
        extends BaseQuickAdapter<String,BaseViewHolder> {

    public DialogCollectionDetailChoseTimeAdapter(@Nullable List<String> data) {
        super(R.layout.item_pop_text_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView title = helper.getView(R.id.popTitle);
        // The colour is set on every bind, so each row is #333333 whatever colour the row layout
        // defines.
        title.setTextColor(Color.parseColor("#333333"));
        title.setText(item);
    }
}
