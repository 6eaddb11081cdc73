/*
 * Shows the goods of one order as RecyclerView rows. The caller passes the list to setData and can
 * set three things: exchange mode, whether type tags show, and a click listener. These are read
 * only when a row binds. Each bind copies the current listener into the holder and fills the row
 * from one goods bean: image, name, quantity, price or a label, a type tag, and an optional
 * overlay image.
 */
package com.business.zhi20.v2.view.mine.orderlist.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderListBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.List;

public class MyGoodsListDetailAdapter extends RecyclerView.Adapter<MyGoodsListDetailAdapter.GoodsListViewHolder> {
    private LayoutInflater layoutInflater;
    private Context context;
    private List<AllOrderListBean.DataBeanX.DataBean.GoodsBean> data;
    /**
     * A value of 1 puts rows in exchange mode, where a fixed label replaces the price. Any other
     * value, including the default 0, shows prices.
     */
    private int is_exchange;
    /**
     * Defaults to true, so type tags appear unless setShowGoodTypeTag(false) is called.
     */
    private boolean isShow_goodType = true;
    public MyGoodsListDetailAdapter(Context context) {
        this.context         = context;
        this.layoutInflater  = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData, gives zero rows, so onBindViewHolder never
        // indexes it.
        return data != null ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsListViewHolder holder, int position) {
        holder.setGoodsListViewHolderData(data.get(position));
        // The listener is copied on every bind, so a recycled holder picks up whichever listener
        // was set most recently.
        holder.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public GoodsListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.rlv_item_order_detail, viewGroup, false);
        return new GoodsListViewHolder(view);
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setData(List<AllOrderListBean.DataBeanX.DataBean.GoodsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Triggers no refresh, so only rows bound after this call use the new mode.
     */
    public void setExChangeGood(int is_exchange) {
        this.is_exchange = is_exchange;
    }

    /**
     * Being an inner class, the holder reads the adapter's is_exchange and isShow_goodType each
     * time a row binds.
     */
    public class GoodsListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlt_goods_list)
        RelativeLayout rlt_goods_list;
        @BindView(R.id.iv_goods_icon)
        ImageView iv_goods_icon;
        @BindView(R.id.iv_goods_name)
        TextView iv_goods_name;
        @BindView(R.id.tv_goods_content)
        TextView tv_goods_content;
        @BindView(R.id.tv_goods_number)
        TextView tv_goods_number;
        @BindView(R.id.tvGoodType)
        TextView tvGoodType;
        @BindView(R.id.iv_limited_time_goods)
        ImageView ivLimitedTimeGoods;

        private OnItemClickListener mOnItemClickListener;

        public GoodsListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setGoodsListViewHolderData(AllOrderListBean.DataBeanX.DataBean.GoodsBean data) {
            tv_goods_number.setVisibility(View.VISIBLE);
            BitmapUtil.setGlideImage(iv_goods_icon, data.getGoods_cover(), R.color.transparent);
            iv_goods_name.setText("" + data.getGoods_name());
            // For example, num 3 displays as "x3".
            tv_goods_number.setText("x" + data.getNum());
            if (is_exchange == 1) {
                tv_goods_content.setText("兑换数量");
                tv_goods_content.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                tv_goods_content.setText("¥" + PriceSubstringUtil.centToYuanGrouped(data.getSale_price()));
                tv_goods_content.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // A limit_show_price of 1 hides the price text. Any other value shows it.
                tv_goods_content.setVisibility(data.getLimit_show_price() == 1 ? View.GONE : View.VISIBLE);

                // The gift label replaces the price text but keeps the bold face and the
                // visibility chosen above. With limit_show_price 1, the label stays hidden.
                if (data.getIs_reach_gift() == 1) {
                    tv_goods_content.setText("赠品");
                }
            }
            // Goods types 1 and 2 each get their own text and background, and other types hide the
            // tag. After that, an additional_id above zero overrides the choice. For example,
            // goods_type 1 with additional_id 5 ends up showing the add-on tag.
            if (isShow_goodType) {
                if (data.getGoods_type() == 1) {
                    tvGoodType.setVisibility(View.VISIBLE);
                    tvGoodType.setText("普通商品");
                    tvGoodType.setBackgroundResource(R.drawable.shape_corners_bg_28);
                } else if (data.getGoods_type() == 2) {
                    tvGoodType.setVisibility(View.VISIBLE);
                    tvGoodType.setText("其他商品");
                    tvGoodType.setBackgroundResource(R.drawable.shape_corners_bg_29);
                } else {
                    tvGoodType.setVisibility(View.GONE);
                }

                if (data.getAdditional_id() > 0) {
                    tvGoodType.setVisibility(View.VISIBLE);
                    tvGoodType.setText("加购商品");
                    tvGoodType.setBackgroundResource(R.drawable.shape_corners_bg_102);
                }
            }  else {
                tvGoodType.setVisibility(View.GONE);
            }



            // A new listener is set on each bind. It reports getAdapterPosition at click time, not
            // the position the row was bound at, so it follows later moves. For a row already
            // removed it can be RecyclerView.NO_POSITION.
            rlt_goods_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });

            // A null or empty lottery image URL hides the overlay. Otherwise the image loads with
            // a transparent placeholder.
            if (TextUtils.isEmpty(data.getLottery_background_img())){
                ivLimitedTimeGoods.setVisibility(View.GONE);
            }else {
                ivLimitedTimeGoods.setVisibility(View.VISIBLE);
                BitmapUtil.setGlideImage(ivLimitedTimeGoods, data.getLottery_background_img(), R.color.transparent);
            }
        }
    }

    /**
     * Read only in onBindViewHolder, so a new listener reaches each row on its next bind.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Also read at bind time, and no refresh is triggered here.
     */
    public void setShowGoodTypeTag(boolean show_goodType) {
        isShow_goodType = show_goodType;
    }
}
