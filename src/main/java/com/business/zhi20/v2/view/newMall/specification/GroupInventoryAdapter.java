/*
 * Shows each spec's name in a list and highlights one row. The row at selectedPos gets white text
 * on a gradient background, and every other row plain text colours. setSelectPos moves the
 * highlight and redraws all rows; since selectedPos starts at -1, no row is highlighted until it
 * is called.
 */
package com.business.zhi20.v2.view.newMall.specification;

import android.graphics.Color;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.mallBean.MallGoodSkuBean;

import java.util.List;

public class GroupInventoryAdapter extends BaseQuickAdapter<MallGoodSkuBean, BaseViewHolder> {
    int selectedPos = -1;

    public GroupInventoryAdapter(List<MallGoodSkuBean> data) {
        super(R.layout.item_group_sku, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallGoodSkuBean item) {
        TextView nameView = helper.getView(R.id.group_sku_tv);
        nameView.setText(item.name);
//      选中
        if (selectedPos == helper.getAdapterPosition()) {
            nameView.setTextColor(Color.parseColor("#FFFFFF"));
            LevelImgUtils.getInstance().setBgGradientDrawable(nameView, "#4567EB", 2);


        } else {
            nameView.setTextColor(Color.parseColor("#7B7F93"));
            LevelImgUtils.getInstance().setBgGradientDrawable(nameView, "#F5F6F9",  2);

        }

    }

    public void setSelectPos(int pos) {
        selectedPos = pos;
        notifyDataSetChanged();
    }
}
