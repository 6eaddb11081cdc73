/*
 * Shows a user's stock of goods as a RecyclerView list with two row layouts: header rows for
 * entries whose goods_type is -1 or -2, and item rows for every other entry. setData swaps in the
 * list and rebinds everything. getItemViewType picks the layout, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder hands each entry to that holder's fill method. The
 * listener set through setOnItemClickListener is copied into each item holder at bind time and
 * receives the row position when the row's icon is tapped. Null entries get an item row that bind
 * leaves untouched.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.activity.MyInventoryDetailActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.MyInventoryBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.List;

/**
 * @des 我的库存
 */
public class MyInventoryAapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used both to inflate rows and to start the detail screen from a row.
     */
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Holds the caller's list reference as passed to setData, so the caller's later changes to
     * that list show only after a notify call.
     */
    private List<MyInventoryBean.DataBean.GoodsDataBean> mData;
    /**
     * Handed to item holders only during bind, so a listener set after binding reaches a row when
     * that row is next bound.
     */
    private OnItemClickListener onItemClickListener;

    public MyInventoryAapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no row binds before setData.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // Null entries fall back to the ordinary layout (type 0), which onBindViewHolder then
        // skips.
        if (mData.get(position) == null) {
            return 0;
        }
        //-1 -2为置顶商品样式其他都是普通样式
        return mData.get(position).getGoods_type() == -1 || mData.get(position).getGoods_type() == -2 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mData.get(position) == null) {
            return;
        }
        // The holder class follows the view type from onCreateViewHolder (0 gives
        // MyInventoryViewHolder, 1 gives MyInventoryTopViewHolder), so the else branch receives
        // header holders.
        if (holder instanceof MyInventoryViewHolder) {
            MyInventoryViewHolder myInventoryViewHolder = (MyInventoryViewHolder) holder;
            // Reassigned on every bind because holders are recycled across positions.
            myInventoryViewHolder.onItemClickListener = onItemClickListener;
            myInventoryViewHolder.inventoryData(mData.get(position));
        } else {
            MyInventoryTopViewHolder myInventoryTopViewHolder = (MyInventoryTopViewHolder) holder;
            myInventoryTopViewHolder.setData(mData.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view;
        switch (viewType) {
            case 0:
                view = layoutInflater.inflate(R.layout.rlv_item_mine_my_inventory_layout, viewGroup, false);
                return new MyInventoryViewHolder(view);
            case 1:
                view = layoutInflater.inflate(R.layout.rlv_item_mine_my_inventory_top_layout, viewGroup, false);
                return new MyInventoryTopViewHolder(view);
            default:
                break;
        }
        return null;
    }

    public class MyInventoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivGoodIcon, ivOldToNew;
        private TextView tvGoodName, tvAveragePrice, tvGoodsContent, tvToView, tvGoodType;
        private OnItemClickListener onItemClickListener;

        public MyInventoryViewHolder(View view) {
            super(view);
            ivGoodIcon = view.findViewById(R.id.iv_goods_icon);
            ivOldToNew = view.findViewById(R.id.ivOldToNew);
            tvGoodName = view.findViewById(R.id.iv_goods_name);
            tvAveragePrice = view.findViewById(R.id.tv_average_price);
            tvGoodsContent = view.findViewById(R.id.tv_goods_content);
            tvToView = view.findViewById(R.id.tv_to_view);
            tvGoodType = view.findViewById(R.id.tvGoodType);
        }

        /**
         * Each view is set for both outcomes of its condition, because a recycled holder keeps
         * whatever the previous entry showed. Cover and name come from the entry and fall back to
         * the nested goods' image_index and name when the entry value is empty and the nested
         * goods exists.
         */
        public void inventoryData(MyInventoryBean.DataBean.GoodsDataBean goods_data) {

            // A limit_show_price of 1 on the nested goods hides the order price. A missing nested
            // goods leaves the price shown.
            if (goods_data.getGoods() != null && goods_data.getGoods().getLimit_show_price() == 1) {
                tvAveragePrice.setVisibility(View.GONE);
            } else {
                tvAveragePrice.setVisibility(View.VISIBLE);
            }
            tvToView.setVisibility(View.GONE);
            // TextUtils.isEmpty already covers null. Without a nested goods the entry's own cover
            // is used even when it is empty.
            if (goods_data.getGoods() != null && (TextUtils.isEmpty(goods_data.getGoods_cover()) || goods_data.getGoods_cover() == null)) {
                BitmapUtil.setGlideImage(ivGoodIcon, goods_data.getGoods().getImage_index(), R.color.transparent);
            } else {
                BitmapUtil.setGlideImage(ivGoodIcon, goods_data.getGoods_cover(), R.color.transparent);
            }
            if (goods_data.getGoods() != null && (TextUtils.isEmpty(goods_data.getGoods_name()) || goods_data.getGoods_name() == null)) {
                tvGoodName.setText(goods_data.getGoods().getName());
            } else {
                tvGoodName.setText(goods_data.getGoods_name());
            }
            tvAveragePrice.setText("订货价: ¥" + PriceSubstringUtil.centToYuanGrouped(goods_data.getGoods_price()));
            // StringManagerUtil wraps the stock text in colour markup, which Html.fromHtml turns
            // into styled text.
            tvGoodsContent.setText(Html.fromHtml(StringManagerUtil.getCoursePlaces("剩余库存: " + goods_data.getNum(), "#0456EB")));
            // The tap passes the entry id and goods_id to MyInventoryDetailActivity. The listener
            // is set even though tvToView was just hidden above.
            tvToView.setOnClickListener(view -> {
                Intent intent = new Intent(context, MyInventoryDetailActivity.class);
                intent.putExtra("id", goods_data.getId());
                intent.putExtra("goods_id", goods_data.getGoods_id());
                context.startActivity(intent);
            });

            // 商品类型：1=普通商品，2=其他商品
            if (goods_data.getGoods_type() == 2) {
                tvGoodType.setText("其他商品");
                tvGoodType.setVisibility(View.VISIBLE);
                tvGoodType.setBackgroundResource(R.drawable.shape_corners_bg_29);

            } else if (goods_data.getGoods_type() == 1) {
                tvGoodType.setText("普通商品");
                tvGoodType.setVisibility(View.VISIBLE);
                tvGoodType.setBackgroundResource(R.drawable.shape_corners_bg_28);
            } else {
                tvGoodType.setVisibility(View.GONE);
            }
            // An is_old_cup value of 1 shows the icon. getAdapterPosition is read at tap time, so
            // it reports the row's current position instead of the position it had at bind.
            if (goods_data.getGoods() != null && goods_data.getGoods().getIs_old_cup() == 1) {
                ivOldToNew.setVisibility(View.VISIBLE);
                ivOldToNew.setOnClickListener(view -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(getAdapterPosition());
                    }
                });
            } else {
                ivOldToNew.setVisibility(View.GONE);
            }
        }
    }

    public class MyInventoryTopViewHolder extends RecyclerView.ViewHolder {
        private TextView tvGoodTypeName, tvGoodTypeContent;
        private LinearLayout lltGoodsType;

        public MyInventoryTopViewHolder(@NonNull View itemView) {
            super(itemView);
            lltGoodsType = itemView.findViewById(R.id.lltGoodsType);
            tvGoodTypeName = itemView.findViewById(R.id.tvGoodTypeName);
            tvGoodTypeContent = itemView.findViewById(R.id.tvGoodTypeContent);
        }

        /**
         * Type -1 hides the content line and uses a 17dp top margin. Any other type, which in
         * practice is -2 here, shows goods_content with a 5dp top margin. Both use a 12dp bottom
         * margin.
         */
        public void setData(MyInventoryBean.DataBean.GoodsDataBean goodsDataBean) {
            tvGoodTypeName.setText(goodsDataBean.getGoods_name());
            // The cast relies on the row layout nesting lltGoodsType inside a LinearLayout. The
            // params are edited in place and then set back so the new margins take effect.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lltGoodsType.getLayoutParams();
            if (goodsDataBean.getGoods_type() == -1) {
                tvGoodTypeContent.setVisibility(View.GONE);
                layoutParams.setMargins(0, Util.dip2px(App.INSTANCE, 17), 0, Util.dip2px(App.INSTANCE, 12));
            } else {
                tvGoodTypeContent.setVisibility(View.VISIBLE);
                tvGoodTypeContent.setText(goodsDataBean.getGoods_content());
                layoutParams.setMargins(0, Util.dip2px(App.INSTANCE, 5), 0, Util.dip2px(App.INSTANCE, 12));
            }
            lltGoodsType.setLayoutParams(layoutParams);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, including rows whose view type changes.
     */
    public void setData(List<MyInventoryBean.DataBean.GoodsDataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
