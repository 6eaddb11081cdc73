/*
 * Binds a list of strings through BaseQuickAdapter, which inflates item_retail_contract for each
 * row and calls convert once per item being shown.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RetailContractAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RetailContractAdapter(@Nullable List<String> data) {
        super(R.layout.item_retail_contract, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        TextView tv_name=helper.getView(R.id.tv_name);
        TextView tv_status=helper.getView(R.id.tv_status);
        TextView tv_info=helper.getView(R.id.tv_info);

    }

    /**
     * Maps a status code to a row background drawable: 1 gives one shape and every other value
     * gives the other.
     */
    private int getStatusColor(int status){
        if(status==1){
            return R.drawable.shape_fill_26cd4c_bg;
        }else {
            return R.drawable.shape_fill_fe9b43_bg;
        }
    }

}
