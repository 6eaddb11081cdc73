/*
 * Lists the gift items received, one row per GiftGetDetailsBean.DataBean, on top of the shared
 * BaseRecyclerAdapter, which supplies mContext and mData. Each bind looks up the row's views and
 * fills in the image, the name, the struck-through market price, a fixed gift label and the
 * quantity.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseRecyclerAdapter;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.GiftGetDetailsBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

import java.util.List;

public class ReceiveGiftsAdapter extends BaseRecyclerAdapter<GiftGetDetailsBean.DataBean> {

    public ReceiveGiftsAdapter(Context context, List<GiftGetDetailsBean.DataBean> bean) {
        super(context,bean);
    }

    @Override
    protected View onCreateView(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the row takes the parent's layout
        // params and RecyclerView adds the row itself.
        return LayoutInflater.from(mContext).inflate(R.layout.item_receive_gifts, parent,false);
    }

    @Override
    protected void onBindView(@NonNull BaseViewHolder holder, int position) {
        View root = holder.itemView;
        //商品图
        ImageView ivGoodsImg = root.findViewById(R.id.iv_goods_img);
        //商品名称
        TextView tvGoodsName = root.findViewById(R.id.tv_goods_title);
        //商品价格
        TextView tvGoodsPrice = root.findViewById(R.id.tv_goods_price);
        //商品类型
        TextView tvGoodsSource = root.findViewById(R.id.tv_goods_type);
        //数量
        TextView tvGoodsNumber = root.findViewById(R.id.tv_goods_num);

        // position indexes mData directly, since this adapter has no header row.
        GiftGetDetailsBean.DataBean dataBean = mData.get(position);
        // default_goods is passed to setGlideImage as the fallback drawable for the goods image.
        BitmapUtil.setGlideImage(ivGoodsImg,dataBean.getImage_index(),R.drawable.default_goods);
        tvGoodsName.setText(dataBean.getName());
        // The market price goes through centToYuanGrouped and is prefixed with a yuan sign.
        tvGoodsPrice.setText("¥"+ PriceSubstringUtil.centToYuanGrouped(dataBean.getMarket_price()));
        // The strike-through flag is added to the existing paint flags, so flags set before, such
        // as anti-aliasing, are kept.
        tvGoodsPrice.getPaint().setFlags(tvGoodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvGoodsSource.setText("赠送");
        // The quantity reads as x followed by the number, so a count of 3 shows as x3.
        tvGoodsNumber.setText("x"+dataBean.getNum());

    }
}
