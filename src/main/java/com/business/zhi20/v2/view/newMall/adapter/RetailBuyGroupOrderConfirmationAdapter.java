/*
 * Renders the mixed list of a retail purchase order confirmation screen, choosing one of three
 * layouts from each MallGoodShopBean's item type. The three rows are a nested section title, a
 * giveaway line and an ITEM_DEPARTMENT goods line. Giveaway and goods rows show quantity, name and
 * a Glide-loaded image, and goods rows add a price. Both of these row kinds hide their bottom
 * divider when they sit at the last position of the whole list.
 */
package com.business.zhi20.v2.view.newMall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.httplib.bean.beanresponse.MallGoodShopBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

import java.util.List;

public class RetailBuyGroupOrderConfirmationAdapter extends BaseMultiItemQuickAdapter<MallGoodShopBean, BaseViewHolder> {
    public RetailBuyGroupOrderConfirmationAdapter(List<MallGoodShopBean> data) {
        super(data);
        // These three constants are the only types that convert handles; a bean of any other type
        // falls through the switch with nothing bound.
        addItemType(TagUtilHelper.ITEM_DEPARTMENT, R.layout.item_retail_apply_service_confirmation_order_good);
        addItemType(TagUtilHelper.ITEM_GIVEAWAY, R.layout.item_retail_apply_service_confirmation_order_giveaway);
        addItemType(TagUtilHelper.ITEM_NEST, R.layout.item_order_nest_tab);
    }

    @Override
    protected void convert(BaseViewHolder holder, final MallGoodShopBean bean) {
        int type = bean.getItemType();
        TextView giveaway_number, giveaway_name, giveaway_tag, confirmationName, confirmation_number;
        ImageView imageView;
        View line_bt;
        switch (type) {
            case TagUtilHelper.ITEM_NEST:// 嵌套项
                TextView nestTag;
                nestTag = holder.getView(R.id.nestTag);
                TextView nestName;
                nestName = holder.getView(R.id.nestName);
                nestName.setText(bean.titleStr);
                // The tag is hidden on every nested row in this adapter, so only the title text
                // from titleStr is shown.
                nestTag.setVisibility(View.GONE);
                break;

            case TagUtilHelper.ITEM_GIVEAWAY://赠品
                giveaway_number = holder.getView(R.id.giveaway_number);
                giveaway_number.setText("x" + bean.num);
                giveaway_name = holder.getView(R.id.giveaway_name);
                giveaway_name.setText(bean.goods_name);
                imageView = holder.getView(R.id.giveaway_img);
                giveaway_tag = holder.getView(R.id.giveaway_tag);
                // Styles the giveaway tag's background through LevelImgUtils, passing a fill
                // colour and a border colour along with the numeric arguments as given.
                LevelImgUtils.getInstance().setBgGradientDrawable(giveaway_tag, 0, "#FFEDE6", 2, 1, "#FE8739");
                line_bt = holder.getView(R.id.line_bt);
                // The position is compared with the size of the full mData list. So the divider
                // disappears only when this giveaway is the very last row overall, not the last of
                // its group. Both branches set visibility because holders are recycled.
                if (holder.getAdapterPosition() == mData.size() - 1) {
                    line_bt.setVisibility(View.INVISIBLE);
                } else {
                    line_bt.setVisibility(View.VISIBLE);
                }
                GlideImgManager.glideLoader(mContext, bean.image, imageView);
                break;
            case TagUtilHelper.ITEM_DEPARTMENT://部门
                confirmationName = holder.getView(R.id.confirmation_intoNum);
                confirmation_number = holder.getView(R.id.confirmation_number);
                line_bt = holder.getView(R.id.line_bt);
                confirmation_number.setText("x" + bean.num);
                // The price text goes into the confirmation_intoNum view, and the goods name goes
                // into confirmation_name further down. bean.price is formatted by
                // PriceSubstringUtil.centToYuanGrouped before the "¥ " prefix is added.
                confirmationName.setText("¥ " + PriceSubstringUtil.centToYuanGrouped(bean.price));
                //将最后一个位置的item的底部分割线隐藏
                if (holder.getAdapterPosition() == mData.size() - 1) {
                    line_bt.setVisibility(View.INVISIBLE);
                } else {
                    line_bt.setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.confirmation_name, bean.goods_name);
                imageView = holder.getView(R.id.confirmation_img);
                GlideImgManager.glideLoader(mContext, bean.image, imageView);
                break;
        }

    }
}
