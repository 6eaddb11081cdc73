/*
 * Lists the goods in a gift voucher pack, each with its image, name and quantity shown as "x N".
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.httplib.bean.beanresponse.GiftMainItemDetailBean;

import java.util.List;

/**
 * 礼品券包
 */
public class GiftMainSetMealAdapter extends BaseQuickAdapter<GiftMainItemDetailBean.CombGood, BaseViewHolder> {


    public GiftMainSetMealAdapter(@Nullable List<GiftMainItemDetailBean.CombGood> data) {
        super(R.layout.item_gift_main_set_meal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftMainItemDetailBean.CombGood item) {
        ImageView image = helper.getView(R.id.goodImg);
        GlideImgManager.glideLoader(mContext, item.getGoods().getImage_index(), image);
        helper.setText(R.id.goodNum, "x " + item.getShop_num());
        helper.setText(R.id.goodTitle, item.getGoods().getName());
        // The divider is hidden only on the last row. Other rows set it visible explicitly,
        // because a recycled row may still carry the hidden state.
        if (helper.getAdapterPosition()==mData.size()-1){
            helper.setVisible(R.id.goodLine,false);
        }else {
            helper.setVisible(R.id.goodLine,true);
        }
    }
}
