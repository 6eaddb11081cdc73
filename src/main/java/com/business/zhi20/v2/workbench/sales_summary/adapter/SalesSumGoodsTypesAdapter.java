/*
 * Draws the goods-type chips. A bean whose isSelete is true gets a blue background with white
 * text, and every other bean gets a light background with grey text. Selection lives in the
 * GoodTypeBean list, which the activity's click listener updates before it calls
 * notifyDataSetChanged.
 */
package com.business.zhi20.v2.workbench.sales_summary.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.GoodTypeBean;

import java.util.List;

/**
 * 销售汇总商品类型adapter
 */
public class SalesSumGoodsTypesAdapter extends BaseQuickAdapter<GoodTypeBean, BaseViewHolder> {
    public SalesSumGoodsTypesAdapter(@Nullable List<GoodTypeBean> data) {
        super(R.layout.item_sales_sum_goods_type_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodTypeBean item) {
        TextView textView = helper.getView(R.id.tvGoodsTypeName);
        textView.setText(item.typeName);

        // The unselected look is set explicitly on every bind, so a recycled chip that was
        // selected before is reset.
        String textColor = "#7B7F93";
        int bgResource = R.drawable.shape_f5f6f9_12dp;
        if (item.isSelete) {
            textColor = "#ffffff";
            bgResource = R.drawable.shape_4567eb_12dp;
        }

        textView.setBackgroundResource(bgResource);
        textView.setTextColor(Color.parseColor(textColor));
    }
}
