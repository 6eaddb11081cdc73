/*
 * Shows order records in a RecyclerView where each order spans several rows: a header row, one row
 * per goods item, and a totals row. Callers hand in a flat list of objects through next or
 * refresh, and getItemViewType picks each row's kind from the element's class and the class of the
 * element before it. onCreateViewHolder inflates one layout per kind, and onBindViewHolder casts
 * the element back to the bean its holder expects. The date formatter is created once and shared
 * by every header row.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.OrderRegisterListBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderRegisterFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds order beans (DataBean) and goods beans (GoodsBean) in display order; an order bean's
     * row kind depends on the element before it, so the order of elements matters.
     */
    private List<Object> listData = new ArrayList<>();
    private SimpleDateFormat format;
    private DecimalFormat mFormat;

    @Override
    public int getItemCount() {
        return listData.size();
    }


    /**
     * 添加数据
     */
    public void next(List<Object> datas) {
        // A null list is ignored and the current rows stay as they are.
        if (datas == null) {
            return;
        }
        // The size before adding is the first new position; e.g. with 10 rows and 4 new items,
        // rows 10 to 13 are reported as inserted.
        int startIndex = listData.size();
        listData.addAll(datas);
        notifyItemRangeInserted(startIndex, datas.size());
    }


    public void refresh(List<Object> datas) {
        if (datas == null) {
            return;
        }
        // addAll copies the references into the adapter's own list, so later changes to the
        // caller's list do not alter what is shown.
        listData.clear();
        listData.addAll(datas);
        // The whole list is reported as changed, since old and new rows need not line up.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        OrderRegisterItemType type;
        Object value = listData.get(position);
        // An order bean is a header when it opens the list or follows another order bean, and a
        // totals row when it follows a goods bean; for [order, goods, goods, order, order, goods,
        // order] the kinds are TOP, GOODS, GOODS, BOTTOM, TOP, GOODS, BOTTOM.
        if (value instanceof OrderRegisterListBean.DataBeanX.DataBean) {
            if (position == 0) {
                type = OrderRegisterItemType.TOP;
            } else {
                Object prev = listData.get(position - 1);
                if (prev instanceof OrderRegisterListBean.DataBeanX.DataBean) {
                    type = OrderRegisterItemType.TOP;
                } else {
                    type = OrderRegisterItemType.BOTTOM;
                }
            }
        } else if (value instanceof OrderRegisterListBean.DataBeanX.DataBean.GoodsBean) {
            type = OrderRegisterItemType.GOODS;
        } else {
            // Any other element gets the default view type, 0, which matches none of the enum
            // codes.
            return super.getItemViewType(position);
        }
        return type.getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int topType = OrderRegisterItemType.TOP.getType();
        // Rows are told apart only by the enum's integer codes; an unmatched type falls back to
        // the header layout.
        if (viewType == topType) {
            v = inflater.inflate(R.layout.item_order_record_top_layout, parent, false);
            holder = new OrderRegisterFragmentTopHolder(v);
        } else if (viewType == OrderRegisterItemType.GOODS.getType()) {
            v = inflater.inflate(R.layout.item_order_record_goods_layout, parent, false);
            holder = new OrderRegisterFragmentGoodsHolder(v);
        } else if (viewType == OrderRegisterItemType.BOTTOM.getType()) {
            v = inflater.inflate(R.layout.item_order_record_bottom_layout, parent, false);
            holder = new OrderRegisterFragmentBottomHolder(v);
        } else {
            v = inflater.inflate(R.layout.item_order_record_top_layout, parent, false);
            holder = new OrderRegisterFragmentTopHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrderRegisterListBean.DataBeanX.DataBean dataBean;
        // Dispatch is on the holder class, so each cast below relies on getItemViewType having
        // paired the element's class with this holder.
        if (holder instanceof OrderRegisterFragmentTopHolder) {
            dataBean = (OrderRegisterListBean.DataBeanX.DataBean) listData.get(position);
            OrderRegisterFragmentTopHolder topHolder = ((OrderRegisterFragmentTopHolder) holder);
            topHolder.setData(dataBean);
            // A recycled header can move to or from position 0, so the margin is set on every
            // bind.
            topHolder.setFirstItemMargin(position == 0);
        } else if (holder instanceof OrderRegisterFragmentGoodsHolder) {
            OrderRegisterListBean.DataBeanX.DataBean.GoodsBean goodsBean = (OrderRegisterListBean.DataBeanX.DataBean.GoodsBean) listData.get(position);
            ((OrderRegisterFragmentGoodsHolder) holder).setData(goodsBean);
        } else if (holder instanceof OrderRegisterFragmentBottomHolder) {
            dataBean = (OrderRegisterListBean.DataBeanX.DataBean) listData.get(position);
            ((OrderRegisterFragmentBottomHolder) holder).setData(dataBean);
        }
    }

    /**
     * 底部holder
     */
    class OrderRegisterFragmentBottomHolder extends RecyclerView.ViewHolder {
        TextView price;
        TextView num;

        OrderRegisterFragmentBottomHolder(View itemView) {
            super(itemView);
            price = itemView.findViewById(R.id.tv_price);
            num = itemView.findViewById(R.id.tv_num);
        }

        private void setData(OrderRegisterListBean.DataBeanX.DataBean bean) {
            int num = bean.getTotal_num();
            // The order's total and item count come straight from the order bean; the total is
            // formatted by PriceSubstringUtil and prefixed with ¥.
            price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(bean.getTotal_price()));
            this.num.setText(String.valueOf(num));
        }
    }

    /**
     * 商品holder
     */
    class OrderRegisterFragmentGoodsHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView num;
        TextView price;

        OrderRegisterFragmentGoodsHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_photo);
            name = itemView.findViewById(R.id.tv_name);
            num = itemView.findViewById(R.id.tv_num);
            price = itemView.findViewById(R.id.tv_price);
        }

        private void setData(OrderRegisterListBean.DataBeanX.DataBean.GoodsBean bean) {
            String goodsCover = "";
            String goodsName = "";
            int num = 0;
            // A null or empty cover or name falls back to "", so setGlideImage receives an empty
            // path rather than null, along with the default avatar resource.
            if (!TextUtils.isEmpty(bean.getGoods_cover())) {
                goodsCover = bean.getGoods_cover();
            }
            if (!TextUtils.isEmpty(bean.getGoods_name())) {
                goodsName = bean.getGoods_name();
            }
            num = bean.getNum();
            BitmapUtil.setGlideImage(image, goodsCover, R.mipmap.icon_default_avatar);
            name.setText(goodsName);
            // The quantity shows as "X" plus the count, e.g. 3 becomes "X3".
            this.num.setText("X" + num);
            price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(bean.getSale_price()));
            // A limit_show_price of 1 hides the unit price and any other value shows it; setting
            // both states keeps recycled rows correct.
            price.setVisibility(bean.getLimit_show_price() == 1 ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * 顶部holder
     */
    class OrderRegisterFragmentTopHolder extends RecyclerView.ViewHolder {
        TextView level;
        TextView time;

        OrderRegisterFragmentTopHolder(View itemView) {
            super(itemView);
            level = itemView.findViewById(R.id.tv_level);
            time = itemView.findViewById(R.id.tv_time);
        }

        private void setData(OrderRegisterListBean.DataBeanX.DataBean bean) {
            // created_at is in seconds and is scaled to milliseconds; e.g. 60 becomes 60000, one
            // minute after the epoch.
            time.setText(formatTime(Long.valueOf(bean.getCreated_at()) * 1000));
            // The supplier label from the string resource, with provide_name appended directly.
            level.setText(itemView.getContext().getString(R.string.supplier) + bean.getProvide_name());
        }

        private void setFirstItemMargin(boolean isFirst) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            if (isFirst) {
                // The first row gets a 5 dp top margin and the others none, all with 12 dp side
                // margins converted by Util.dip2px.
                mlp.setMargins(Util.dip2px(12), Util.dip2px(5), Util.dip2px(12), 0);
            } else {
                mlp.setMargins(Util.dip2px(12), 0, Util.dip2px(12), 0);
            }
            itemView.setLayoutParams(mlp);
        }

    }

    /**
     * 格式化时间
     */
    private String formatTime(long time) {
        // Created on first use and reused for every header; the pattern uses the device's default
        // time zone and locale.
        if (format == null) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        // DateFormat.format(Object) accepts a Number and reads it as milliseconds since the epoch,
        // so the long can be passed directly.
        return format.format(time);
    }

    enum OrderRegisterItemType {
        /**
         * Codes 1 to 3 are the view-type values; they must stay distinct from each other and from
         * 0, the default returned for unknown elements.
         */
        TOP("顶部", 1), GOODS("商品", 2), BOTTOM("底部", 3);
        String name;
        int type;

        OrderRegisterItemType(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Enum constants are shared, so changing a code here changes the view type for every
         * instance of this adapter.
         */
        public void setType(int type) {
            this.type = type;
        }
    }


}
