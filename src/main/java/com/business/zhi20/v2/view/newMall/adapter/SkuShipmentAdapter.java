/*
 * Shows SKUs as single-choice rows, reusing the gift SKU item layout but hiding its number picker
 * and showing a choice mark instead. The selectPos field records the chosen adapter position.
 * setSelectPos stores it and redraws the whole list, so that only the row at that position appears
 * selected.
 */
package com.business.zhi20.v2.view.newMall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.newMall.commonView.NumberChangeView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.mallBean.MallGoodSkuBean;

import java.util.List;

public class SkuShipmentAdapter extends BaseQuickAdapter<MallGoodSkuBean, BaseViewHolder> {
    /**
     * Starts at -1 so that no row shows as selected until setSelectPos is called.
     */
    int selectPos = -1;

    public SkuShipmentAdapter(@Nullable List<MallGoodSkuBean> data) {
        super(R.layout.item_gift_sku_send, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final MallGoodSkuBean item) {
        NumberChangeView numberChangeView = holder.getView(R.id.number_ChangeView);
        ImageView chose_img = holder.getView(R.id.chose_img);
        // Visibility is forced on every bind because the same layout is shown by
        // SkuGiftSendAdapter with the picker visible.
        numberChangeView.setVisibility(View.GONE);
        chose_img.setVisibility(View.VISIBLE);

        TextView confirmation_good_name = holder.getView(R.id.confirmation_good_name);
        TextView confirmation_sku = holder.getView(R.id.confirmation_sku);
        View lineView = holder.getView(R.id.lineView);
        ImageView confirmation_img = holder.getView(R.id.confirmation_img);

        confirmation_good_name.setText(item.goods_name);
        confirmation_sku.setText(item.name);

        // The selection comes from the position, not from a flag on the item, so it stays with the
        // position if the list changes.
        chose_img.setSelected(selectPos == holder.getAdapterPosition());
        BitmapUtil.setGlideImage(confirmation_img, item.cover_img, R.drawable.default_goods);

    }

    public void setSelectPos(int selectPos) {// 设置选择修改通知
        this.selectPos = selectPos;
        // Rebinding every row also clears the mark from the previously selected row.
        this.notifyDataSetChanged();
    }
}
