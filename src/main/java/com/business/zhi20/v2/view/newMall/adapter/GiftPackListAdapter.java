/*
 * Binds gift package goods to rows, showing each good's name, quantity, value in yuan and image,
 * with a light background on every row. The list comes from the constructor, and each row uses the
 * item_gift_pack_view layout.
 */
package com.business.zhi20.v2.view.newMall.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.httplib.bean.beanresponse.MallGoodShopBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

import java.util.List;

public class GiftPackListAdapter extends BaseQuickAdapter<MallGoodShopBean, BaseViewHolder> {

    public GiftPackListAdapter(@Nullable List<MallGoodShopBean> data) {
        super(R.layout.item_gift_pack_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallGoodShopBean packageBean) {
        // The background is set on every bind, so a recycled row always has the same styling.
        LevelImgUtils.getInstance().setBgGradientDrawable(helper.itemView, "#f3fdff", 4);
        helper.setText(R.id.gift_name, packageBean.goods_name);
        // Quantity is prefixed with a multiplication sign, so num 3 shows "×3".
        helper.setText(R.id.gift_num, "×" + packageBean.num);
        // price is held in cents and converted to yuan by centToYuanGrouped. The result follows a
        // label, a tab and the yuan sign.
        helper.setText(R.id.gift_money, "价值\t¥" + PriceSubstringUtil.centToYuanGrouped(packageBean.price));
        ImageView imageView = helper.getView(R.id.gift_img);
        GlideImgManager.glideLoader(mContext, packageBean.image,imageView);
    }
}
