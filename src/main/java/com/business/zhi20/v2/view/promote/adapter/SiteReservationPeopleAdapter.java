/*
 * Shows attendee names as read-only chips, reusing the selectable adapter's layout with the delete
 * icon hidden.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SiteReservationPeopleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public SiteReservationPeopleAdapter(@Nullable List<String> data) {
        super(R.layout.item_site_reservation_people, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.name_text);
        // Long names are cut to one line ending in an ellipsis, unlike the fixed four-character
        // cut in the selectable list.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // With visible set to false this marks the delete icon GONE, so it takes up no space.
        helper.setGone(R.id.img_delete,false);
        textView.setText(item);
    }
}
