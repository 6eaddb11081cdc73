/*
 * Binds each MallGoodSkuBean to a gift SKU row showing the goods name, SKU name, cover image and
 * an optional total count. Each row also carries a NumberChangeView limited by the SKU's maxNum.
 * That view receives the row's adapter position, the current num, the listener from setListener
 * and the dialog from setDialog. Because convert reads those two fields as they stand at bind
 * time, both setters should be called before rows are bound.
 */
package com.business.zhi20.v2.view.newMall.adapter;

import android.app.Dialog;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.newMall.commonView.NumberChangeView;
import com.business.zhi20.v2.view.newMall.util.NumberChangeScrollListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.mallBean.MallGoodSkuBean;

import java.util.List;

/**
 * 赠品对应SKU组装
 */
public class SkuGiftSendAdapter extends BaseQuickAdapter<MallGoodSkuBean, BaseViewHolder> {
    /**
     * Shared by every row's NumberChangeView; it stays null until setListener is called.
     */
    NumberChangeScrollListener listener;
    /**
     * Handed to each NumberChangeView through setDecorViewContext; it stays null until setDialog
     * is called.
     */
    Dialog dialog;

    public SkuGiftSendAdapter(@Nullable List<MallGoodSkuBean> data) {
        super(R.layout.item_gift_sku_send, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final MallGoodSkuBean item) {
        NumberChangeView numberChangeView = holder.getView(R.id.number_ChangeView);
        // Binding of the counter is skipped when the holder has no view with this id; the rest of
        // the row is still filled.
        if (numberChangeView != null) {
            numberChangeView.setDecorViewContext(dialog);
            // item.maxNum and 0 are passed as the limits, then the row's position, item.num and
            // the shared listener are applied. setControlsNum returns the view, which lets setData
            // be chained.
            numberChangeView.setControlsNum(item.maxNum, 0).setData(holder.getAdapterPosition(), item.num, listener);
        }
        TextView confirmation_good_name = holder.getView(R.id.confirmation_good_name);
        TextView confirmation_sku = holder.getView(R.id.confirmation_sku);
        View lineView = holder.getView(R.id.lineView);
        ImageView confirmation_img = holder.getView(R.id.confirmation_img);

        LinearLayout num_layout = holder.getView(R.id.num_layout);
        TextView total_num = holder.getView(R.id.total_num);

        confirmation_good_name.setText(item.goods_name);
        confirmation_sku.setText(item.name);

        BitmapUtil.setGlideImage(confirmation_img, item.cover_img, R.drawable.default_goods);

        // showCount decides this per item; totalCount becomes text by string concatenation, so 3
        // is shown as "3".
        if (item.showCount) {
            num_layout.setVisibility(View.VISIBLE);
            total_num.setText(item.totalCount + "");
        } else {
            num_layout.setVisibility(View.GONE);
        }

    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void setListener(NumberChangeScrollListener listener) {
        this.listener = listener;
    }
}
