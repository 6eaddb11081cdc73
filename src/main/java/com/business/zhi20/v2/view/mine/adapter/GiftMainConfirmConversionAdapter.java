/*
 * Shows each set-meal item of a gift with its image, title and quantity, and lists the goods it
 * contains as child views built on each bind. The edit area is always made visible.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.httplib.bean.beanresponse.GiftMainItemDetailBean;

import java.util.List;

public class GiftMainConfirmConversionAdapter extends BaseQuickAdapter<GiftMainItemDetailBean.CombItemBean, BaseViewHolder> {


    public GiftMainConfirmConversionAdapter(@Nullable List<GiftMainItemDetailBean.CombItemBean> data) {
        super(R.layout.item_gift_main_confirm_conversion, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftMainItemDetailBean.CombItemBean item) {
        ImageView meaImg = helper.getView(R.id.meal_img);
        GlideImgManager.glideLoader(mContext, item.getImage_index(), meaImg);
        helper.setText(R.id.meal_name, item.getTitle());
        helper.setText(R.id.tv_number,  "" + item.getNum());
        helper.setVisible(R.id.meal_editLayout, true);
        LinearLayout linearLayout = helper.getView(R.id.meal_goodLayout);
        // Clears the children left from an earlier bind of this recycled row. Without this, goods
        // from earlier items would pile up under the current one.
        linearLayout.removeAllViews();
        List<GiftMainItemDetailBean.CombGood> cartBean = item.getShop_goods_comb_item();
        // Adds one MealItemGoodView per contained good, with its name and shop_num. An empty goods
        // list leaves the area empty.
        for (GiftMainItemDetailBean.CombGood cart : cartBean) {
            MealItemGoodView mealItemGoodView = new MealItemGoodView(mContext);
            mealItemGoodView.setData(cart.getGoods().getName(), cart.getShop_num());
            linearLayout.addView(mealItemGoodView);
        }
    }
}
