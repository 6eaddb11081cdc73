/*
 * Binds member rows in which each row has a swipe-to-reveal layout, a selection checkbox and the
 * member name. A ViewBinderHelper keyed by item id remembers each row's open or closed state
 * across recycling, and saveStates and restoreStates let the host carry that state through a
 * Bundle. Taps on the checkbox and the delete area go through BaseQuickAdapter's child click
 * listener and are not handled here.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.MeetRoomSitePeopleBean;
import com.example.commonlib.swipereveallayout.SwipeRevealLayout;
import com.example.commonlib.swipereveallayout.ViewBinderHelper;

import java.util.List;

public class SwipereveallayoutSiteAdapter extends BaseQuickAdapter<MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple, BaseViewHolder> {

    private final ViewBinderHelper binderHelper = new ViewBinderHelper();

    public SwipereveallayoutSiteAdapter(@Nullable List<MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple> data) {
        super(R.layout.item_swipereveal_layout_site, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple item) {
        SwipeRevealLayout swipeRevealLayout = helper.getView(R.id.swipe_layout);
        CheckBox mCheckSelect = helper.getView(R.id.check_select);

        // The key is built from the item id.
        binderHelper.bind(swipeRevealLayout, String.valueOf(item.getId()));
        // Checkbox state is taken from the item on each bind, so a recycled row never keeps the
        // previous row's check.
        mCheckSelect.setChecked(item.isSelect());
        helper.setText(R.id.check_name, item.getMember_name());
        helper.addOnClickListener(R.id.check_select, R.id.delete_layout);
    }

    public void saveStates(Bundle outState) {
        binderHelper.saveStates(outState);
    }

    public void restoreStates(Bundle inState) {
        binderHelper.restoreStates(inState);
    }
}
