/*
 * Binds each MemberStockAllBean to an inventory row showing the goods name, its quantity as plain
 * text and its index image, with a stock placeholder image as the fallback.
 */
package com.business.zhi20.v2.member.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.MemberStockAllBean;

import java.util.List;

public class MemberShipDetailInventoryTotalListAdapter extends BaseQuickAdapter<MemberStockAllBean, BaseViewHolder> {

    public MemberShipDetailInventoryTotalListAdapter(@Nullable List<MemberStockAllBean> data) {
        super(R.layout.item_member_detail_total_list_inventory, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberStockAllBean bean) {

        ImageView goodImg = helper.getView(R.id.goods_img);
        // bean.getGoods() is dereferenced twice here and below, so every item must carry a goods
        // object.
        String name = bean.getGoods().getName();
        int num = bean.getNum();

        helper.setText(R.id.goods_name, name);
        helper.setText(R.id.goods_num, String.valueOf(num));

        BitmapUtil.setGlideImage(goodImg, bean.getGoods().getImage_index(), R.mipmap.ic_common_11);
    }
}
