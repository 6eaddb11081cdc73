/*
 * Fills one goods row of an order: name, cover, a type badge, an optional gift tag and a vertical
 * list of SKU rows built at runtime. Three entry points serve the confirmation screen, order
 * details and order lists; each clears the SKU container first, so a recycled view never piles up
 * rows from an earlier bind. The confirmation path adds one GoodSkuView, while both order paths
 * add one OrderGoodSkuView per SKU, each followed by a spacer.
 */
package com.business.zhi20.v2.view.newMall.commonView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderListBean;
import com.example.commonlib.httplib.bean.mallBean.MallGoodSkuBean;

public class MallGoodOrderSkuInventoryView extends FrameLayout {

    TextView goodTypeText, giftTagText, numText, goodNameText;
    ImageView coverImage;
    LinearLayout skuLayout;
    View lineView;

    public MallGoodOrderSkuInventoryView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MallGoodOrderSkuInventoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MallGoodOrderSkuInventoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Binds the child views once; every setter relies on these fields.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_mall_good_order_sku_inventory, this, true);
        goodTypeText = view.findViewById(R.id.tvGoodType);
        coverImage = view.findViewById(R.id.confirmation_img);
        goodNameText = view.findViewById(R.id.confirmation_good_name);
        giftTagText = view.findViewById(R.id.confirmation_gift_tag);
        numText = view.findViewById(R.id.confirmation_num);
        skuLayout = view.findViewById(R.id.sku_layout);
        lineView = view.findViewById(R.id.lineView);
    }

    /***
     * 商品类型
     */
    private void setGoodType(int goodType) {
        // Types 1 and 2 show the badge with their own label and background; any other value hides
        // it, so 0 or 3 gives no badge.
        switch (goodType) {
            case 1:
                goodTypeText.setText("普通商品");
                goodTypeText.setVisibility(VISIBLE);
                goodTypeText.setBackgroundResource(R.drawable.shape_corners_bg_28);
                break;
            case 2:
                goodTypeText.setText("其他商品");
                goodTypeText.setVisibility(VISIBLE);
                goodTypeText.setBackgroundResource(R.drawable.shape_corners_bg_29);
                break;
            default:
                goodTypeText.setVisibility(GONE);
                break;
        }
    }


    /**
     * Only this path forces the quantity text visible and fills it from data.num; giftTagText is
     * not touched, so it keeps whatever visibility the layout or an earlier bind gave it.
     */
    public void setConfirmInventoryData(String goodsName, int goodType, MallGoodSkuBean data) {
        numText.setVisibility(VISIBLE);
        goodNameText.setText(goodsName);
        setGoodType(goodType);
        skuLayout.removeAllViews();
        numText.setText("提货数量：" + data.num);
        // Loads the cover with default_goods as the fallback drawable.
        BitmapUtil.setGlideImage(coverImage, data.cover_img, R.drawable.default_goods);
        GoodSkuView view = new GoodSkuView(getContext());
        view.setConfirmInventoryData(data);
        skuLayout.addView(view);
    }

    /**
     * The gift tag shows only when is_reach_gift equals 1; numText is left unchanged, so
     * quantities appear inside the SKU rows instead.
     */
    public void setOrderDetailData(AllOrderDetailBean.DataBean.GoodsBeanX goodsBean) {
        skuLayout.removeAllViews();
        setGoodType(goodsBean.getGoods_type());
        giftTagText.setVisibility(goodsBean.getIs_reach_gift() == 1 ? VISIBLE : GONE);
        goodNameText.setText(goodsBean.getGoods_name());
        BitmapUtil.setGlideImage(coverImage, goodsBean.getGoods_cover(), R.drawable.default_goods);
        // A null or empty SKU list falls back to a single row with the default label and the
        // goods-level quantity.
        if (goodsBean.getSsku() != null && goodsBean.getSsku().size() > 0) {
            for (MallGoodSkuBean item : goodsBean.getSsku()) {
                OrderGoodSkuView order = new OrderGoodSkuView(getContext());
                order.setData(item.name, item.num);
                skuLayout.addView(order);
                // A spacer follows every row, the last one included, so two SKUs leave four
                // children in skuLayout.
                addPaddingView();
            }
        } else {
            OrderGoodSkuView order = new OrderGoodSkuView(getContext());
            order.setData("默认", goodsBean.getNum());
            skuLayout.addView(order);
            addPaddingView();
        }
    }

    /**
     * Same steps as setOrderDetailData, applied to the order list bean, which exposes the same
     * getters.
     */
    public void setOrderListData(AllOrderListBean.DataBeanX.DataBean.GoodsBean goodsBean) {
        skuLayout.removeAllViews();
        setGoodType(goodsBean.getGoods_type());
        giftTagText.setVisibility(goodsBean.getIs_reach_gift() == 1 ? VISIBLE : GONE);
        goodNameText.setText(goodsBean.getGoods_name());
        BitmapUtil.setGlideImage(coverImage, goodsBean.getGoods_cover(), R.drawable.default_goods);
        if (goodsBean.getSsku() != null && goodsBean.getSsku().size() > 0) {
            for (MallGoodSkuBean item : goodsBean.getSsku()) {
                OrderGoodSkuView order = new OrderGoodSkuView(getContext());
                order.setData(item.name, item.num);
                skuLayout.addView(order);
                addPaddingView();
            }
        } else {
            OrderGoodSkuView order = new OrderGoodSkuView(getContext());
            order.setData("默认", goodsBean.getNum());
            skuLayout.addView(order);
            addPaddingView();
        }
    }

    /**
     * Appends a full-width blank view 6 dp tall, converted to pixels, as the gap below a SKU row.
     */
    private void addPaddingView() {
        View view = new View(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(6));
        view.setLayoutParams(params);
        skuLayout.addView(view);
    }
}
