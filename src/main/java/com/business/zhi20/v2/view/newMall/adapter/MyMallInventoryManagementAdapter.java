/*
 * Displays the inventory management list as a multi-type adapter. Type 20 is a goods row, and
 * types 18 and 19 share one title layout that shows only getTitle. For a goods row, it rebuilds
 * the selected SKU views, works out the stock left after those selections and writes it back to
 * the bean, and enables or disables the take button. All user actions go to an
 * InventoryManagementListener supplied through setActionListener: editing a SKU, clearing all
 * SKUs, adding one, taking stock and exchanging an old cup. While no listener is set, these clicks
 * do nothing.
 */
package com.business.zhi20.v2.view.newMall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.business.zhi20.v2.view.newMall.commonView.GoodSkuView;
import com.business.zhi20.v2.view.newMall.util.InventoryManagementListener;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.qiyu.ClickListener;
import com.example.commonlib.httplib.bean.beanresponse.MyInventoryBean;
import com.example.commonlib.httplib.bean.mallBean.MallGoodSkuBean;

import java.util.List;

public class MyMallInventoryManagementAdapter extends BaseMultiItemQuickAdapter<MyInventoryBean.DataBean.GoodsDataBean, BaseViewHolder> {

    /**
     * May be null, and every click handler checks it before calling.
     */
    InventoryManagementListener listener;

    public MyMallInventoryManagementAdapter(List<MyInventoryBean.DataBean.GoodsDataBean> data) {
        super(data);
        // These type numbers must match the values the beans return from getItemType, or their
        // rows get no matching layout. Types 18 and 19 share one layout.
        addItemType(20, R.layout.item_my_mall_inventory_good);
        addItemType(18, R.layout.item_inventory_top_title);
        addItemType(19, R.layout.item_inventory_top_title);


    }

