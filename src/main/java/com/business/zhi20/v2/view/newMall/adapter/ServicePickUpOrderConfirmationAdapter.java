/*
 * Binds each ConfirmDeliverGoodsBean.DataBean to an order confirmation card by building child
 * views at bind time. It adds one MallGoodOrderSkuInventoryView per selected SKU, then one
 * GiftGoodView per reach gift. Both containers are emptied first, so each bind rebuilds them from
 * the current item.
 */
package com.business.zhi20.v2.view.newMall.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.newMall.commonView.MallGoodOrderSkuInventoryView;
import com.business.zhi20.v2.view.store.activity.GiftGoodView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookGiftCalBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmDeliverGoodsBean;
import com.example.commonlib.httplib.bean.mallBean.MallGoodSkuBean;

import java.util.List;

/**
 * 服务商品
 */
public class ServicePickUpOrderConfirmationAdapter extends BaseQuickAdapter<ConfirmDeliverGoodsBean.DataBean, BaseViewHolder> {
    public ServicePickUpOrderConfirmationAdapter(List<ConfirmDeliverGoodsBean.DataBean> data) {
        super(R.layout.item_confirm_order_inventory, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ConfirmDeliverGoodsBean.DataBean item) {
        LinearLayout sku_good_layout = helper.getView(R.id.sku_good_layout);
        LinearLayout gift_layout = helper.getView(R.id.gift_layout);

        // Clearing first is needed because holders are recycled; without it, SKU views from an
        // earlier item would pile up under the new ones. getSkuList_select must return a non-null
        // list, since the loop dereferences it.
        sku_good_layout.removeAllViews();
        for (MallGoodSkuBean sku : item.getSkuList_select()) {
            MallGoodOrderSkuInventoryView mallGoodOrderSkuInventoryView = new MallGoodOrderSkuInventoryView(mContext);
            // Every SKU view receives the parent item's goods name and type together with its own
            // SKU.
            mallGoodOrderSkuInventoryView.setConfirmInventoryData(item.getGoods_name(), item.getGoods_type(), sku);
            sku_good_layout.addView(mallGoodOrderSkuInventoryView);
        }

        //---------赠送
        gift_layout.removeAllViews();
        // Gifts are shown only when the flag is set and the list is non-null and non-empty. A set
        // flag with an empty list still hides the layout.
        if (item.isHas_reach_gift() && null != item.getReachGiftList() && item.getReachGiftList().size() > 0) {
            gift_layout.setVisibility(View.VISIBLE);
            for (int i = 0; i < item.getReachGiftList().size(); i++) {
                // Each list element is cast to ConfirmBookGiftCalBean, so an element of any other
                // type throws ClassCastException here.
                final ConfirmBookGiftCalBean calBean = (ConfirmBookGiftCalBean) item.getReachGiftList().get(i);
                GiftGoodView giftGoodView = new GiftGoodView(mContext);
                // The second argument is true only at index 0; for example, three gifts receive
                // true, false, false.
                giftGoodView.setData(calBean, i == 0);
                gift_layout.addView(giftGoodView);
            }
        } else {
            gift_layout.setVisibility(View.GONE);
        }

    }

}
