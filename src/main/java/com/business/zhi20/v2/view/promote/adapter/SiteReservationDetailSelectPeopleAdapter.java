/*
 * Shows chosen attendees as short name chips with a delete icon whose taps are routed to
 * BaseQuickAdapter's child-click listener.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.support.annotation.Nullable;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.MeetRoomSitePeopleBean;

import java.util.List;

public class SiteReservationDetailSelectPeopleAdapter extends BaseQuickAdapter<MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple, BaseViewHolder> {


    public SiteReservationDetailSelectPeopleAdapter(@Nullable List<MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple> data) {
        super(R.layout.item_site_reservation_people, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple item) {
        // Names over five characters are cut to four plus an ellipsis, so a nine-letter name shows
        // its first four letters and three dots, while a five-letter name shows whole. A null name
        // throws.
        helper.setText(R.id.name_text, item.getMember_name().length() > 5 ? (item.getMember_name().substring(0,4)+"..."):item.getMember_name());
        helper.addOnClickListener(R.id.img_delete);
    }
}
