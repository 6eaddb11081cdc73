/*
 * Shows a list of promotion kit items in a RecyclerView, each row with the goods image, name,
 * price and quantity. setData stores the list reference and triggers a full rebind of every row.
 * Until it is called, the adapter reports six rows, which are inflated but left as the layout
 * defines them because onBindViewHolder returns early. Each row's views are looked up once in the
 * holder constructor and filled in by the holder's setData on every bind.
 */
package com.example.commonlib.dialog.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.commonlib.R;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.PromotionKitBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

import java.util.List;

public class PromotionGoodsListAdapter extends RecyclerView.Adapter<PromotionGoodsListAdapter.CommonListViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<PromotionKitBean.DataBean.ItemBean> mData;

    public PromotionGoodsListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // With no list yet, six placeholder rows are laid out instead of none; after setData the
        // count follows the list size.
        return mData != null ? mData.size() : 6;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonListViewHolder holder, int position) {
        if (mData == null) {
            return;
        }
        holder.setData(mData.get(position));
    }

    @NonNull
    @Override
    public CommonListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = layoutInflater.inflate(R.layout.dialog_rlv_item_promotion_goods_list_layout, viewGroup, false);
        return new CommonListViewHolder(view);
    }

    public void setData(List<PromotionKitBean.DataBean.ItemBean> list) {
        mData = list;
        notifyDataSetChanged();
    }


    public class CommonListViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_goods_pic;

        private TextView tv_goods_name;
        private TextView tv_goods_price;
        private TextView tv_goods_number;


        public CommonListViewHolder(View itemView) {
            super(itemView);

            iv_goods_pic = itemView.findViewById(R.id.iv_goods_pic);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
            tv_goods_number = itemView.findViewById(R.id.tv_goods_number);

        }

        public void setData(PromotionKitBean.DataBean.ItemBean dataBean) {
            // Holders are recycled, so both branches set the image and the name; without the else
            // branch, a row for an item with no goods would keep the previous item's picture and
            // name.
            if (dataBean.getGoods() != null) {
                BitmapUtil.setGlideImage(iv_goods_pic,dataBean.getGoods().getImage(),R.color.transparent);

                tv_goods_name.setText("" + dataBean.getGoods().getName());
            } else {
                iv_goods_pic.setImageResource(R.color.transparent);
                tv_goods_name.setText("");
            }
            // The price text is "¥" followed by the shop price, converted to a long and passed
            // through PriceSubstringUtil.centToYuanGrouped.
            tv_goods_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(Long.valueOf(dataBean.getShop_price())));
            // The quantity is prefixed with X, so a shop_num of 3 shows as X3.
            tv_goods_number.setText("X" + dataBean.getShop_num());
            // The price is hidden only when goods are present and limit_show_price is 1; any other
            // value, or missing goods, leaves it visible. The visibility is set on every bind
            // because a recycled row may have had it hidden.
            if (dataBean.getGoods() != null) {
                tv_goods_price.setVisibility(dataBean.getLimit_show_price() == 1 ? View.GONE : View.VISIBLE);
            } else {
                tv_goods_price.setVisibility(View.VISIBLE);
            }
        }

    }
}
