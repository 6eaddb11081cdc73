/*
 * Shows goods search results with name, price and image. Tapping a row opens a detail screen
 * chosen by the result's type. The adapter owns its items list: refresh replaces it and next
 * appends the next page, each skipping a null list. onBindViewHolder records the position in the
 * holder so that the holder's click handler can read the same item back from items.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.store.activity.StroeGoodsDetailActivity;
import com.business.zhi20.v2.view.store.tickets.activity.EdSignUpTrainingDetailsActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.GoodsSearchBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GoodsSearchAdapter extends RecyclerView.Adapter<GoodsSearchAdapter.GoodsSearchHolder> {
    /**
     * Package-private and never reassigned. Rows are read from it both when binding and when
     * clicking.
     */
    List<GoodsSearchBean.DataBean> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public GoodsSearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_search, parent, false);
        return new GoodsSearchHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsSearchHolder holder, int position) {
        holder.position = position;
        GoodsSearchBean.DataBean item = items.get(position);

        // A null or empty name shows as empty text.
        String name = "";
        if (!TextUtils.isEmpty(item.getName())) {
            name = item.getName();
        }

        // The cost price is converted to a long and formatted with
        // PriceSubstringUtil.centToYuanGrouped, then shown after a "￥" sign.
        String money = PriceSubstringUtil.centToYuanGrouped(item.getCost_price().longValue());

        String imgUrl = item.getImage_index();

        holder.nameView.setText(name);
        holder.moneyView.setText("￥" + money);
        BitmapUtil.setGlideImage(holder.imageView, imgUrl, R.color.transparent);
    }

    private String moneyFormat(BigDecimal moneyBig) {
        if (moneyBig == null) {
            return "0.00";
        } else {
            DecimalFormat df = new DecimalFormat(",###0.00");
            return df.format(moneyBig);
        }
    }

    /**
     * A null list is ignored and keeps the current results, while an empty list clears them and
     * redraws.
     */
    public void refresh(List<GoodsSearchBean.DataBean> list) {
        if (list == null) {
            return;
        }

        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void next(List<GoodsSearchBean.DataBean> list) {
        if (list == null) {
            return;
        }

        // With 20 results and a page of 10, the new rows are announced as positions 20 to 29, so
        // only they are bound.
        int size = items.size();
        items.addAll(list);
        notifyItemRangeInserted(size, list.size());
    }

    class GoodsSearchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView;
        TextView moneyView;
        ImageView imageView;
        int position;

        GoodsSearchHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            moneyView = itemView.findViewById(R.id.tv_money);
            imageView = itemView.findViewById(R.id.img_photo);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            GoodsSearchBean.DataBean item = items.get(position);
            Context context = view.getContext();
            int channelType = item.getType();
            Intent intent = null;
            // Types 1 and 2 both open the goods detail with goods_id. Type 3 opens the training
            // sign-up details with ticket_id and a ticket_share_id of 0. Any other type does
            // nothing on tap.
            switch (channelType) {
                case 1:
                case 2:
                    intent = new Intent(view.getContext(), StroeGoodsDetailActivity.class)
                            .putExtra("goods_id", item.getId());
                    context.startActivity(intent);
                    break;
                case 3:
                    // 教育
                    intent = new Intent(context, EdSignUpTrainingDetailsActivity.class)
                            .putExtra("ticket_id", item.getId())
                            .putExtra("ticket_share_id", 0);
                    context.startActivity(intent);
                    break;
            }
        }
    }
}
