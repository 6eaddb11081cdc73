/*
 * Displays order goods read-only from one of two lists, chosen by type. When type is 1, the rows
 * come from mData2 and are drawn by setMaterialGoodsOrderDetailView2; for any other type they come
 * from mData and are drawn by setMaterialGoodsOrderDetailView. Only setData2 changes type, so
 * after setData2 is called with type 1, a later setData updates mData but the screen still shows
 * mData2.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmOrder;
import com.example.commonlib.httplib.bean.beanresponse.MaterialGoodsConfirmBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

import java.util.List;

/**
 * 订单中商品展示的adapter
 */
public class MaterialGoodsOrderDetailAdapter extends RecyclerView.Adapter<MaterialGoodsOrderDetailAdapter.MaterialGoodsOrderDetailViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<MaterialGoodsConfirmBean.DataBean.GoodsListBean> mData;
    private List<ConfirmOrder.DataBean.GoodsListBean> mData2;
    /**
     * Starts at 0, so mData is used until setData2 passes 1.
     */
    private int type;

    public MaterialGoodsOrderDetailAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        // The count must come from the same list that onBindViewHolder indexes, or binding would
        // read past the end of the other list.
        if (type == 1) {
            return mData2 != null ? mData2.size() : 0;
        } else {
            return mData != null ? mData.size() : 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MaterialGoodsOrderDetailViewHolder holder, int position) {
        if (type == 1) {
            holder.setMaterialGoodsOrderDetailView2(mData2.get(position));
        } else {
            holder.setMaterialGoodsOrderDetailView(mData.get(position));
        }
    }

    @NonNull
    @Override
    public MaterialGoodsOrderDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = layoutInflater.inflate(R.layout.rlv_item_confirm_delivery_goods, parent, false);
        return new MaterialGoodsOrderDetailViewHolder(inflate);
    }

    public void setData(List<MaterialGoodsConfirmBean.DataBean.GoodsListBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Sets the list and the mode together, so the next layout pass counts and binds from the
     * matching list.
     */
    public void setData2(List<ConfirmOrder.DataBean.GoodsListBean> mData2, int type) {
        this.mData2 = mData2;
        this.type = type;
        notifyDataSetChanged();
    }

    public class MaterialGoodsOrderDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods_icon)
        ImageView iv_goods_icon;
        @BindView(R.id.iv_goods_name)
        TextView iv_goods_name;
        @BindView(R.id.tv_goods_content)
        TextView tv_goods_content;
        @BindView(R.id.tv_goods_number)
        TextView tv_goods_number;
        @BindView(R.id.tvTag)
        TextView tvTag;
        @BindView(R.id.iv_limited_time_goods)
        ImageView ivLimitedTimeGoods;

        public MaterialGoodsOrderDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Hides the tag, and shows the sale price and the count, each after its prefix string.
         */
        public void setMaterialGoodsOrderDetailView(MaterialGoodsConfirmBean.DataBean.GoodsListBean goodsListBean) {
            tvTag.setVisibility(View.GONE);
            tv_goods_number.setVisibility(View.VISIBLE);
            BitmapUtil.setGlideImage(iv_goods_icon, goodsListBean.getCover(), R.color.transparent);
            iv_goods_name.setText(goodsListBean.getName() + "");
            tv_goods_content.setText(PriceSubstringUtil.centToYuanGrouped(goodsListBean.getSale_price()) + "");
            tv_goods_number.setText(context.getResources().getString(R.string.zhi20_v2_name_206) + goodsListBean.getNum());
        }

        /**
         * The tag label depends on the goods type: type 1 gets the first label with shape_14, type
         * 2 gets the second with shape_13, and any other type hides the tag.
         */
        public void setMaterialGoodsOrderDetailView2(ConfirmOrder.DataBean.GoodsListBean goodsListBean) {
            tvTag.setVisibility(View.VISIBLE);
            if (goodsListBean.getType() == 1) { //商品类型
                tvTag.setText("普通商品");
                tvTag.setBackgroundResource(R.drawable.shape_14);
            } else if (goodsListBean.getType() == 2) {
                tvTag.setText("其他商品");
                tvTag.setBackgroundResource(R.drawable.shape_13);
            } else {
                tvTag.setVisibility(View.GONE);
            }
            tv_goods_number.setVisibility(View.VISIBLE);
            BitmapUtil.setGlideImage(iv_goods_icon, goodsListBean.getCover(), R.color.transparent);
            iv_goods_name.setText(goodsListBean.getName() + "");
            tv_goods_number.setText("购买数量：" + goodsListBean.getNum());
            // Goods with is_reach_gift equal to 1 show the gift label in place of a price; all
            // other goods show the price after a yuan sign.
            tv_goods_content.setText((goodsListBean.getIs_reach_gift() == 1) ? "赠品" : "¥" + PriceSubstringUtil.centToYuanGrouped(goodsListBean.getSale_price()));
            // Each branch sets the visibility explicitly, because a recycled row may still show
            // the image from an earlier item.
            if (!TextUtils.isEmpty(goodsListBean.getLottery_background_img())) {
                //是否展示抽奖商品
                ivLimitedTimeGoods.setVisibility(View.VISIBLE);
                BitmapUtil.setGlideImage(ivLimitedTimeGoods, goodsListBean.getLottery_background_img(), R.color.transparent);
            } else {
                ivLimitedTimeGoods.setVisibility(View.GONE);
            }
            //limit_show_price 为 1 时不显示价格
            tv_goods_content.setVisibility(goodsListBean.getLimit_show_price() == 1 ? View.GONE : View.VISIBLE);
        }
    }
}
