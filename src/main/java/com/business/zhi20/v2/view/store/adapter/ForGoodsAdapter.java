/*
 * Binds one exchangeable goods item into a list row. It loads the picture with 3dp rounded
 * corners, shows the name and the first price entry, then uses shelf_status to pick between the
 * time-over label and the start-end time window. Each branch sets every text and visibility it
 * touches, so a recycled row keeps nothing from its previous item.
 */
package com.business.zhi20.v2.view.store.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.ExchangeGoodList;
import com.example.commonlib.httplib.utils.DateUtil;

import java.util.List;

public class ForGoodsAdapter extends BaseQuickAdapter<ExchangeGoodList, BaseViewHolder> {
    public ForGoodsAdapter(@Nullable List<ExchangeGoodList> data) {
        super(R.layout.item_exchange_good, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeGoodList item) {
        ImageView iv = helper.getView(R.id.iv_store_good_icon);
        // The corner radius is 3dp turned into pixels for the current screen.
        BitmapUtil.setRoundedCornersImage(iv, item.getGoods_img(), R.color.transparent, Util.dip2px(mContext, 3), true);
        helper.setText(R.id.tv_store_good_name, item.getGoods_name());
        // Only the first price entry is shown. With an empty list these two texts are cleared so a
        // recycled row shows nothing from its previous item.
        if (item.getGoods_price().size() > 0) {
            ExchangeGoodList.GoodsPriceBean bean = item.getGoods_price().get(0);
            helper.setText(R.id.tv_store_good_num, "消耗库存 " + String.valueOf(bean.getNum()));
            helper.setText(R.id.tv_store_good_exchangeName, "库存商品：" + bean.getName());
        } else {
            helper.setText(R.id.tv_store_good_num, "");
            helper.setText(R.id.tv_store_good_exchangeName, "");
        }
        FrameLayout timeLayout = helper.getView(R.id.timeLayout);
        TextView timeOverText = helper.getView(R.id.time_over);
        // Status 1 shows only the time-over label, status 2 shows only the time window, and any
        // other value hides both.
        switch (item.getShelf_status()) {
            case 1:
                timeOverText.setVisibility(View.VISIBLE);
                timeLayout.setVisibility(View.GONE);
                break;
            case 2:
                timeOverText.setVisibility(View.GONE);
                timeLayout.setVisibility(View.VISIBLE);
                // Times are multiplied by 1000L to give milliseconds; the long literal keeps the
                // product from overflowing int for seconds values above 2147483.
                helper.setText(R.id.top_time, DateUtil.getDateToString(item.getStart_time() * 1000L, "MM/dd HH:mm") + "-" + DateUtil.getDateToString(item.getEnd_time() * 1000L, "MM/dd HH:mm"));
                break;
            default:
                timeLayout.setVisibility(View.GONE);
                timeOverText.setVisibility(View.GONE);
                break;
        }
    }
}
