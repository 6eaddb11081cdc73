/*
 * Lists stock-change records in a RecyclerView that uses one row layout. setData replaces the list
 * and rebinds all rows. onBindViewHolder fills each row with the goods name, content, remaining
 * total, formatted creation time, cover image, a signed and coloured change amount, a goods-type
 * label and a price.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.VeDate;
import com.example.commonlib.httplib.bean.beanresponse.MyStocksDetailBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

import java.util.List;

public class MyInventoryDetailAdapter extends RecyclerView.Adapter<MyInventoryDetailAdapter.InventoryDetailHolder> {
    private Context context;
    /**
     * Stored by reference from setData. A null list yields zero rows.
     */
    private List<MyStocksDetailBean.DataBean.GoodsDataBean> list;

    public MyInventoryDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull InventoryDetailHolder holder, int position) {

        // Text fields are overwritten on every bind, so recycled holders show only this record's
        // values.
        MyStocksDetailBean.DataBean.GoodsDataBean goodsDataBean = list.get(position);
        holder.titleTwo.setText(goodsDataBean.getContent());
        holder.title.setText(goodsDataBean.getGoods_name());
        holder.remainingStock.setText("剩余库存：" + goodsDataBean.getTotal_num());
        holder.time.setText(VeDate.getStrTime(goodsDataBean.getCreated_at()));
        String goods_cover = goodsDataBean.getGoods_cover();
        BitmapUtil.setGlideImage(holder.productImage, goods_cover, R.color.transparent);
        // An is_plus value of 0 marks a decrease, shown in red with a minus sign, so num 5 becomes
        // "-5". An is_plus value of 1 marks an increase, shown in blue, so num 5 becomes "+5". A
        // num of 0 is shown as "0" with no sign. Any other is_plus value leaves the amount's text
        // and colour as they were.
        if (goodsDataBean.getIs_plus() == 0) {
            if (goodsDataBean.getNum() != 0) {
                holder.amount.setText("-" + goodsDataBean.getNum());
            } else {
                holder.amount.setText("" + goodsDataBean.getNum());
            }
            holder.amount.setTextColor(Color.parseColor("#F44646"));
        } else if (goodsDataBean.getIs_plus() == 1) {
            if (goodsDataBean.getNum() != 0) {
                holder.amount.setText("+" + goodsDataBean.getNum());
            } else {
                holder.amount.setText("" + goodsDataBean.getNum());
            }
            holder.amount.setTextColor(Color.parseColor("#4567EB"));
        }


        // 商品类型：1=普通商品，2=其他商品
        if (goodsDataBean.getGoods_type() == 1) {
            holder.rightLabel.setText("普通商品");
            holder.rightLabel.setVisibility(View.VISIBLE);
            holder.rightLabel.setBackgroundResource(R.drawable.shape_inventory_right_blue_label);

        } else if (goodsDataBean.getGoods_type() == 2) {
            holder.rightLabel.setText("其他商品");
            holder.rightLabel.setVisibility(View.VISIBLE);
            holder.rightLabel.setBackgroundResource(R.drawable.shape_inventory_right_green_label);
        } else {
            holder.rightLabel.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the price's space in the layout, unlike GONE. The text is still set
        // either way.
        holder.titlePrice.setVisibility(goodsDataBean.getLimit_show_price() == 1 ? View.INVISIBLE : View.VISIBLE);
        holder.titlePrice.setText("¥" + PriceSubstringUtil.centToYuanGrouped(goodsDataBean.getPrice()));

    }

    @NonNull
    @Override
    public InventoryDetailHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed so that the row's layout params resolve, while attachToRoot is
        // false because RecyclerView attaches the row itself.
        return new InventoryDetailHolder(LayoutInflater.from(context).inflate(R.layout.rlv_item_inventory_detail_layout, viewGroup, false));
    }

    class InventoryDetailHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView titleTwo;
        TextView time;
        TextView remainingStock;
        TextView amount;
        ImageView productImage;
        TextView rightLabel, titlePrice;

        public InventoryDetailHolder(View inflate) {
            super(inflate);
            title = inflate.findViewById(R.id.tv_title);
            titleTwo = inflate.findViewById(R.id.tv_title_two);
            time = inflate.findViewById(R.id.tv_time);
            remainingStock = inflate.findViewById(R.id.tv_remaining_stock);
            amount = inflate.findViewById(R.id.tv_amount);
            productImage = inflate.findViewById(R.id.iv_product);
            rightLabel = inflate.findViewById(R.id.tv_right_label);
            titlePrice = inflate.findViewById(R.id.tv_title_price);
        }
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<MyStocksDetailBean.DataBean.GoodsDataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
