/*
 * Lists redemption combo items, each with an image, a title, an exchange count and a nested row
 * for every goods entry in the combo. convert runs on each bind and rebuilds the nested rows from
 * the item.
 */
package com.business.zhi20.v2.view.mine.orderlist.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.adapter.MealItemGoodView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.httplib.bean.beanresponse.GiftMainItemDetailBean;

import java.util.List;

public class GiftMainOrderAdapter extends BaseQuickAdapter<GiftMainItemDetailBean.CombItemBean, BaseViewHolder> {
    public GiftMainOrderAdapter(@Nullable List<GiftMainItemDetailBean.CombItemBean> data) {
        super(R.layout.item_gift_main_confirm_conversion, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftMainItemDetailBean.CombItemBean item) {
        final ImageView view = helper.getView(R.id.meal_img);
        GlideImgManager.glideLoader(mContext, item.getImage_index(), view);
        helper.setText(R.id.meal_name, item.getTitle());
        helper.setText(R.id.meal_number, "兑换数量：" + item.getNum());
        // setGone with false hides the edit area, and the count view is forced visible, so these
        // rows are display only.
        helper.setGone(R.id.meal_editLayout, false);
        helper.setVisible(R.id.meal_number, true);
        LinearLayout goodLayout = helper.getView(R.id.meal_goodLayout);
        // Holders are reused, so the old child rows are removed first; without this, goods rows
        // would pile up across binds.
        goodLayout.removeAllViews();
        // One MealItemGoodView is added per combo entry, showing the goods name and its shop_num.
        for (GiftMainItemDetailBean.CombGood good : item.getShop_goods_comb_item()) {
            MealItemGoodView mealItemGoodView = new MealItemGoodView(mContext);
            mealItemGoodView.setData(good.getGoods().getName(), good.getShop_num());
            goodLayout.addView(mealItemGoodView);
        }
    }
}
