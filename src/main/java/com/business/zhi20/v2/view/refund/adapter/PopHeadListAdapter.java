/*
 * Binds filter-bar options for a pop-up header list, showing each option's text and coloring the
 * chosen one differently from the rest. The chosen flag lives in each bean, so changing the
 * selection means updating the beans and then refreshing the adapter.
 */
package com.business.zhi20.v2.view.refund.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.SpecifyRolesFilterBarBean;

import java.util.List;

public class PopHeadListAdapter extends BaseQuickAdapter<SpecifyRolesFilterBarBean.FilterBarBean,BaseViewHolder> {

    public PopHeadListAdapter(@Nullable List<SpecifyRolesFilterBarBean.FilterBarBean> data) {
        super(R.layout.item_pop_text_head, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SpecifyRolesFilterBarBean.FilterBarBean item) {
        TextView Title = helper.getView(R.id.popTitle);
        Title.setText(item.getText());
        // Both branches set a color, so a recycled row never keeps a previous row's highlight.
        if (item.isChose()) {
            Title.setTextColor(Color.parseColor("#4567EB"));
        } else {
            Title.setTextColor(Color.parseColor("#333333"));
        }
    }
}
