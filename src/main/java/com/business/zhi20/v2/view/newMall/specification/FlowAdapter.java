/*
 * Binds each specification option of one group to a single text tag and picks one of three styles
 * from the option's stock flag and selection flag.
 */
package com.business.zhi20.v2.view.newMall.specification;

import android.graphics.Color;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.mallBean.MallSpecificationGroupBean;

import java.util.List;

/**
 * 一组规格的标签(流式排列): 选中的高亮, 没库存的置灰
 */
public class FlowAdapter extends BaseQuickAdapter<MallSpecificationGroupBean, BaseViewHolder> {

    /**
     * 第几组规格(1、2、3)
     */
    private int type;

    public FlowAdapter(List<MallSpecificationGroupBean> data) {
        super(R.layout.item_group_sku, data);
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The out-of-stock check comes first, so an option with is_out_of_stock equal to 1 keeps the
     * out-of-stock style even when isSelect is true. Only in-stock options can show the selected
     * style, and every other in-stock option gets the plain style.
     */
    @Override
    protected void convert(BaseViewHolder helper, MallSpecificationGroupBean item) {
        TextView nameView = helper.getView(R.id.group_sku_tv);
        nameView.setText(item.text);
        if (item.is_out_of_stock == 1) {
            // 没库存
            nameView.setTextColor(Color.parseColor("#C7C9D3"));
            LevelImgUtils.getInstance().setBgGradientDrawable(nameView, "#F5F6F9", 2);
        } else if (item.isSelect) {
            nameView.setTextColor(Color.parseColor("#FFFFFF"));
            LevelImgUtils.getInstance().setBgGradientDrawable(nameView, "#4567EB", 2);
        } else {
            nameView.setTextColor(Color.parseColor("#7B7F93"));
            LevelImgUtils.getInstance().setBgGradientDrawable(nameView, "#F5F6F9", 2);
        }
    }
}
