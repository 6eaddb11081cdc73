/*
 * Renders each TimeList entry as a row of the list that shows all of an item's content, putting
 * its title in one text view and its message in another.
 */
package com.business.zhi20.v2.view.mine.activity.collection;

import android.support.annotation.Nullable;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.InfoCollectListDetailBean;

import java.util.List;

public class DialogCollectionDetailMoreAdapter
        extends BaseQuickAdapter<InfoCollectListDetailBean.TimeList,BaseViewHolder> {
    /**
     * The list is handed straight to the base adapter, so the rows show whatever entries the
     * caller's list holds.
     */
    public DialogCollectionDetailMoreAdapter(@Nullable List<InfoCollectListDetailBean.TimeList> data) {
        super(R.layout.item_collection_list_more, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoCollectListDetailBean.TimeList item) {
        helper.setText(R.id.more_name,item.getTitle());
        helper.setText(R.id.more_sub,item.getMsg());
    }
}
