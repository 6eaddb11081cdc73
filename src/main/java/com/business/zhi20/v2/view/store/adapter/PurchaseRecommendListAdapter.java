/*
 * Binds recommended add-on goods: name, two explanation lines, cover image, an add-on price and a
 * struck-through market price. Taps on the add button are not handled here; they go out through
 * the adapter's item-child click listener.
 */
package com.business.zhi20.v2.view.store.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.PurchaseShopAddGoodBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

import java.util.List;

/**
 * 推荐商品列表
 */
public class PurchaseRecommendListAdapter extends BaseQuickAdapter<PurchaseShopAddGoodBean, BaseViewHolder> {


    public PurchaseRecommendListAdapter(@Nullable List<PurchaseShopAddGoodBean> data) {
        super(R.layout.item_purchase_add_recommend_good, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseShopAddGoodBean item) {
        TextView add_purchase_name = helper.getView(R.id.add_purchase_name);
        TextView add_purchase_time = helper.getView(R.id.add_purchase_time);
        TextView add_purchase_content = helper.getView(R.id.add_purchase_content);
        ImageView add_purchase_img = helper.getView(R.id.add_purchase_img);
        TextView add_purchase_price = helper.getView(R.id.add_purchase_price);
        TextView add_purchase_subPrice = helper.getView(R.id.add_purchase_subPrice);
        // setFlags replaces all of the paint's flags, which drops anti-aliasing, so the next line
        // turns it back on.
        add_purchase_subPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//删除线设置
        add_purchase_subPrice.getPaint().setAntiAlias(true);//抗锯齿


        add_purchase_name.setText(item.getGoods_name());
        add_purchase_time.setText(item.getExplain());
        add_purchase_content.setText(item.getExplain_extend());
        // Both prices pass through PriceSubstringUtil.centToYuanGrouped and get a "¥" prefix.
        add_purchase_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(item.getAdd_price()));
        add_purchase_subPrice.setText("¥" + PriceSubstringUtil.centToYuanGrouped(item.getMarket_price()));
        BitmapUtil.setGlideImage(add_purchase_img, item.getCover(), R.color.transparent);


        // Registers the button so that BaseQuickAdapter's OnItemChildClickListener receives the
        // tap along with this row's position.
        helper.addOnClickListener(R.id.add_purchase_btn);
    }
}