    @Override
    protected void convert(BaseViewHolder holder, MyInventoryBean.DataBean.GoodsDataBean goods) {
        switch (goods.getItemType()) {
            case 20:
                ImageView good_img = holder.getView(R.id.inventory_good_img);
                holder.setText(R.id.inventory_good_name, goods.getGoods_name());
                BitmapUtil.setGlideImage(good_img, goods.getGoods_cover(), R.drawable.default_goods);
                // 布局
                View inventory_line = holder.getView(R.id.inventory_line);
                RelativeLayout all_view = holder.getView(R.id.all_view);
                LinearLayout goodStyleLayout = holder.getView(R.id.good_style_layout);
                LinearLayout takeLayout = holder.getView(R.id.take_layout);
                // 文字
                TextView limitTipsText = holder.getView(R.id.limit_takTips);
                TextView clearStyleText = holder.getView(R.id.clear_style);
                TextView addStyleText = holder.getView(R.id.add_style);
                TextView inventoryBtn = holder.getView(R.id.inventory_btn);
                ImageView ivOldToNew = holder.getView(R.id.ivOldToNew);
                LevelImgUtils.getInstance().setBgGradientDrawable(addStyleText, "#EDF0FD", 2);
                int bgId;
                // A bottom row gets the rounded background and an INVISIBLE divider, which keeps
                // the divider's space. Other rows get a white background and a visible divider.
                if (goods.isBottom()) {
                    bgId = R.drawable.shape_corners_bg_8;
                    inventory_line.setVisibility(View.INVISIBLE);
                } else {
                    bgId = R.color.white;
                    inventory_line.setVisibility(View.VISIBLE);
                }
                all_view.setBackgroundResource(bgId);

                int leftCount;
                // With at least one SKU selected, the SKU list and the clear action appear and the
                // add action reads "再选一款". The add action is hidden once the count of selected
                // SKUs equals the size of getSsku.
                if (goods.getSkuList_select() != null && goods.getSkuList_select().size() > 0) {
                    // Cleared before rebuilding because the row may be recycled from another goods
                    // item.
                    goodStyleLayout.removeAllViews();
                    goodStyleLayout.setVisibility(View.VISIBLE);
                    clearStyleText.setVisibility(View.VISIBLE);
                    addStyleText.setText("再选一款");
                    if (goods.getSkuList_select().size() == goods.getSsku().size()) {
                        addStyleText.setVisibility(View.GONE);
                    } else {
                        addStyleText.setVisibility(View.VISIBLE);
                    }

                    // Selection enables the button at full opacity, but the limit check further
                    // down can disable it again.
                    inventoryBtn.setAlpha(1);
                    inventoryBtn.setEnabled(true);
                    int selectCount = 0;
                    // selectCount sums the quantities of the selected SKUs. With num 10 and SKU
                    // quantities 3 and 2, selectCount is 5 and leftCount is 10 − 5 = 5.
                    for (MallGoodSkuBean sku :
                            goods.getSkuList_select()) {
                        selectCount += sku.num;

                        GoodSkuView skuView = new GoodSkuView(mContext);
                        // Each callback captures its own goods and sku, so skuUpdate receives
                        // exactly the tapped pair.
                        skuView.setData(sku, new ClickListener() {
                            @Override
                            public void onClick() {
                                if (listener != null) {
                                    listener.skuUpdate(goods, sku);
                                }
                            }
                        });
                        goodStyleLayout.addView(skuView);
                    }
                    leftCount = goods.getNum() - selectCount;
                } else {
                    // With no selection, the clear action turns INVISIBLE and keeps its space, the
                    // add action prompts to choose a spec, the button is dimmed to half opacity
                    // and disabled, and leftCount is the full num.
                    goodStyleLayout.setVisibility(View.GONE);
                    clearStyleText.setVisibility(View.INVISIBLE);
                    addStyleText.setVisibility(View.VISIBLE);
                    addStyleText.setText("请选择规格");
                    inventoryBtn.setAlpha(0.5f);
                    inventoryBtn.setEnabled(false);
                    leftCount = goods.getNum();
                }
                // The remaining count is written onto the bean during binding, so it is current
                // only after this row has been bound.
                goods.setLeftCount(leftCount);
                // The label shows the total stock from getNum, not leftCount.
                holder.setText(R.id.inventory_good_stock, "剩余库存：" + goods.getNum());

                // This check runs after the selection branch, so is_limit_take == 1 wins. It hides
                // the take layout, shows the server message and disables the button even when SKUs
                // are selected.
                if (goods.getIs_limit_take() == 1) {
                    takeLayout.setVisibility(View.GONE);
                    limitTipsText.setVisibility(View.VISIBLE);
                    limitTipsText.setText(goods.getIs_limit_take_msg());
                    inventoryBtn.setAlpha(0.5f);
                    inventoryBtn.setEnabled(false);
                } else {
                    takeLayout.setVisibility(View.VISIBLE);
                    limitTipsText.setVisibility(View.GONE);
                }
                // Listeners are reassigned on every bind, so a recycled row always forwards the
                // goods it currently shows.
                inventoryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.inventory_btn(goods);
                        }
                    }
                });
                clearStyleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // getAdapterPosition is read when the click happens, so the position
                            // is correct even if items moved after binding.
                            listener.clearAllSku(holder.getAdapterPosition(), goods);
                        }
                    }
                });
                addStyleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.addSku(goods);
                        }
                    }
                });

                // The exchange icon shows only when getGoods is non-null and its is_old_cup value
                // is 1. Otherwise the icon is hidden.
                if (goods.getGoods() != null && goods.getGoods().getIs_old_cup() == 1) {
                    ivOldToNew.setVisibility(View.VISIBLE);
                    ivOldToNew.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.exchangeCup(goods);
                            }
                        }
                    });
                } else {
                    ivOldToNew.setVisibility(View.GONE);
                }
                break;
            // Case 18 falls through to case 19, so both title types set the title text the same
            // way.
            case 18:

            case 19:
                TextView title_text = holder.getView(R.id.title_name);
                title_text.setText(goods.getTitle());
                break;
        }


    }

    public void setActionListener(InventoryManagementListener listener) {
        this.listener = listener;
    }
}
